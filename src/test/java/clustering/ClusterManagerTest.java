/*
 * Checks how map markers cluster as the camera zoom changes. A FragmentActivity hosts a
 * SupportMapFragment whose renderer exposes the drawn markers. The ClusterManager is registered as
 * the map's click and camera listener, so each moveCamera makes it recompute the clusters. Two
 * nearby stops should share one cluster marker at zoom 8 and separate at zoom 17, while a distant
 * stop stays a single marker; taps record which items reach the item click listener.
 */
package clustering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dto.MapMarker;
import maps.CameraUpdateFactory;
import maps.GoogleMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClusterManagerTest {

    /**
     * Set by the getMapAsync callback and used straight after that call, so the callback has to
     * have run by the time ClusterManager is built.
     */
    private GoogleMap map;

    private static MapMarker stop(String id, String lat, String lon) {
        MapMarker stop = new MapMarker();
        stop.setMarkerId(id);
        stop.setLatitude(lat);
        stop.setLongitude(lon);
        return stop;
    }

    /**
     * Looks up the drawn marker by exact latitude and longitude equality with the stop's position.
     * Returns null when no marker sits there, which the assertions then treat as a failure.
     */
    private static MapRenderer.Marker markerAt(MapRenderer renderer, MapMarker stop) {
        for (MapRenderer.Marker marker : renderer.getMarkers()) {
            LatLng at = marker.options.getPosition();
            if (at.latitude == stop.getPosition().latitude && at.longitude == stop.getPosition().longitude) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void nearbyStopsClusterUntilZoomedInAndFarOnesStayAlone() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SupportMapFragment fragment = new SupportMapFragment();
        // commitNow attaches the fragment synchronously, so getMapAsync and getRenderer below work
        // on an attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getMapAsync(googleMap -> map = googleMap);
        MapRenderer renderer = fragment.getRenderer();

        // The first two stops differ by 0.0008 in latitude and 0.0019 in longitude. The third is
        // almost 2 degrees of latitude away from them.
        MapMarker victoria = stop("57366", "51.4952", "-0.1441");
        MapMarker nearVictoria = stop("57367", "51.4960", "-0.1460");
        MapMarker manchester = stop("57012", "53.4780", "-2.2300");
        ClusterManager<MapMarker> clusterManager = new ClusterManager<>(activity, map);
        List<MapMarker> clicked = new ArrayList<>();
        clusterManager.setOnClusterItemClickListener(clicked::add);
        // Registering the manager as camera-change listener is what makes each moveCamera
        // re-cluster. The map-click registration routes plain map taps to it as well.
        map.setOnMapClickListener(clusterManager);
        map.setOnCameraChangeListener(clusterManager);
        clusterManager.addItems(Arrays.asList(victoria, nearVictoria, manchester));

        // At zoom 8 the two close stops become one cluster marker beside the lone far stop, 2
        // markers in all. The cluster gets a generated icon bitmap. Tapping it adds nothing to
        // clicked, while tapping the single stop adds that stop.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(victoria.getPosition(), 8));
        assertEquals(2, renderer.getMarkers().size());
        MapRenderer.Marker group = markerAt(renderer, victoria);
        assertTrue(group != null && group.options.getIcon().bitmap != null);
        renderer.tap(group);
        assertTrue(clicked.isEmpty());
        renderer.tap(markerAt(renderer, manchester));
        assertEquals(Arrays.asList(manchester), clicked);

        // At zoom 17 the close stops separate into 3 markers. A tap on one of them is now
        // delivered as an item click, appended after the earlier one.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(victoria.getPosition(), 17));
        assertEquals(3, renderer.getMarkers().size());
        renderer.tap(markerAt(renderer, nearVictoria));
        assertEquals(Arrays.asList(manchester, nearVictoria), clicked);
    }
}
