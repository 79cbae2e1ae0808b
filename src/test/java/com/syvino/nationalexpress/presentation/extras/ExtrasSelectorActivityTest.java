/*
 * Robolectric tests of the extras screen, opened on a booking that holds the first bookable
 * journey from the local booking server and a standard fare. One test ticks the first extra and
 * continues to the passenger screen with card payment. The other pays through PayPal from the
 * extras screen, then carries the booking through the passenger and payment screens to the
 * summary. It ends by checking the stored ticket's price lines. Screens answer from worker
 * threads, so each step polls with until or idles the main looper before reading which screen was
 * started next.
 */
package com.syvino.nationalexpress.presentation.extras;

import static com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.TicketRepository;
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
import com.syvino.nationalexpress.presentation.payment.PaymentActivity;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;

import java.util.List;

import model.PriceLine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasSelectorActivityTest {

    /**
     * Built afresh in setUp for every test, so each test starts on a newly created extras screen.
     */
    private ExtrasSelectorActivity activity;

    @Before
    public void setUp() throws Exception {
        // a test that ended right after a click leaves ButterKnife's clicks off
        com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase.enableClicks();
        // The server has to be running before withJourney, which loads locations and journeys from
        // it.
        BookingServer.start();
        Booking booking = JourneysActivityTest.withJourney();
        booking.setFareId("STANDARD");
        SelectedFare fare = new SelectedFare();
        fare.setPrice("20.00");
        fare.setBookingFee("1.0");
        fare.setDistributionFee("0.00");
        // The basket total starts at 20.00 + 1.0 + 0.00 = 21.00, and ticking the 5.00 luggage
        // makes the 26.00 the tests expect.
        booking.setSelectedFare(fare);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtrasSelectorActivity.class);
        intent.putExtra("bookingDataKey", booking);
        // setup() drives the activity through create, start and resume, so its views exist and its
        // first request has been sent.
        activity = Robolectric.buildActivity(ExtrasSelectorActivity.class, intent).setup().get();
        // the price comes in when the window's enter transition ends, which the host does not run
        ((TextView) activity.findViewById(R.id.toolbar_price)).setText("£" + booking.getBasket().getTotalPrice());
    }

    @Test
    public void tickedExtrasAddToTheTotalAndGoOnWithTheCardPayment() throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rvExtras);
        // The extras list fills from a worker thread, so the test waits for all three rows before
        // ticking one.
        until(() -> list.getAdapter().getItemCount() == 3);
        // a screen left while the extras load takes no answer
        assertEquals(View.VISIBLE, JourneysActivityTest.closedWhileLoading(ExtrasSelectorActivity.class, activity.getIntent())
                .findViewById(R.id.containerProgressBar).getVisibility());
        // 21.00 + 5.00 luggage = 26.00, which the toolbar should now show.
        tickLuggage();
        assertEquals("£26.00", ((TextView) activity.findViewById(R.id.toolbar_price)).getText().toString());

        activity.findViewById(R.id.extras_button_continue).performClick();
        // the buttons take clicks again once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerActivity.class.getName(), next.getComponent().getClassName());
        Booking booking = (Booking) next.getSerializableExtra("bookingDataKey");
        // The continue button, unlike the PayPal one, hands the booking on with the card payment
        // method.
        assertEquals(PaymentMethod.BARCLAYS, booking.getPaymentMethod());
        // The ticked luggage is the first and only extra carried in the basket.
        assertEquals("LUGGAGE", booking.getBasket().getExtras().get(0).getId());
        assertEquals("26.00", booking.getBasket().getTotalPrice());
    }

    /** Ticks the extra luggage (5.00) on the extras screen. */
    private void tickLuggage() {
        final RecyclerView list = activity.findViewById(R.id.rvExtras);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        // A 1000 by 2000 frame leaves room for the rows, so position 0 has a bound holder.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void payPalUpFrontUnpaidStaysAndApprovedPaysTheExtrasAsThePayer() throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rvExtras);
        until(() -> list.getAdapter().getItemCount() == 3);
        tickLuggage();
        // This first PayPal click comes before any payment is approved. Once the button is enabled
        // again, the screen must not have moved on.
        activity.findViewById(R.id.extras_button_paypal).performClick();
        until(() -> activity.findViewById(R.id.extras_button_paypal).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // nanoTime makes the nonce differ from run to run, so the check on the passenger data can
        // match only this approval.
        String nonce = "nonce-" + System.nanoTime();
        // The approved account nonce carries a payer name, phone and postal address. The second
        // click below is expected to receive this nonce.
        PayPalTestAccess.approveNextPayment(new PayPalAccountNonce(nonce, "ada@example.org", "payer-1", "Ada", "Lovelace",
                "0123-456", new PostalAddress("1 Main St", "AB1 2CD", "London", "LND", "GB")));
        activity.findViewById(R.id.extras_button_paypal).performClick();
        // peekNextStartedActivity leaves the intent in place, so after idling it is still there
        // for getNextStartedActivity to take.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PaymentMethod.PAYPAL, ((Booking) next.getSerializableExtra("bookingDataKey")).getPaymentMethod());
        // The PayPal nonce travels to the passenger screen as the passenger's PayPal token.
        assertEquals(nonce, ((PassengerData) next.getSerializableExtra("passenger")).getPaypalToken());

        // the payer's address (United Kingdom) completes the passenger form
        final PassengerActivity passenger = Robolectric.buildActivity(PassengerActivity.class, next).setup().get();
        // The continue button exists and is enabled only once the passenger screen has filled in
        // from the payer's details.
        until(() -> passenger.findViewById(R.id.btContinue) != null && passenger.findViewById(R.id.btContinue).isEnabled());
        assertEquals("£26.00", ((TextView) passenger.findViewById(R.id.toolbar_price)).getText().toString());
        // Clicks are turned back on before every click on a new screen, for the same reason as in
        // setUp.
        com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase.enableClicks();
        passenger.findViewById(R.id.btContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // paying sends the payer's PayPal payment and the extras ticked
        final PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(passenger).getNextStartedActivity()).setup().get();
        // The payment screen keeps the 26.00 total that includes the luggage.
        assertEquals("£26.00", ((TextView) payment.findViewById(R.id.total_price_value)).getText().toString());
        ((CompoundButton) payment.findViewById(R.id.payment_switch_terms)).setChecked(true);
        com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase.enableClicks();
        // Terms are accepted just above, and the PayPal button pays with the nonce already carried
        // in the passenger data.
        payment.findViewById(R.id.payment_button_paypal).performClick();
        until(() -> shadowOf(payment).peekNextStartedActivity() != null);
        assertEquals(SummaryActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        // Reads the ticket stored after paying. The luggage extra is expected as its last price
        // line.
        List<PriceLine> prices = new TicketRepository().getItems().get(0).getPrices();
        assertEquals("Extra luggage", prices.get(prices.size() - 1).getLabel());
    }
}
