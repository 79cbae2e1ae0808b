/*
 * Buys a ticket through TicketPurchase, fetches it back through TicketRepository and opens the
 * ticket screen with it. It then checks the number and QR image, sharing, the wallet pass and
 * booking again. Each click is followed by idling the main looper before the started intent is
 * read.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.repository.TicketRepository;
import app.dto.PassengerGroup;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.presentation.home.HomeActivity;

import java.time.LocalDate;

import model.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTicketActivityTest {

    @Test
    public void ticketIsShownSharedAddedToTheWalletAndBookedAgain() throws Exception {
        // Clicks are re-enabled and the booking server started before anything else, because every
        // later step clicks or calls the server.
        TicketPurchase.enableClicks();
        BookingServer.start();
        // Buys the ticket on the first day after today that has seats.
        String number = TicketPurchase.buy(LocalDate.now());
        // Fetches the ticket by its number and the same email the purchase used.
        Ticket ticket = new TicketRepository().fetchTicket(new ServerRequestFindByTicket(number, TicketPurchase.EMAIL));

        Intent intent = new Intent().putExtra("ticketDataKey", ticket);
        InfoTicketActivity activity = Robolectric.buildActivity(InfoTicketActivity.class, intent).setup().get();

        assertEquals(number, ((TextView) activity.findViewById(R.id.ticket_number)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.ticket_qr)).getDrawable());

        activity.findViewById(R.id.share_ticket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes through a chooser, and the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("London") && text.contains("Birmingham"));
        // Text still holding a braced placeholder such as {origin} or {duration} would mean the
        // template was not filled in.
        assertTrue(text, !text.contains("{origin}") && !text.contains("{duration}"));

        activity.findViewById(R.id.btPassWallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        // The wallet button starts an intent with the pkpass MIME type, and its data string must
        // contain the ticket number.
        assertEquals("application/vnd.apple.pkpass", wallet.getType());
        assertTrue(wallet.getDataString(), wallet.getDataString().contains(number));

        activity.findViewById(R.id.btRepeatTicket).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent repeat = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), repeat.getComponent().getClassName());
        PassengerGroup group = (PassengerGroup) repeat.getSerializableExtra("repeatTicket");
        // one adult travels on the ticket
        assertArrayEquals(new int[]{1, 0, 0, 0, 0}, group.getSeatNumbers());
        // The lead and second passenger titles carry the origin and destination ids that
        // TicketPurchase.buy set, 57366 and 41001.
        assertEquals("57366", group.getLeadPassenger().getTitle());
        assertEquals("41001", group.getSecondPassenger().getTitle());
        assertEquals(0, group.getChildren());
    }
}
