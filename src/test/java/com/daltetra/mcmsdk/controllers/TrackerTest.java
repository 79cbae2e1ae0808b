/*
 * Exercises Tracker against McmServer in two ways: downloading the app configuration, and deciding
 * whether to show a version alert. Each test gets a new Tracker singleton through freshTracker,
 * which first sets the package version name that the Tracker reads. Tests then wait with waitFor,
 * which alternates short sleeps with draining the main looper so that callbacks posted from
 * background work get delivered.
 */
package com.daltetra.mcmsdk.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;


import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.server.McmServer;
import com.daltetra.mcmsdk.utils.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerTest {

    private Application app;

    @Before
    public void setUp() {
        McmServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clears the private static sInstance so that getInstance builds a new Tracker, which reads
     * the version name just set. Without the reset, the earlier tracker and its old version would
     * be handed back.
     */
    static Tracker freshTracker(Application app, String versionName) throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        Field instance = Tracker.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return Tracker.getInstance(app);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about 10 seconds. Idling the main looper each round runs
        // callbacks posted to it. The final assert fails with a message if the condition still
        // does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the SDK server", condition.getAsBoolean());
    }

    @Test
    public void startConfigDownloadsTheConfigurationWithItsFeatures() throws Exception {
        Tracker tracker = freshTracker(app, "1.0");
        final List<Boolean> loaded = new ArrayList<>();
        // The finish callback records the load outcome, and the first recorded value is expected
        // to be true.
        tracker.setmIConfigurationWSFinish(loaded::add);
        tracker.startConfig();
        waitFor(() -> !loaded.isEmpty());

        assertEquals(true, loaded.get(0));
        // The legacy tracker endpoint feature must equal the mcm_host string resource followed by
        // tracker.
        JSONObject features = new JSONObject(tracker.getMo2oConfigApp()).getJSONObject("features");
        assertEquals(app.getString(Utils.getResourceIdentifier(app, "mcm_host", "string")) + "tracker",
                features.getString("coachtracker.legacy.endpoint"));
        // kept for the next start
        assertEquals(tracker.getMo2oConfigApp(), freshTracker(app, "1.0").getMo2oConfigApp());
    }

    @Test
    public void versionCheckShowsTheAlertOnlyForAnOlderVersion() throws Exception {
        TrackingAppCompatActivity activity = Robolectric.buildActivity(TrackingAppCompatActivity.class).setup().get();
        // Version 1.0 expects no alert. 0.9 expects an optional alert with a visible continue
        // button. 0.8 expects a forced alert whose continue button is gone. These outcomes follow
        // from the server's answer for each version.
        String[] versions = {"1.0", "0.9", "0.8"};
        for (String version : versions) {
            Tracker tracker = freshTracker(app, version);
            // The tracker is given the running activity as the present one, which then hosts any
            // alert dialog.
            tracker.getmApplicationLifecycle().setmActivityPresent(activity);
            final List<String> answers = new ArrayList<>();
            tracker.setmIAlertVersionAction(new IAlertVersionAction() {
                @Override
                public void onAlertVersionContinue() {
                    answers.add("continue");
                }

                @Override
                public void onAlertVersionUpdate() {
                    answers.add("update");
                }

                @Override
                public void onAlertVersionShowed(boolean showed) {
                    answers.add("showed " + showed);
                }
            });
            // Clears Robolectric's dialog record so getLatestDialog only sees a dialog from this
            // round, which the 1.0 case expects to be null.
            ShadowDialog.reset();
            tracker.doAlertVersionUpdate();
            waitFor(() -> !answers.isEmpty());

            if (version.equals("1.0")) {
                assertEquals("showed false", answers.get(0));
                assertEquals(null, ShadowDialog.getLatestDialog());
                continue;
            }
            assertEquals("showed true", answers.get(0));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View update = dialog.findViewById(Utils.getResourceIdentifier(app, "ok", "id"));
            View cont = dialog.findViewById(Utils.getResourceIdentifier(app, "cancel", "id"));
            if (version.equals("0.9")) {
                assertEquals(View.VISIBLE, cont.getVisibility());
                cont.performClick();
                assertEquals("continue", answers.get(1));
                assertFalse(dialog.isShowing());
            } else {
                // forced: no way to continue
                assertEquals(View.GONE, cont.getVisibility());
                // In the forced case, pressing update reports update but the dialog stays showing,
                // so there is no way past it.
                update.performClick();
                assertEquals("update", answers.get(1));
                assertTrue(dialog.isShowing());
            }
        }
    }
}
