/*
 * Covers the payment flow across the payment, web view, failure and summary screens, with
 * BookingServer started and a fresh £25.50 card booking before each test. The card tests drive the
 * screens by hand: openWebView starts the bank page for a result, receiveResult plays back its
 * answer, and the failure screen is rebuilt from the intent the payment screen started. The PayPal
 * test finds a bookable journey through the repository and primes PayPalTestAccess with an account
 * nonce. It presses the PayPal button and polls for the summary intent, then checks the stored
 * ticket and the purchase event the SDK server receives.
 */
package com.syvino.nationalexpress.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.presentation.extras.ExtrasSelectorActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailed2ButtonsFragment;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailedDefaultFragment;

import app.dto.Booking;
import app.dto.Passenger;
import bookingserver.BookingServer;

import java.lang.reflect.Field;

import android.widget.CompoundButton;
import com.braintreepayments.api.PayPalTestAccess;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.server.McmServer;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.syvino.nationalexpress.data.persistence.PersistTicket;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest;
import app.data.repository.JourneyRepositoryImpl;
import app.dto.TravelSummary;
import app.mapper.FareMapper;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import model.BookingDetails;
import model.CoachcardCounts;
import model.PassengerCounts;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An unpaid card payment (the bank's page declines) ends on the failure screen, whose message
 * follows the error code and which leads back to the extras or to a new booking on home; a PayPal
 * payment the test approves is confirmed and its ticket stored before the summary opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * Rebuilt in setUp for every test, so changes one test makes to it do not carry into another.
     */
    private Booking booking;

    @Before
    public void setUp() {
        BookingServer.start();
        booking = new Booking();
        booking.setPaymentMethod(PaymentMethod.BARCLAYS);
        booking.getBasket().setTotalPrice("25.50");
        // Both journey ends are Passenger objects with only the email set. The PayPal test swaps
        // in ones whose title also carries a code.
        Passenger from = new Passenger();
        from.setEmail("London");
        Passenger to = new Passenger();
        to.setEmail("Birmingham");
        booking.setOutboundJourney(from);
        booking.setReturnJourney(to);
    }

    /**
     * Builds the failure screen from the given intent and idles the main looper so posted work
     * such as fragment commits runs. It then clears the application's started-activity queue, so
     * later getNextStartedActivity calls see only what the test's clicks start.
     */
    private static PaymentFailedActivity openFailed(Intent intent) {
        PaymentFailedActivity failed = Robolectric.buildActivity(PaymentFailedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return failed;
    }

    /**
     * The bound click listeners ignore clicks until the main thread has run once after the last
     * one; a test that ended before that would leave them off, so they are switched on first.
     */
    static void click(Activity activity, int id) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
        // Idling after the click runs anything the handler posted, so a started intent is queued
        // by the time the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void declinedCardPaymentOpensTheFailureScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("bookingDataKey", booking);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The basket total "25.50" is expected to be shown with a pound sign prefix, as "£25.50".
        assertEquals("£25.50", ((TextView) payment.findViewById(R.id.total_price_value)).getText().toString());

        // Built from the HOST resource, so the web view screen receives a URL under the app's
        // configured host.
        String page = payment.getString(R.string.HOST) + "barclays/pay?order=1";
        payment.openWebView(page);
        // openWebView is expected to start PaymentWebViewActivity for a result, passing the URL
        // under "url_webview". The request is therefore read from the for-result queue, not the
        // plain one.
        Intent card = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(page, card.getStringExtra("url_webview"));

        // Plays back a declined page: RESULT_FIRST_USER with the string extra "515". The payment
        // screen is expected to start PaymentFailedActivity with the int errorCode -1 for it, not
        // the number 515.
        shadowOf(payment).receiveResult(card, Activity.RESULT_FIRST_USER, new Intent().putExtra("code", "515"));
        Intent failedIntent = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentFailedActivity.class.getName(), failedIntent.getComponent().getClassName());
        assertEquals(-1, failedIntent.getIntExtra("errorCode", 0));

        PaymentFailedActivity failed = openFailed(failedIntent);
        Fragment shown = failed.getSupportFragmentManager().findFragmentById(R.id.payment_failed_frame);
        // Error code -1 is expected to put PaymentFailedDefaultFragment in the failure frame.
        assertTrue(shown instanceof PaymentFailedDefaultFragment);

        click(failed, R.id.btStartNewBooking);
        Intent home = shadowOf(failed).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that bit, so other flags on the home
        // intent do not affect the assert.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Home receives the booking back with its payment method still BARCLAYS.
        assertEquals(PaymentMethod.BARCLAYS, ((Booking) home.getSerializableExtra("bookingDataKey")).getPaymentMethod());
    }

    @Test
    public void errorCodePicksTheMessageAndTryAgainReturnsToTheExtras() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentFailedActivity.class);
        intent.putExtra("bookingDataKey", booking);
        // Here the failure screen is opened directly with an int code, without going through the
        // payment screen.
        intent.putExtra("errorCode", 524);
        PaymentFailedActivity failed = openFailed(intent);

        Fragment shown = failed.getSupportFragmentManager().findFragmentById(R.id.payment_failed_frame);
        // Code 524 is expected to pick the two-button fragment with the PayPal no-funds title and
        // message instead of the default fragment.
        assertTrue(shown instanceof PaymentFailed2ButtonsFragment);
        assertEquals(failed.getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_title),
                ((TextView) failed.findViewById(R.id.tvPaymentFailedTitle)).getText().toString());
        assertEquals(failed.getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_message),
                ((TextView) failed.findViewById(R.id.tvPaymentFailedMessage)).getText().toString());

        click(failed, R.id.btTryAgain);
        Intent extras = shadowOf(failed).getNextStartedActivity();
        assertEquals(ExtrasSelectorActivity.class.getName(), extras.getComponent().getClassName());
        // Try again leads to ExtrasSelectorActivity with the same booking, recognised by its total
        // "25.50".
        assertEquals("25.50", ((Booking) extras.getSerializableExtra("bookingDataKey")).getBasket().getTotalPrice());
    }

    @Test
    public void approvedPaypalPaymentIsConfirmedAndItsTicketStored() throws Exception {
        // the server's day is today, whatever an earlier test left it at
        BookingServer.clock = Clock.systemDefaultZone();
        // the first Monday from nine days ahead with a seat left (the server sells some days out)
        LocalDate day = LocalDate.now().plusDays(9);
        TravelSummary journey = null;
        // Starts at today plus nine days and tries up to eight Mondays, skipping a Monday that
        // falls on 25 December. A Monday with no available journey moves the day on by one, so the
        // inner loop then advances to the following Monday. For example, if today is a Wednesday,
        // day begins on the Friday of next week and the first search is for the Monday after it.
        for (int week = 0; week < 8 && journey == null; week++) {
            while (day.getDayOfWeek() != DayOfWeek.MONDAY || (day.getMonthValue() == 12 && day.getDayOfMonth() == 25)) {
                day = day.plusDays(1);
            }
            BookingDetails search = new BookingDetails();
            search.setOriginId("57366");
            search.setDestinationId("41001");
            // LocalDate's text is yyyy-MM-dd, so the search asks for journeys from 06:00 on that
            // day.
            search.setOutboundDate(day + "T06:00:00.000");
            PassengerCounts adult = new PassengerCounts();
            adult.setAdults(1);
            search.setPassengerCounts(adult);
            search.setCoachcards(new CoachcardCounts());
            // fetchFirst returns its result on this thread. Only the first summary marked
            // available is kept, and later ones are ignored.
            for (TravelSummary summary : FareMapper.toDtoList(new JourneyRepositoryImpl().fetchFirst(search).getOutboundJourneys())) {
                if (journey == null && summary.getAvailable()) {
                    journey = summary;
                }
            }
            if (journey == null) {
                day = day.plusDays(1);
            }
        }
        assertNotNull("no journey on sale", journey);
        Passenger from = new Passenger();
        from.setTitle("57366");
        from.setEmail("London");
        Passenger to = new Passenger();
        to.setTitle("41001");
        to.setEmail("Birmingham");
        booking.setOutboundJourney(from);
        booking.setReturnJourney(to);
        // The booking date is the same day at 06:00 as a Joda DateTime, matching the search that
        // found the journey.
        booking.setOutboundDate(new DateTime(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 6, 0));
        booking.setFareClass(BookingFragment.TripType.SINGLE);
        booking.setSeatType(BookingFragment.RouteType.DOMESTIC);
        booking.setSeatCounts(new int[]{1, 0, 0, 0, 0});
        booking.setOutboundSummary(journey);
        booking.setFareId("STANDARD");
        PassengerData ada = new PassengerData();
        ada.setTitle("Ms");
        ada.setName("Ada");
        ada.setLastName("Lovelace");
        ada.setEmail("ada@example.org");
        booking.setPassenger(ada);
        // The nonce carries System.nanoTime, so each run's value differs.
        PayPalTestAccess.approveNextPayment(new PayPalAccountNonce("nonce-" + System.nanoTime(), "ada@example.org",
                "payer-1", "Ada", "Lovelace", "0123456789", null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("bookingDataKey", booking);
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity payment = controller.get();
        ((CompoundButton) payment.findViewById(R.id.payment_switch_terms)).setChecked(true);
        click(payment, R.id.payment_button_paypal);
        Intent summary = null;
        // Polls up to 500 times, 20 ms apart, idling the main looper each time, until the payment
        // screen starts its next activity. The asserts below report the case where none came.
        for (int i = 0; i < 500 && summary == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            summary = shadowOf(payment).getNextStartedActivity();
        }

        assertNotNull("no screen opened after the payment", summary);
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary must open in BOOKING mode. Its booking's paymentReference must equal the one
        // stored ticket's number.
        assertEquals(SummaryActivity.SummaryType.BOOKING, summary.getSerializableExtra("summaryType"));
        String ticketNumber = ((Booking) summary.getSerializableExtra("bookingDataKey")).getPaymentReference();
        List<PersistTicket> stored = PersistTicket.retrieveFromDatabase();
        assertEquals(1, stored.size());
        assertEquals(ticketNumber, stored.get(0).getmTicketNumber());

        // the confirmation, opened as the paused payment screen hands over, sends the purchase
        // event with Google Analytics events on (the SDK server's configuration)
        McmServer.start();
        Tracker tracker = Tracker.getInstance(payment);
        tracker.startConfig();
        // The configuration fetched by startConfig must be in before the summary is built, or its
        // event could be sent with Analytics events still off.
        JourneysActivityTest.until(tracker::ismActivateGAEvents);
        controller.pause();
        Robolectric.buildActivity(SummaryActivity.class, summary).setup();
        // An event counts only when it starts with "5 " and its JSON carries this ticket number as
        // trackid. Other events on the server are ignored.
        JourneysActivityTest.until(() -> McmServer.events().stream()
                .anyMatch(e -> e.startsWith("5 ") && e.contains("\"trackid\":\"" + ticketNumber + "\"")));
    }
}
