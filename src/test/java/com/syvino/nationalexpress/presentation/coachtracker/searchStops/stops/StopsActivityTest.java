/*
 * Checks the stop list screen. Once the list loads, a click on the Heathrow row sets RESULT_OK
 * with the stop id as the screen's result. The stop must also be saved in StopRepository. Server
 * support starts before each test and settles after it.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.repository.StopRepository;

@RunWith(RobolectricTestRunner.class)
public class StopsActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    /**
     * Matches the full row title, which here is the stop name and its subtitle joined by " - ".
     * Returns null until that row is laid out.
     */
    private static TextView row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title instanceof TextView && ((TextView) title).getText().toString().equals(text)) {
                return (TextView) title;
            }
        }
        return null;
    }

    @Test
    public void aChosenStopIsReturnedAndKeptAsRecent() {
        StopsActivity activity = Robolectric.buildActivity(StopsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerStops);
        final String heathrow = "Heathrow Central Bus Station - Terminals 2 & 3";
        await(() -> row(list, heathrow) != null);

        row(list, heathrow).performClick();
        // The result is read straight after the click, so the code and intent are set on the main
        // thread as part of the click.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("490000253H", shadowOf(activity).getResultIntent().getStringExtra("stopId"));
        // The stop reaches the repository later than the result. The test therefore waits until
        // getAll on a fresh StopRepository is non-empty.
        await(() -> !new StopRepository().getAll().isEmpty());
        // The chosen stop must be the first entry.
        assertEquals("490000253H", new StopRepository().getAll().get(0).getId());
    }
}
