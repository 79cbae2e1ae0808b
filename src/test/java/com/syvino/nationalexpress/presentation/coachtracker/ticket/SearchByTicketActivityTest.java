/*
 * Drives the search by ticket screen against the booking server. One test finds a ticket bought
 * just before and checks that it is both opened and stored. The other test goes through an empty
 * number, a bad email, an unknown ticket and a stopped server. It checks each alert message and
 * that nothing was stored. setUp re-enables clicks, starts the server and builds a fresh activity
 * for each test.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import app.data.repository.TicketRepository;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;

import java.time.LocalDate;

import model.Ticket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchByTicketActivityTest {

    /**
     * Rebuilt in setUp, so each test starts with empty fields and no started activities.
     */
    private SearchByTicketActivity activity;

    @Before
    public void setUp() throws Exception {
        TicketPurchase.enableClicks();
        BookingServer.start();
        activity = Robolectric.buildActivity(SearchByTicketActivity.class).setup().get();
    }

    private void search(String number, String email) throws InterruptedException {
        // Clears the last alert first, so an alert from an earlier search is not taken for this
        // one. It then fills both fields, clicks, and idles until an alert exists or an activity
        // was started. peek leaves the started intent for the test to take.
        ShadowAlertDialog.reset();
        ((EditText) activity.findViewById(R.id.ticket_value)).setText(number);
        ((EditText) activity.findViewById(R.id.email_value)).setText(email);
        activity.findViewById(R.id.button_search_by_ticket).performClick();
        TicketPurchase.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                || shadowOf(activity).peekNextStartedActivity() != null);
    }

    private String alert() {
        // Fails the test when no alert was shown, and otherwise returns its message text.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void ticketFoundByNumberAndEmailIsStoredAndOpened() throws Exception {
        String number = TicketPurchase.buy(LocalDate.now());

        // The number is padded with spaces and lower-cased, yet the ticket must still be found. So
        // the screen has to trim the number and ignore its case.
        search(" " + number.toLowerCase() + " ", TicketPurchase.EMAIL);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoTicketActivity.class.getName(), next.getComponent().getClassName());
        Ticket ticket = (Ticket) next.getSerializableExtra("ticketDataKey");
        assertEquals(number, ticket.getTicketNumber());
        assertEquals(TicketPurchase.EMAIL, ticket.getEmail());
        // The stored copy must be the first entry and keep the same first outbound departure time
        // as the opened ticket.
        Ticket stored = new TicketRepository().getItems().get(0);
        assertEquals(number, stored.getTicketNumber());
        assertEquals(ticket.getOutboundLegs().get(0).getDeparture().getDateTime(),
                stored.getOutboundLegs().get(0).getDeparture().getDateTime());
    }

    @Test
    public void refusedFieldsWrongDataAndNoConnectionShowTheirAlerts() throws Exception {
        // Runs four cases in order: an empty number, an email without "@", a well-formed but
        // unknown ticket, and a valid search with the server stopped.
        search("", TicketPurchase.EMAIL);
        assertEquals(activity.getString(R.string.searchbyticket_invalid_ticket_number), alert());
        search("NX123456", "ada.example.org");
        assertEquals(activity.getString(R.string.searchbyticket_invalid_email), alert());
        search("NX123456", TicketPurchase.EMAIL);
        assertEquals(activity.getString(R.string.searchbyticket_invalid_data_supplied), alert());
        BookingServer.stop();
        try {
            search("NX123456", TicketPurchase.EMAIL);
            assertEquals(activity.getString(R.string.error_connection), alert());
        } finally {
            // The server is restarted in finally, so it is running again even when the connection
            // assertion fails.
            BookingServer.start();
        }
        // None of the failed searches may leave a ticket in the repository.
        assertEquals(0, new TicketRepository().getItems().size());
    }
}
