/*
 * Robolectric tests of the previous-bookings screen. One buys a past ticket and one for today,
 * looks both up by number, and checks that only the past ticket is listed and that tapping its row
 * opens the ticket screen with it. The other opens the screen without buying anything and waits
 * for the empty message.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.TicketRepository;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase;

import java.time.LocalDate;

import model.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviousBookingsActivityTest {

    @Test
    public void pastTicketsAreListedAndOpenTheTicketScreen() throws Exception {
        BookingServer.start();
        // A fixed date in the past; the one bought for today must not appear among previous
        // bookings.
        String past = TicketPurchase.buy(LocalDate.of(2021, 3, 1));
        String upcoming = TicketPurchase.buy(LocalDate.now());
        for (String number : new String[]{past, upcoming}) {
            // Looking each ticket up by number and email runs before the screen opens, which then
            // reads them.
            new TicketRepository().fetchTicket(new ServerRequestFindByTicket(number, TicketPurchase.EMAIL));
        }

        final PreviousBookingsActivity activity = Robolectric.buildActivity(PreviousBookingsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerPreviousBookings);
        // Rows arrive asynchronously, so the test idles until the adapter has at least one item.
        TicketPurchase.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out creates the row views, so getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // The count is checked after the wait, so the ticket for today shows up here as a second
        // item.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.message_empty).getVisibility());
        View row = list.getChildAt(0);
        // Only the first six characters are compared, which is exactly "London", so any extra text
        // after the stop name is ignored.
        assertEquals("London", ((TextView) row.findViewById(R.id.tvFromValue)).getText().toString().substring(0, 6));

        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoTicketActivity.class.getName(), open.getComponent().getClassName());
        // The Ticket passed on under "ticketDataKey" must be the past one.
        assertEquals(past, ((Ticket) open.getSerializableExtra("ticketDataKey")).getTicketNumber());
    }

    @Test
    public void withoutPastTicketsTheEmptyMessageShows() throws Exception {
        final PreviousBookingsActivity activity = Robolectric.buildActivity(PreviousBookingsActivity.class).setup().get();
        // Nothing is bought in this test, and it waits until the screen settles on showing the
        // empty message.
        TicketPurchase.idleUntil(() -> activity.findViewById(R.id.message_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_empty).getVisibility());
    }
}
