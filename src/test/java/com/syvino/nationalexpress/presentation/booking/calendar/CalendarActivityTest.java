/*
 * Opens CalendarActivity in leaving mode with a start date three days ahead and a 10:00 departure
 * hour, taps the day two days after it, picks an arrive-by hour from the dialog and checks the
 * result intent. cell searches the laid-out view tree depth-first for that day's cell.
 */
package com.syvino.nationalexpress.presentation.booking.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import android.view.View;
import android.view.ViewGroup;
import com.syvino.nationalexpress.R;

import java.util.Date;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking the leaving date and an hour hands both back to the booking form.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    /** The selectable cell of the given day in the first months shown. */
    private static CalendarCellView cell(ViewGroup group, Date day) {
        // Depth-first; only selectable cells of their own month whose day-of-month text matches
        // qualify, so a matching number from a neighbouring month is skipped, and the first hit in
        // tree order is used.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarCellView && ((CalendarCellView) child).isSelectable() && ((CalendarCellView) child).isCurrentMonth()
                    && ((CalendarCellView) child).getDayOfMonthTextView().getText().toString().equals(String.valueOf(new DateTime(day).getDayOfMonth()))) {
                return (CalendarCellView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarCellView found = cell((ViewGroup) child, day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theChosenDateAndHourGoBack() throws Exception {
        // Clears ButterKnife's static click debounce flag so the taps below are not ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Start of day, so the chosen Date compares equal to the one put in the result.
        DateTime leaving = DateTime.now().plusDays(3).withTimeAtStartOfDay();
        Intent intent = new Intent()
                .putExtra("typeCalendar", CalendarActivity.CalendarMode.LEAVING)
                .putExtra("leavingDate", leaving)
                .putExtra("deparHour", "10:00");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();

        Date chosen = leaving.plusDays(2).toDate();
        CalendarPickerView days = calendar.findViewById(R.id.calendar_view);
        // A 20000-pixel-tall layout makes the picker create enough month rows for the chosen day's
        // cell to exist; otherwise cell would return null.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 20000);
        cell(days, chosen).performClick();

        // a later day offers every hour to arrive by, from midnight on
        calendar.findViewById(R.id.radioButtonArriveBy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour list is the latest dialog, an AppCompat AlertDialog.
        ListView hours = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // For a later day all 24 hours are offered.
        assertEquals(24, hours.getAdapter().getCount());
        // Position 15 is the hour that comes back as "15:00".
        hours.performItemClick(null, 15, 15);

        calendar.findViewById(R.id.toolbar_done).performClick();
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(chosen, result.getSerializableExtra("resultDateKey"));
        assertEquals("15:00", result.getStringExtra("resultTimeArriveKey"));
        // With arrive-by chosen, only the arrive key carries the hour and the after key is null.
        assertEquals(null, result.getStringExtra("resultTimeAfterKey"));
    }
}
