/*
 * Exercises the local lists with no server: recent stops and locations, favourite stops added
 * through SendBatchAction, and favourite locations. The helpers build records in which only the id
 * varies, together with the title or name that contains it. They also reduce lists to ids so that
 * order can be compared.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dispatch.SendBatchAction;
import app.dto.MapMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Location2;
import model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourite and recent stops and locations as stored in the local database. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndRecentsTest {

    /**
     * The title and name both carry the id, so a later read shows which save's fields were kept.
     * All the other fields are fixed.
     */
    private static ProductModel stop(String id) {
        ProductModel stop = new ProductModel();
        stop.setId(id);
        stop.setTitle("Stop " + id);
        stop.setName("name " + id);
        stop.setLat("51.5");
        stop.setLon("-0.1");
        stop.setDirection("N");
        stop.setNumRoutes("2");
        return stop;
    }

    private static Location2 location(String id) {
        Location2 location = new Location2();
        location.setId(id);
        location.setName("Town " + id);
        location.setLat("52.0");
        location.setLon("-1.0");
        location.setMarket(0);
        return location;
    }

    private static List<String> stopIds(List<ProductModel> stops) {
        List<String> ids = new ArrayList<>();
        for (ProductModel stop : stops) {
            ids.add(stop.getId());
        }
        return ids;
    }

    private static List<String> locationIds(List<Location2> locations) {
        List<String> ids = new ArrayList<>();
        for (Location2 location : locations) {
            ids.add(location.getId());
        }
        return ids;
    }

    @Test
    public void recentStopsAndLocationsKeepTheThreeNewestFirst() throws Exception {
        StopRepository stops = new StopRepository();
        // Four distinct stops are saved. The assertion below expects only the three newest, newest
        // first, so A is dropped.
        for (String id : new String[]{"A", "B", "C", "D"}) {
            stops.save(stop(id));
        }
        assertEquals(Arrays.asList("D", "C", "B"), stopIds(stops.getAll()));
        // picking a recent one again moves it to the front and loses none
        stops.save(stop("C"));
        // C moves from second to first, and D and B keep their order, which gives C, D, B.
        assertEquals(Arrays.asList("C", "D", "B"), stopIds(stops.getAll()));
        assertEquals("Stop C", stops.getAll().get(0).getTitle());

        LocationRepositoryImpl locations = new LocationRepositoryImpl();
        // Here delete is the call the test uses to record a recent location. Four calls leave 4,
        // 3, 2, with the oldest dropped just as with stops.
        for (String id : new String[]{"1", "2", "3", "4"}) {
            locations.delete(location(id));
        }
        assertEquals(Arrays.asList("4", "3", "2"), locationIds(locations.loadAll()));
        // Recording 2 again moves it from last to first, giving 2, 4, 3.
        locations.delete(location("2"));
        assertEquals(Arrays.asList("2", "4", "3"), locationIds(locations.loadAll()));
        assertEquals("Town 2", locations.loadAll().get(0).getName());
    }

    @Test
    public void favouriteStopsStopAtTenAndFavouriteLocationsAreReplaced() throws Exception {
        // A one-element array lets the anonymous listener set a flag that the loop then reads.
        final boolean[] limit = new boolean[1];
        // Eleven markers, S0 to S10, are added. The limit callback is expected only on the
        // eleventh (i equal to 10), which is why S10 is absent afterwards.
        for (int i = 0; i < 11; i++) {
            MapMarker marker = new MapMarker();
            marker.setMarkerId("S" + i);
            marker.setMarkerTitle("Stop " + i);
            SendBatchAction action = new SendBatchAction();
            action.setListener(new SendBatchAction.BatchListener() {
                @Override
                public void onLimitReached() {
                    limit[0] = true;
                }
            });
            action.setRequest(marker);
            action.run();
            // Runs the work queued on the main looper before the flag is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i == 10, limit[0]);
        }
        StopRepository stops = new StopRepository();
        assertEquals(10, stops.getPending().size());
        assertTrue(stops.contains(stop("S3")));
        assertFalse(stops.contains(stop("S10")));
        stops.delete(stop("S3"));
        assertFalse(stops.contains(stop("S3")));
        assertEquals(9, stops.getPending().size());

        LocationRepositoryImpl locations = new LocationRepositoryImpl();
        // The second save replaces the whole favourite list instead of adding to it, leaving only
        // 3. Calling update on 3 then leaves the list empty.
        locations.save(new ArrayList<>(Arrays.asList(location("1"), location("2"))));
        locations.save(new ArrayList<>(Arrays.asList(location("3"))));
        assertEquals(Arrays.asList("3"), locationIds(locations.list()));
        locations.update(location("3"));
        assertTrue(locations.list().isEmpty());
    }
}
