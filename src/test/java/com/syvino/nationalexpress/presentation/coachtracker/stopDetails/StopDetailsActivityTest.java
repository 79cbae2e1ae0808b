/*
 * Checks the stop details screen in three ways. The departures list and a click from it must start
 * live tracking. A destroyed screen must leave the connectivity listeners held by
 * ApplicationSetup. The favourite button must react correctly when the favourites store refuses
 * the stop and later accepts it. screen returns the activity controller for the test that drives
 * the lifecycle, and open returns the activity for the rest.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport;
import com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url.ServiceDetailsUrlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.data.repository.StopRepository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;
import app.util2.ApplicationSetup;

@RunWith(RobolectricTestRunner.class)
public class StopDetailsActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    private static ActivityController<StopDetailsActivity> screen(String stopId) {
        // Title and subtitle are sent empty. The toolbar title checked later must therefore come
        // from the stop data the screen loads, not from these extras.
        Intent intent = new Intent().putExtra("stopIdFromKey", stopId).putExtra("stopTitleFromKey", "")
                .putExtra("stopSubtitleFromKey", "").putExtra("stopIsFromScreenStopFromKey", true);
        return Robolectric.buildActivity(StopDetailsActivity.class, intent).setup();
    }

    private static StopDetailsActivity open(String stopId) {
        return screen(stopId).get();
    }

    @Test
    public void departuresShowAndAServiceOpensItsLiveTracking() {
        StopDetailsActivity activity = open("490000253H");
        final RecyclerView services = activity.findViewById(R.id.recyclerView);
        // The adapter is set only after departures load, so the test waits for both the adapter
        // and at least one row.
        await(() -> services.getAdapter() != null && services.getChildCount() > 0);

        assertEquals("Heathrow Central Bus Station", ((TextView) activity.findViewById(R.id.toolbar_title_text)).getText().toString());
        View first = services.getChildAt(0);
        // The first row must be service 420, and clicking its item starts tracking for that
        // service.
        assertEquals("420", ((TextView) first.findViewById(R.id.service_number)).getText().toString());
        first.findViewById(R.id.itemCoachTrackerService).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceDetailsUrlActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("420", tracking.getStringExtra("serviceNameKey"));
    }

    @Test
    public void aClosedScreenIsNoLongerToldOfConnectivityChanges() throws Exception {
        ActivityController<StopDetailsActivity> closed = screen("490000253H");
        // Runs the full shutdown before the check, because the listener is expected to be removed
        // by then.
        closed.pause().stop().destroy();
        // The private listeners field of the ApplicationSetup instance is read by reflection. The
        // destroyed activity must not be among its entries.
        Field listeners = ApplicationSetup.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(ApplicationSetup.getInstance())).contains(closed.get()));
    }

    /**
     * Returns the drawable resource id the favourite button's background was created from. The
     * shadow records this id, so the test can tell the on and off images apart.
     */
    private static int background(StopDetailsActivity activity) {
        return shadowOf(activity.findViewById(R.id.btAddToFav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aRefusedFavouriteLeavesTheButtonReadyToAddAgain() {
        StopRepository favourites = new StopRepository();
        // Stores ten other stops, F0 to F9, before the screen opens. The test then expects adding
        // Heathrow to be refused, and accepted once one of them is removed.
        for (int i = 0; i < 10; i++) {
            MapMarker other = new MapMarker();
            other.setMarkerId("F" + i);
            favourites.add(ProductMapper.toModel(other));
        }
        StopDetailsActivity activity = open("490000253H");
        await(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() != null);
        // Once the details are loaded, the button must show the off image, since Heathrow is not
        // stored.
        await(() -> background(activity) == R.drawable.stop_favourite_off);

        activity.findViewById(R.id.btAddToFav).performClick();
        // The click turns the button on at once. When the store refuses the stop, the test expects
        // the button to go back to off.
        assertEquals(R.drawable.stop_favourite_on, background(activity));
        await(() -> background(activity) == R.drawable.stop_favourite_off);

        MapMarker first = new MapMarker();
        first.setMarkerId("F0");
        // Removes F0 through a new MapMarker that has only the same id. The test relies on
        // deletion matching that stored entry by id.
        favourites.delete(ProductMapper.toModel(first));
        activity.findViewById(R.id.btAddToFav).performClick();
        // Waits until the store holds Heathrow, built from its id and an empty model.StopDetails.
        // Only then is the on image checked.
        await(() -> favourites.contains(ProductMapper.toModel(ProductMapper.toDto("490000253H", new model.StopDetails()))));
        assertEquals(R.drawable.stop_favourite_on, background(activity));
    }
}
