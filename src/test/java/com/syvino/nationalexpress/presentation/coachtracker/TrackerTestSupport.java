package com.syvino.nationalexpress.presentation.coachtracker;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import bookingserver.BookingServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the booking server stand-in on a fixed Monday morning and waits for the app's background work. */
public final class TrackerTestSupport {

    private TrackerTestSupport() {
    }

    public static void startServer() {
        // ButterKnife lifts a click's debounce by a post to the main looper; a test that ended
        // before that post ran leaves every later click ignored
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BookingServer.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 6, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        BookingServer.start();
    }

    /**
     * Runs what the test left on the main looper, among it the end of a click's debounce, and
     * gives the server back today's clock for the tests that follow.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        BookingServer.clock = Clock.systemDefaultZone();
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
