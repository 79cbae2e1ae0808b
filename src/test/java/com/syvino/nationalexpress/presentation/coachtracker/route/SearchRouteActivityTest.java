/*
 * Walks the route search flow across four screens. The search screen starts two stop pickers for
 * result, and their answers are fed back to it. That makes it start the route list with both stop
 * names. Clicking route 420 there starts live tracking with service and direction extras.
 * Robolectric only records started activities, so each hop builds the next activity from the
 * intent the previous one started. A fresh search screen then has to show the pair among the
 * recent searches.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport;
import com.syvino.nationalexpress.presentation.coachtracker.route.selectroute.SelectRouteActivity;
import com.syvino.nationalexpress.presentation.coachtracker.route.selectstop.SelectStopRouteActivity;
import com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url.ServiceDetailsUrlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchRouteActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    /**
     * Returns the first laid-out row view with the given id whose text equals text. It returns
     * null when no row matches or the view is not a TextView, so callers wait for a non-null
     * result before clicking.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Opens the stop picker the search screen asked for, picks a stop and hands the answer back. */
    private static void pick(ShadowActivity search, int field, String stop) {
        // Takes the newest request started for result and checks it targets the stop picker. The
        // same intent object is later passed to receiveResult, which is how the search screen
        // matches the answer to its request.
        Intent request = search.getNextStartedActivityForResult().intent;
        assertEquals(SelectStopRouteActivity.class.getName(), request.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectStopRouteActivity.class, request).setup().get();
        RecyclerView stops = picker.findViewById(R.id.recyclerStops);
        // Stops load after setup, so the click waits until the named row is laid out.
        await(() -> row(stops, R.id.stop_name, stop) != null);
        row(stops, R.id.stop_name, stop).performClick();
        // Feeds the picker's result code and intent back to the search screen as its answer. Which
        // field the answer fills follows from which view was clicked just before pick.
        search.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aRouteBetweenTwoChosenStopsOpensItsLiveTracking() {
        SearchRouteActivity activity = Robolectric.buildActivity(SearchRouteActivity.class).setup().get();
        ShadowActivity search = shadowOf(activity);
        activity.findViewById(R.id.viewFrom).performClick();
        pick(search, R.id.viewFrom, "London Victoria Coach Station");
        activity.findViewById(R.id.viewTo).performClick();
        pick(search, R.id.viewTo, "Manchester Shudehill Interchange");

        // No click comes between the second answer and this read, so the search screen starts the
        // route list on its own once both stops are set.
        Intent routes = search.getNextStartedActivity();
        assertEquals(SelectRouteActivity.class.getName(), routes.getComponent().getClassName());
        assertEquals("London Victoria Coach Station", routes.getStringExtra("routeDeparture"));
        assertEquals("Manchester Shudehill Interchange", routes.getStringExtra("routeArrival"));

        Activity list = Robolectric.buildActivity(SelectRouteActivity.class, routes).setup().get();
        RecyclerView found = list.findViewById(R.id.recycler_routes);
        await(() -> row(found, R.id.route_number, "420") != null);
        ((View) row(found, R.id.route_number, "420").getParent()).performClick();
        Intent tracking = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceDetailsUrlActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("420", tracking.getStringExtra("serviceNameKey"));
        assertEquals("OUTBOUND", tracking.getStringExtra("directionKey"));

        // the pair is listed among the recent searches when the screen comes back
        Activity again = Robolectric.buildActivity(SearchRouteActivity.class).setup().get();
        // A second SearchRouteActivity is built after the route was chosen, and the recent list is
        // filled after setup. The row is found by its departure stop, then tvTo is read from the
        // same parent, so both ends must belong to one entry.
        RecyclerView recent = again.findViewById(R.id.recent_search_list);
        await(() -> row(recent, R.id.tvFrom, "London Victoria Coach Station") != null);
        assertEquals("Manchester Shudehill Interchange",
                ((TextView) ((View) row(recent, R.id.tvFrom, "London Victoria Coach Station").getParent()).findViewById(R.id.tvTo)).getText().toString());
    }
}
