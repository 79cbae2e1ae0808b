/*
 * Checks that a token refresh registers this device with McmServer. Reflection replaces the
 * FirebaseInstanceId singleton with one that returns a fixed token. The test then runs the
 * service's onTokenRefresh and polls the server's device list for an entry with this device's
 * UDID, that token and the package name.
 */
package com.daltetra.mcmsdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.server.McmServer;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MCMFirebaseInstanceIDServiceTest {

    /**
     * Writes the private static instance field, so the service's FirebaseInstanceId lookups get
     * the given object. tearDown writes null back so that the replacement does not leak into other
     * tests.
     */
    private static void setTokenService(FirebaseInstanceId service) throws Exception {
        Field instance = FirebaseInstanceId.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, service);
    }

    @After
    public void tearDown() throws Exception {
        setTokenService(null);
    }

    @Test
    public void newTokenRegistersTheDeviceWithTheServer() throws Exception {
        McmServer.start();
        // the token the Firebase service would issue
        setTokenService(new FirebaseInstanceId() {
            @Override
            public String getToken() {
                return "fcm-token-42";
            }
        });
        // The UDID comes from the Tracker's device, so the registration can be told apart from
        // devices that other tests registered.
        String udid = Tracker.getInstance(RuntimeEnvironment.getApplication()).getmDevice().getmDeviceUDID();

        Robolectric.setupService(MCMFirebaseInstanceIDService.class).onTokenRefresh();

        Map<String, String> device = null;
        // Polls up to 500 times at 20 ms. If several entries share the UDID, the last one in the
        // list wins.
        for (int i = 0; i < 500 && device == null; i++) {
            Thread.sleep(20);
            for (Map<String, String> d : McmServer.devices()) {
                if (d.get("udid").equals(udid)) {
                    device = d;
                }
            }
        }
        assertTrue("registration did not reach the server", device != null);
        assertEquals("fcm-token-42", device.get("regId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), device.get("appId"));
    }
}
