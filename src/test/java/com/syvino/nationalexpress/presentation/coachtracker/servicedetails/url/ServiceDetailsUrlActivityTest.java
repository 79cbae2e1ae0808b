/*
 * Checks how the service details screen hands off. For service 420 outbound, it finishes and opens
 * the web view on a tracking URL. For service 999, it shows a dialog and starts nothing. Both
 * tests build the screen from the same extras through open.
 */
package com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsUrlActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    /**
     * Builds the screen with the extras the route and stop screens send: service name, direction
     * as the text "OUTBOUND", and the from and to stop names.
     */
    private static ServiceDetailsUrlActivity open(String service, String direction) {
        Intent intent = new Intent().putExtra("serviceNameKey", service).putExtra("directionKey", direction)
                .putExtra("serviceFromKey", "London Victoria Coach Station").putExtra("serviceToKey", "Manchester Shudehill Interchange");
        return Robolectric.buildActivity(ServiceDetailsUrlActivity.class, intent).setup().get();
    }

    @Test
    public void theServiceTrackingPageOpensInTheWebView() {
        final ServiceDetailsUrlActivity activity = open("420", "OUTBOUND");
        // The web view is started only once the screen has its answer. The test waits for the
        // screen to finish before reading the started intent.
        await(activity::isFinishing);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the address, port and "/track/" prefix are checked. The rest of the path is left
        // free.
        assertTrue(web.getStringExtra("url_webview").startsWith("https://127.0.0.1:18443/track/"));
        assertEquals("Live tracking", web.getStringExtra("toolbar_text"));
        // The web view must be opened with navigation enabled and the "Live tracking" toolbar
        // text.
        assertTrue(web.getBooleanExtra("navigation_enabled", false));
    }

    @Test
    public void aServiceWithoutTimesShowsTheNoServicesAlert() {
        final ServiceDetailsUrlActivity activity = open("999", "OUTBOUND");
        // Service 999 has no times, so the test waits for a dialog instead of a finish.
        await(() -> ShadowDialog.getLatestDialog() != null);
        // When the dialog shows, no activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
