/*
 * Opens LocationsActivity in FROM mode against the booking server, waits for the stop list, and
 * lays it out tall enough for every row to be bound, so the text searches see all rows. The test
 * taps London, checks that its stop comes back as the result, then reopens the picker and expects
 * London listed twice, once among all stops and once among the recent ones. count and find walk
 * the whole view tree recursively, matching TextViews by their exact text.
 */
package com.syvino.nationalexpress.presentation.booking.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.nationalexpress.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dto.Passenger;
import bookingserver.BookingServer;

/**
 * The stop picker of the booking form: all stops come from the server, the one tapped goes back
 * to the form and is offered again among the recent ones.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsActivityTest {

    /**
     * Runs before each test: the server is started and ButterKnife's static click debounce flag is
     * set back to true so taps are not ignored.
     */
    @Before
    public void startServer() throws Exception {
        BookingServer.start();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * At most 400 rounds of 20 ms, about 8 seconds, idling the main looper each round; fails if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static LocationsActivity open() throws Exception {
        Intent intent = new Intent().putExtra("typeCalendar", LocationsActivity.LocationMode.FROM);
        final LocationsActivity activity = Robolectric.buildActivity(LocationsActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerLocations);
        // The adapter is set once the stops have arrived from the server.
        waitFor(() -> list.getAdapter() != null);
        // A 40000-pixel-tall layout lets the RecyclerView bind all rows at once; rows that are not
        // bound would not be found by count or find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return activity;
    }

    /**
     * Counts every TextView in the subtree whose text equals text exactly, including those inside
     * nested groups.
     */
    private static int count(ViewGroup group, String text) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) n++;
            if (child instanceof ViewGroup) n += count((ViewGroup) child, text);
        }
        return n;
    }

    /**
     * Returns the first matching TextView in depth-first order, or null.
     */
    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTappedStopGoesBackAndBecomesRecent() throws Exception {
        LocationsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerLocations);
        assertNotNull(find(list, activity.getString(R.string.bookingEngine_citySelection_allStops)));
        // Before any pick, London appears exactly once.
        assertEquals(1, count(list, "London"));

        TextView london = find(list, "London");
        london.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Passenger chosen = (Passenger) shadowOf(activity).getResultIntent().getSerializableExtra("locationsItemKey");
        // The chosen stop carries its id in the title field.
        assertEquals("57366", chosen.getTitle());

        // A 300 ms pause comes before the picker is opened a second time.
        Thread.sleep(300);
        LocationsActivity again = open();
        RecyclerView list2 = again.findViewById(R.id.recyclerLocations);
        // On reopening, London appears twice.
        assertEquals(2, count(list2, "London"));
    }
}
