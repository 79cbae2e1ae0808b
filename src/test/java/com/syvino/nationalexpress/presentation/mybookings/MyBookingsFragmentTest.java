/*
 * Robolectric tests of the my-bookings fragment, hosted in a bare FragmentActivity. One test buys
 * two tickets from the local booking server and looks them up by number. It checks that the sooner
 * one is shown as the next journey, that the later one appears below it, and that tapping the next
 * journey opens the ticket screen. The other, with no tickets, checks the empty state and its two
 * links to other screens.
 */
package com.syvino.nationalexpress.presentation.mybookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.data.repository.TicketRepository;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.SearchByTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase;
import com.syvino.nationalexpress.presentation.mybookings.previousbookings.PreviousBookingsActivity;

import java.time.LocalDate;

import model.Ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBookingsFragmentTest {

    private View show(FragmentActivity activity) throws InterruptedException {
        final MyBookingsFragment fragment = MyBookingsFragment.newInstance();
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View root = fragment.getView();
        // Ends on either outcome, the empty-state container shown or a next-journey row added,
        // because the tickets load asynchronously.
        TicketPurchase.idleUntil(() -> root.findViewById(R.id.no_have_journeys_container).getVisibility() == View.VISIBLE
                || ((ViewGroup) root.findViewById(R.id.next_journey_container)).getChildCount() > 0);
        return root;
    }

    @Test
    public void upcomingTicketsShowTheNextJourneyFirstAndTheOthersBelow() throws Exception {
        BookingServer.start();
        // A journey 200 days ahead, bought first so that purchase order differs from travel order.
        String later = TicketPurchase.buy(LocalDate.now().plusDays(200));
        String sooner = TicketPurchase.buy(LocalDate.now());
        for (String number : new String[]{later, sooner}) {
            // Each ticket is looked up by its number and the purchase email through
            // TicketRepository before the fragment is shown.
            new TicketRepository().fetchTicket(new ServerRequestFindByTicket(number, TicketPurchase.EMAIL));
        }
        // A plain FragmentActivity is enough to host the fragment and to record the activities it
        // starts.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity);

        ViewGroup next = root.findViewById(R.id.next_journey_container);
        ViewGroup upcoming = root.findViewById(R.id.upcoming_journeys_container);
        // Each journey row carries its Ticket as the view tag, and the next journey should be the
        // one travelling today.
        assertEquals(sooner, ((Ticket) next.getChildAt(0).getTag()).getTicketNumber());
        // Only the other ticket is listed below, since the next journey is not repeated there.
        assertEquals(1, upcoming.getChildCount());
        assertEquals(later, ((Ticket) upcoming.getChildAt(0).getTag()).getTicketNumber());
        // The next-journey row shows the service as "NX420".
        assertEquals("NX420", ((TextView) next.findViewById(R.id.bus_id)).getText().toString());

        next.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoTicketActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's Ticket is passed to the ticket screen under "ticketDataKey".
        assertEquals(sooner, ((Ticket) open.getSerializableExtra("ticketDataKey")).getTicketNumber());
    }

    @Test
    public void withoutTicketsTheEmptyStateLeadsToTheOtherScreens() throws Exception {
        // This test clicks right away, so clicks left off by an earlier test are turned back on.
        TicketPurchase.enableClicks();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity);

        assertEquals(View.VISIBLE, root.findViewById(R.id.no_have_journeys_container).getVisibility());
        // With no tickets, the journeys container is hidden and only the empty state shows.
        assertEquals(View.GONE, root.findViewById(R.id.journeys_container).getVisibility());
        root.findViewById(R.id.retrieve_ticket_container).performClick();
        assertEquals(SearchByTicketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling lets the main thread run, so the buttons take clicks again before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(R.id.previous_booking_container).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PreviousBookingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
