/*
 * A Robolectric test of the fares screen, opened with a booking that already holds a journey
 * chosen against the local booking server. It checks the fare rows and the booking fee, picks the
 * fully flexible fare and inspects the booking handed to the extras screen. It then checks that a
 * screen closed while its fares load keeps showing its progress bar.
 */
package com.syvino.nationalexpress.presentation.fares;

import static com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dto.Booking;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.extras.ExtrasSelectorActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaresSelectorActivityTest {

    @Before
    public void setUp() {
        // Each test needs the local booking server, both for withJourney and for the screen's own
        // fare request.
        BookingServer.start();
    }

    @Test
    public void faresAndFeesOfTheChosenJourneyAndTheChosenFareGoOnToTheExtras() throws Exception {
        Booking booking = JourneysActivityTest.withJourney();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaresSelectorActivity.class);
        intent.putExtra("bookingDataKey", booking);
        // setup() sends the fares request, and the answer arrives from a worker thread.
        final FaresSelectorActivity activity = Robolectric.buildActivity(FaresSelectorActivity.class, intent).setup().get();

        // The fares list view is found only after the fares have loaded, so the test polls for it.
        until(() -> activity.findViewById(R.id.listViewFares) != null);
        ListView list = activity.findViewById(R.id.listViewFares);
        // standard and fully flexible, the fees as the footer
        assertEquals(3, list.getAdapter().getCount());
        // The expected standard price comes from the chosen journey's own fare, so the test holds
        // whatever prices the server returns.
        String standard = booking.getOutboundSummary().getFare().getNetPrice();
        assertEquals("£" + standard, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.fare_price)).getText().toString());
        assertEquals("£1.00", ((TextView) activity.findViewById(R.id.fare_booking_fee_price)).getText().toString());
        assertEquals("Booking fee", ((TextView) activity.findViewById(R.id.fare_booking_fee_name)).getText().toString());

        // Row 1 of the adapter is the fully flexible fare, and clicking the view built for it
        // picks that fare.
        list.getAdapter().getView(1, null, list).performClick();
        Intent extras = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtrasSelectorActivity.class.getName(), extras.getComponent().getClassName());
        Booking chosen = (Booking) extras.getSerializableExtra("bookingDataKey");
        assertEquals("FULLYFLEX", chosen.getFareId());
        // The flexible price is 1.35 times the standard, rounded to pence. For example, "10.00"
        // gives 10.00 × 135 = 1350, which rounds to 1350, and 1350 / 100 = 13.5.
        double flexible = Math.round(Double.parseDouble(standard) * 135) / 100.0;
        // The basket total is the flexible fare plus the 1.00 booking fee, so 13.5 + 1.0 = 14.5 in
        // the example. The 0.001 tolerance absorbs double rounding.
        assertEquals(flexible + 1.0, Double.parseDouble(chosen.getBasket().getTotalPrice()), 0.001);

        // a screen left while the fares load takes no answer
        assertEquals(View.VISIBLE, JourneysActivityTest.closedWhileLoading(FaresSelectorActivity.class, intent)
                .findViewById(R.id.containerProgressBar).getVisibility());
    }
}
