package com.syvino.nationalexpress.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.presentation.extras.ExtrasSelectorActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailed2ButtonsFragment;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailedDefaultFragment;

import app.dto.Booking;
import bookingserver.BookingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An unpaid card payment (the bank's page declines) ends on the failure screen, whose message
 * follows the error code and which leads back to the extras or to a new booking on home.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private Booking booking;

    @Before
    public void setUp() {
        BookingServer.start();
        booking = new Booking();
        booking.setPaymentMethod(PaymentMethod.BARCLAYS);
        booking.getBasket().setTotalPrice("25.50");
    }

    private static PaymentFailedActivity openFailed(Intent intent) {
        PaymentFailedActivity failed = Robolectric.buildActivity(PaymentFailedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return failed;
    }

    /** The click listeners ignore a second click until the main thread has run once. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void declinedCardPaymentOpensTheFailureScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("bookingDataKey", booking);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals("£25.50", ((TextView) payment.findViewById(R.id.total_price_value)).getText().toString());

        String page = payment.getString(R.string.HOST) + "barclays/pay?order=1";
        payment.openWebView(page);
        Intent card = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(page, card.getStringExtra("url_webview"));

        shadowOf(payment).receiveResult(card, Activity.RESULT_FIRST_USER, new Intent().putExtra("code", "515"));
        Intent failedIntent = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentFailedActivity.class.getName(), failedIntent.getComponent().getClassName());
        assertEquals(-1, failedIntent.getIntExtra("errorCode", 0));

        PaymentFailedActivity failed = openFailed(failedIntent);
        Fragment shown = failed.getSupportFragmentManager().findFragmentById(R.id.payment_failed_frame);
        assertTrue(shown instanceof PaymentFailedDefaultFragment);

        click(failed, R.id.btStartNewBooking);
        Intent home = shadowOf(failed).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(PaymentMethod.BARCLAYS, ((Booking) home.getSerializableExtra("bookingDataKey")).getPaymentMethod());
    }

    @Test
    public void errorCodePicksTheMessageAndTryAgainReturnsToTheExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentFailedActivity.class);
        intent.putExtra("bookingDataKey", booking);
        intent.putExtra("errorCode", 524);
        PaymentFailedActivity failed = openFailed(intent);

        Fragment shown = failed.getSupportFragmentManager().findFragmentById(R.id.payment_failed_frame);
        assertTrue(shown instanceof PaymentFailed2ButtonsFragment);
        assertEquals(failed.getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_title),
                ((TextView) failed.findViewById(R.id.tvPaymentFailedTitle)).getText().toString());
        assertEquals(failed.getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_message),
                ((TextView) failed.findViewById(R.id.tvPaymentFailedMessage)).getText().toString());

        click(failed, R.id.btTryAgain);
        Intent extras = shadowOf(failed).getNextStartedActivity();
        assertEquals(ExtrasSelectorActivity.class.getName(), extras.getComponent().getClassName());
        assertEquals("25.50", ((Booking) extras.getSerializableExtra("bookingDataKey")).getBasket().getTotalPrice());
    }
}
