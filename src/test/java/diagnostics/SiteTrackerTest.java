package diagnostics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import analytics.AnalyticsServiceStandIn;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SiteTrackerTest {

    @Test
    public void eventTrackedFromTheBookingSearchReachesTheService() throws Exception {
        AnalyticsServiceStandIn.start();
        // a tracker made by an earlier test waits on its own ended main looper (the user agent
        // task HttpExecutor posts there was dropped with it): start from none, as a fresh process
        java.lang.reflect.Field instance = SiteTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // as NXApplication.initAnalytics: the start page's campaigns are fetched and stored (a
        // site of its own, so that events other tests tracked do not count as already seen)
        TrackerConfig config = SiteTracker.forSite(RuntimeEnvironment.getApplication(), "TEST_SITE");
        final AtomicBoolean loaded = new AtomicBoolean();
        config.setLogger(new TrackerConfig.Callback() {
            @Override
            public void onResult() {
                loaded.set(true);
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return loaded.get();
            }
        });

        // as BookingFragment.startJourneySearch
        config.setSite("T01_native_vs_webview");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AnalyticsServiceStandIn.actions().contains("TEST_SITE:T01_content_seen=1");
            }
        });
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
