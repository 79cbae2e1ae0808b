package com.syvino.nationalexpress.presentation.extras;

import static com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dto.Booking;

import bookingserver.BookingServer;

import com.braintreepayments.api.PayPalTestAccess;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PostalAddress;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import com.syvino.nationalexpress.presentation.model.SelectedFare;
import com.syvino.nationalexpress.presentation.passenger.PassengerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasSelectorActivityTest {

    private ExtrasSelectorActivity activity;

    @Before
    public void setUp() throws Exception {
        // a test that ended right after a click leaves ButterKnife's clicks off
        com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase.enableClicks();
        BookingServer.start();
        Booking booking = JourneysActivityTest.withJourney();
        booking.setFareId("STANDARD");
        SelectedFare fare = new SelectedFare();
        fare.setPrice("20.00");
        fare.setBookingFee("1.0");
        fare.setDistributionFee("0.00");
        booking.setSelectedFare(fare);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtrasSelectorActivity.class);
        intent.putExtra("bookingDataKey", booking);
        activity = Robolectric.buildActivity(ExtrasSelectorActivity.class, intent).setup().get();
        // the price comes in when the window's enter transition ends, which the host does not run
        ((TextView) activity.findViewById(R.id.toolbar_price)).setText("£" + booking.getBasket().getTotalPrice());
    }

    @Test
    public void tickedExtrasAddToTheTotalAndGoOnWithTheCardPayment() throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rvExtras);
        until(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // extra luggage, 5.00
        assertEquals("£26.00", ((TextView) activity.findViewById(R.id.toolbar_price)).getText().toString());

        activity.findViewById(R.id.extras_button_continue).performClick();
        // the buttons take clicks again once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerActivity.class.getName(), next.getComponent().getClassName());
        Booking booking = (Booking) next.getSerializableExtra("bookingDataKey");
        assertEquals(PaymentMethod.BARCLAYS, booking.getPaymentMethod());
        assertEquals("LUGGAGE", booking.getBasket().getExtras().get(0).getId());
    }

    @Test
    public void payPalUpFrontUnpaidStaysAndApprovedGoesOnWithThePayer() throws Exception {
        activity.findViewById(R.id.extras_button_paypal).performClick();
        until(() -> activity.findViewById(R.id.extras_button_paypal).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PayPalTestAccess.approveNextPayment(new PayPalAccountNonce("nonce-1", "ada@example.org", "payer-1", "Ada", "Lovelace",
                "0123-456", new PostalAddress("1 Main St", "AB1 2CD", "London", "LND", "GB")));
        activity.findViewById(R.id.extras_button_paypal).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PaymentMethod.PAYPAL, ((Booking) next.getSerializableExtra("bookingDataKey")).getPaymentMethod());
        assertEquals("nonce-1", ((PassengerData) next.getSerializableExtra("passenger")).getPaypalToken());
    }
}
