/*
 * Checks that a sale transaction event carries the stored notification id to the server and clears
 * it locally. A notification id and tracking id are first put in the mo2o_config preferences. The
 * event is then built and executed, and the server's events are polled for the booking id together
 * with that notification id.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.server.McmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackinEventTransactionTest {

    @Test
    public void purchaseIsSentWithTheNotificationThatLedToIt() throws Exception {
        McmServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the event finds these values when it runs.
        app.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit()
                .putString("notificationId", "n-31").putString("trackingId", "tr-31").commit();

        TrackinEventTransaction event = new TrackinEventTransaction(ApplicationLifecycleController.Status.sell, app);
        event.setmTrackingId("BKG-1001");
        event.setmAffiliation("app");
        event.setmCost(42.5);
        event.setmTax(0D);
        event.setmCurrency("GBP");
        event.execute();

        // The notificationId is already removed once execute returns, so a later purchase is not
        // tied to the same notification.
        assertNull(app.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("notificationId", null));
        boolean received = false;
        for (int i = 0; i < 500 && !received; i++) {
            Thread.sleep(20);
            for (String e : McmServer.events()) {
                // An event matches when its text starts with 5 and a space and contains both the
                // trackid and notificationId fields. Matching runs for up to 500 polls of 20 ms.
                received |= e.startsWith("5 ") && e.contains("\"trackid\":\"BKG-1001\"") && e.contains("\"notificationId\":\"n-31\"");
            }
        }
        assertTrue("purchase event did not reach the server", received);
    }
}
