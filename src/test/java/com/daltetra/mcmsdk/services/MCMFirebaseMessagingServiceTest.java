/*
 * Checks how a received push message is handled, depending on whether an activity is in the
 * foreground. push builds a RemoteMessage with an id, tracking id, title and text, runs the
 * messaging service's onMessageReceived and drains the main looper. Both tests expect one
 * broadcast with action com.daltetra.mcm.message. With a resumed activity, a dialog shows the
 * message and closing it calls the activity back; without one, a system notification is posted.
 */
package com.daltetra.mcmsdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.utils.Utils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MCMFirebaseMessagingServiceTest {

    /**
     * An activity implementing INotificationClosed is told which notification was closed when the
     * dialog's ok button is pressed. The list lets the test read what arrived.
     */
    public static class ClosedActivity extends TrackingAppCompatActivity implements INotificationClosed {
        final List<MCMNotification> closed = new ArrayList<>();

        @Override
        public void onNotificationClosed(MCMNotification mcmNotification) {
            closed.add(mcmNotification);
        }
    }

    private Application app;
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The receiver collects every broadcast with the message action. RECEIVER_NOT_EXPORTED
        // limits it to broadcasts sent from this app.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.daltetra.mcm.message"), Context.RECEIVER_NOT_EXPORTED);
    }

    private static void push(String id, String message) {
        Map<String, String> data = new HashMap<>();
        data.put("notificationId", id);
        // The tracking id is derived from the notification id, so id 7 gets t-7.
        data.put("trackingId", "t-" + id);
        data.put("title", "Coach news");
        data.put("message", message);
        Robolectric.setupService(MCMFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        // Idling the main looper lets the broadcast reach the receiver and any dialog appear
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushInTheForegroundBroadcastsAndShowsTheDialog() {
        // setup takes the activity through to resumed, so the message arrives with an activity in
        // the foreground.
        ActivityController<ClosedActivity> controller = Robolectric.buildActivity(ClosedActivity.class).setup();
        push("7", "Your coach leaves from bay 4");

        assertEquals(1, broadcasts.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your coach leaves from bay 4",
                ((TextView) dialog.findViewById(Utils.getResourceIdentifier(app, "dialog_message", "id"))).getText().toString());
        // Pressing ok and idling again dismisses the dialog and delivers onNotificationClosed with
        // id 7.
        dialog.findViewById(Utils.getResourceIdentifier(app, "ok", "id")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("7", controller.get().closed.get(0).getmNotificationId());
        // kept so that a following purchase is told which notification led to it
        assertEquals("7", app.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("notificationId", null));
    }

    @Test
    public void pushInTheBackgroundPostsASystemNotification() {
        // No activity is built in this test, and exactly one system notification is expected, with
        // the message as its content text.
        push("8", "Timetables change");

        assertEquals(1, broadcasts.size());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Timetables change", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
    }
}
