/*
 * Opens SummaryActivity in both of its modes, using a journey from
 * JourneysActivityTest.withJourney and a running BookingServer. In INFO mode the screen gets the
 * outbound TravelSummary and the LEAVING journey type, and is expected to show both stations with
 * coach tracking hidden. In BOOKING mode a PayPal checkout made through ApiServiceFactory first
 * supplies a ticket number. The screen is then expected to show and store it, record one resend
 * per click and open TravelInfoActivity, whose two rows list the stations.
 */
package com.syvino.nationalexpress.presentation.summary;

import static com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.repository.PurchaseRepositoryTest;
import app.data.repository.TicketRepository;
import app.dto.Booking;
import app.image.ApiServiceFactory;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import com.syvino.nationalexpress.presentation.summary.travelInfo.TravelInfoActivity;

import model.PaymentType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    @Test
    public void journeyInfoShowsTheLegs() throws Exception {
        Booking booking = JourneysActivityTest.withJourney();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.INFO);
        intent.putExtra("journeyDataKey", booking.getOutboundSummary());
        intent.putExtra("journeyTypeKey", SummaryActivity.JourneyType.LEAVING);
        SummaryActivity activity = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();

        // The layout fills in after loading, so the test waits for the departure view before
        // reading it.
        until(() -> activity.findViewById(R.id.departure_location) != null);
        assertEquals("London (London Victoria Coach Station)", ((TextView) activity.findViewById(R.id.departure_location)).getText().toString());
        assertEquals("Birmingham (Birmingham Coach Station)", ((TextView) activity.findViewById(R.id.arrive_location)).getText().toString());
        // Coach tracking is expected to be hidden for this journey in info mode.
        assertEquals(View.GONE, activity.findViewById(R.id.track_coach).getVisibility());
    }

    @Test
    public void confirmationFetchesTheTicketResendsItAndOpensTheTravelInformation() throws Exception {
        // The checkout request, built with PurchaseRepositoryTest helpers and a nanoTime nonce so
        // each run differs, is executed on this thread. Its ticket number becomes the payment
        // reference the screen works from.
        String number = ApiServiceFactory.getApiService()
                .checkoutPaypal(PurchaseRepositoryTest.request(PurchaseRepositoryTest.booking(PaymentType.PAYPAL, "nonce-" + System.nanoTime())))
                .execute().body().getResponse().getmTicketNumber();
        Booking booking = JourneysActivityTest.withJourney();
        booking.setPaymentReference(number);
        PassengerData passenger = new PassengerData();
        passenger.setEmail("ada@example.org");
        booking.setPassenger(passenger);
        booking.getBasket().setTotalPrice("21.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.BOOKING);
        intent.putExtra("bookingDataKey", booking);
        final SummaryActivity activity = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();

        until(() -> activity.findViewById(R.id.ticket_number) != null);
        ViewGroup ticketNumber = activity.findViewById(R.id.ticket_number);
        assertEquals(number, ((TextView) ticketNumber.findViewById(R.id.item_value)).getText().toString());
        // The confirmation is expected to save the ticket, so the repository's first item carries
        // the same number.
        assertEquals(number, new TicketRepository().getItems().get(0).getTicketNumber());

        activity.findViewById(R.id.btResend).performClick();
        // The resend is checked on the server side: exactly one resend must be recorded for this
        // number.
        until(() -> BookingServer.resentCount(number) == 1);

        activity.findViewById(R.id.important_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelInfoActivity.class.getName(), info.getComponent().getClassName());
        final TravelInfoActivity travelInfo = Robolectric.buildActivity(TravelInfoActivity.class, info).setup().get();
        final ViewGroup rows = travelInfo.findViewById(R.id.travel_info_container);
        // The info rows arrive asynchronously. The wait needs exactly two: the first keyed by the
        // departure station, the second with Birmingham in its value.
        until(() -> rows.getChildCount() == 2);
        assertEquals("London Victoria Coach Station", ((TextView) rows.getChildAt(0).findViewById(R.id.item_key)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.item_value)).getText().toString().contains("Birmingham"));
    }
}
