/*
 * Drives the coach search screen in Robolectric. It builds the activity, waits until the list has
 * rows, and reads the route number each laid-out row shows. It then types into the search field
 * and checks the narrowed list. TrackerTestSupport starts its server before each test and settles
 * after it.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchCoachActivityTest {

    @Before
    public void setUp() {
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TrackerTestSupport.settle();
    }

    /**
     * Reads the route number text of each child the RecyclerView has laid out, in screen order.
     * Rows that are not laid out are not counted, so the expected lists assume every row is on
     * screen.
     */
    private static List<String> numbers(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.route_number)).getText().toString());
        }
        return shown;
    }

    @Test
    public void allCoachesShowSortedByNumberAndTypingFiltersThem() {
        SearchCoachActivity activity = Robolectric.buildActivity(SearchCoachActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerCoaches);
        await(() -> list.getChildCount() > 0);
        // Each number appears twice, and the order is by the number text, so "EL201" comes after
        // the digit-only numbers.
        assertEquals(Arrays.asList("401", "401", "420", "420", "561", "561", "EL201", "EL201"), numbers(list));

        ((EditText) activity.findViewById(R.id.search_coach)).setText("56");
        // Typing "56" leaves only the two 561 rows, so the test waits for exactly two children
        // rather than any non-empty list.
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("561", "561"), numbers(list));
    }
}
