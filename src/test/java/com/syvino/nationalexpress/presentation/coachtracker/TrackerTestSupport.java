package com.syvino.nationalexpress.presentation.coachtracker;

import static org.junit.Assert.fail;

import android.os.Looper;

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
        BookingServer.clock = Clock.fixed(LocalDateTime.of(2026, 12, 14, 6, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        BookingServer.start();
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
