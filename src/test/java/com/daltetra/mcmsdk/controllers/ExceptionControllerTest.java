/*
 * Checks that an uncaught exception handled by ExceptionController is both reported to McmServer
 * and followed by a scheduled restart. The test installs the controller's handler and calls it
 * directly with a marked exception. It then restores the previous default handler and polls the
 * server's received reports.
 */
package com.daltetra.mcmsdk.controllers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.server.McmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionControllerTest {

    @Test
    public void uncaughtExceptionIsReportedAndTheAppRestarted() throws Exception {
        McmServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The previous default handler is saved and put back in finally, so the installed handler
        // does not stay active for later tests in the same JVM.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            new ExceptionController(app, true).setDefaultUncaughtExceptionHandler(TrackingAppCompatActivity.class);
            // Calling the handler directly, instead of throwing, keeps the test thread alive. The
            // message seat map lost identifies this report among any others.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("seat map lost"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        // A pending AlarmManager alarm is taken as the restart request.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        boolean received = false;
        // Reporting finishes off the test thread, so the reports are polled every 20 ms for up to
        // 500 rounds, about 10 seconds.
        for (int i = 0; i < 500 && !received; i++) {
            Thread.sleep(20);
            for (String report : McmServer.exceptions()) {
                received |= report.contains("seat map lost") && report.contains("java.lang.IllegalStateException");
            }
        }
        assertTrue("crash report did not reach the server", received);
    }
}
