/*
 * Checks the stop map screen through the MapRenderer that its SupportMapFragment exposes. The
 * tests read markers and the camera position from the renderer and tap a marker. The first test
 * fits all stops, follows a stop chosen in the list screen to a single marker, and taps it to open
 * stop details. The second test gives the device a GPS fix and the location permission before the
 * activity is built, and expects the camera to start at that fix. Server support starts before
 * each test and settles after it.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.SupportMapFragment;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport;
import com.syvino.nationalexpress.presentation.coachtracker.stopDetails.StopDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchStopsActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    /**
     * Returns the drawn marker whose snippet equals stopId, or null when none carries it. The
     * tests use null to show that a stop has no marker of its own.
     */
    private static MapRenderer.Marker markerOf(MapRenderer renderer, String stopId) {
        for (MapRenderer.Marker marker : renderer.getMarkers()) {
            if (stopId.equals(marker.options.getSnippet())) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void stopsAreClusteredAndAChosenStopOpensItsDetails() {
        SearchStopsActivity activity = Robolectric.buildActivity(SearchStopsActivity.class).setup().get();
        final MapRenderer renderer = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.map)).getRenderer();
        // Markers appear only after the stops load, so nothing is checked until the renderer holds
        // at least one.
        await(() -> !renderer.getMarkers().isEmpty());

        // fitted to all eight stops, the London ones share one cluster marker
        assertTrue(renderer.getMarkers().size() < 8);
        // At the fitted zoom, Heathrow has no marker of its own.
        assertEquals(null, markerOf(renderer, "490000253H"));

        // the list search returns Heathrow: the camera goes there and its stop stands alone
        activity.findViewById(R.id.tvSearchStops).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The list screen must have been started for result. It is matched by short class name,
        // which is relative to the app package.
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(".presentation.coachtracker.searchStops.stops.StopsActivity", search.getComponent().getShortClassName());
        // The answer is fed back as the list screen would send it: RESULT_OK with the stop id
        // under "stopId".
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("stopId", "490000253H"));
        // After the answer, the camera sits at zoom 15, compared with zero tolerance. At that zoom
        // the Heathrow stop is drawn alone, so markerOf finds it.
        assertEquals(15f, renderer.getCameraPosition().zoom, 0);
        MapRenderer.Marker heathrow = markerOf(renderer, "490000253H");
        assertNotNull(heathrow);

        // One tap shows the info window with the stop name and also starts the details screen. Its
        // extras carry the stop id, subtitle, direction and a flag that must be true.
        renderer.tap(heathrow);
        assertEquals("Heathrow Central Bus Station", ((TextView) renderer.getInfoWindow().findViewById(R.id.tv_info_title)).getText().toString());
        Intent details = shadow.getNextStartedActivity();
        assertEquals(StopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("490000253H", details.getStringExtra("stopIdFromKey"));
        assertEquals("Terminals 2 & 3", details.getStringExtra("stopSubtitleFromKey"));
        assertEquals("W", details.getStringExtra("stopDirectionFromKey"));
        assertTrue(details.getBooleanExtra("stopIsFromScreenStopFromKey", false));
    }

    @Test
    public void withTheDevicePositionTheCameraStartsThere() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, provider state and the last known fix are all set before the activity is
        // built. The assertions follow setup with no later location update.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.48);
        here.setLongitude(-1.89);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        SearchStopsActivity activity = Robolectric.buildActivity(SearchStopsActivity.class).setup().get();
        final MapRenderer renderer = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.map)).getRenderer();
        await(() -> !renderer.getMarkers().isEmpty());
        // With a fix, the location layer is on and the camera sits at zoom 11 on latitude 52.48,
        // not at the fitted view of all stops.
        assertTrue(renderer.isMyLocationEnabled());
        assertEquals(11f, renderer.getCameraPosition().zoom, 0);
        assertEquals(52.48, renderer.getCameraPosition().target.latitude, 0);
    }
}
