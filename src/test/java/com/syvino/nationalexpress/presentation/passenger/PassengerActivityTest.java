/*
 * Drives PassengerActivity under Robolectric. It starts BookingServer, opens the screen with a
 * serialized Booking under "bookingDataKey" and waits until the country spinner has an adapter. It
 * then fills every field and checks that the continue button turns on only once the email is
 * complete. Clicking continue must start PaymentActivity with the same extra key, carrying the
 * passenger's name, email, title and country code.
 */
package com.syvino.nationalexpress.presentation.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.presentation.payment.PaymentActivity;

import app.dto.Booking;
import butterknife.internal.DebouncingOnClickListener;
import bookingserver.BookingServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passenger form opens with the server's countries, checks its fields and hands the passenger on to payment. */
@RunWith(RobolectricTestRunner.class)
public class PassengerActivityTest {

    /**
     * Polls up to 500 times, 20 ms apart, so for about ten seconds. Each pass drains the paused
     * main looper, because results posted from background threads only run when it is idled. The
     * final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void type(PassengerActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void filledFormGoesOnToPaymentWithThePassenger() throws Exception {
        BookingServer.start();
        Booking booking = new Booking();
        booking.setPaymentMethod(PaymentMethod.BARCLAYS);
        booking.getBasket().setTotalPrice("25.50");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassengerActivity.class);
        intent.putExtra("bookingDataKey", booking);
        PassengerActivity activity = Robolectric.buildActivity(PassengerActivity.class, intent).setup().get();
        // Waits for the adapter rather than only the view, since the selections below need the
        // list in place.
        waitFor(() -> activity.findViewById(R.id.spinnerCountry) != null
                && ((Spinner) activity.findViewById(R.id.spinnerCountry)).getAdapter() != null);

        ((Spinner) activity.findViewById(R.id.spinnerTitle)).setSelection(1);
        // the first country after the placeholder
        ((Spinner) activity.findViewById(R.id.spinnerCountry)).setSelection(1);
        // Lets any callbacks posted by the two selections run before the text fields are changed.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.etName, "Ann");
        type(activity, R.id.etLastName, "Lee");
        type(activity, R.id.etEmail, "ann.lee@example");
        type(activity, R.id.etAddress, "1 Main Street");
        type(activity, R.id.etTown, "London");
        type(activity, R.id.etPostCode, "SW1A 1AA");
        // With "ann.lee@example" the button must stay disabled. Retyping only the email to a full
        // address is what turns it on, so the email check decides here.
        assertFalse(activity.findViewById(R.id.btContinue).isEnabled());
        type(activity, R.id.etEmail, "ann.lee@example.com");
        assertTrue(activity.findViewById(R.id.btContinue).isEnabled());

        // the bound listener ignores clicks until the main thread has run after the last one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target. Setting it true lets the performClick below
        // go through even if an earlier click left it off.
        enabled.setBoolean(null, true);
        activity.findViewById(R.id.btContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        Booking paid = (Booking) payment.getSerializableExtra("bookingDataKey");
        assertEquals("Ann Lee", paid.getPassengerName());
        assertEquals("ann.lee@example.com", paid.getPassenger().getEmail());
        // Title position 1 is expected to give "Mr" and the first country after the placeholder to
        // give "GB", so a reordered list fails these checks.
        assertEquals("Mr", paid.getPassenger().getTitle());
        assertEquals("GB", paid.getPassenger().getCountryCode());
    }
}
