/*
 * Writes the chosen dates and times into the booking form's leaving and returning text views.
 * updateTime and resetDate pick the leaving or returning pair by calendar mode; setTripType dims
 * and disables the returning block, and for any trip type but return also clears and hides its
 * values.
 */
package form;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.booking.calendar.CalendarActivity;

import org.joda.time.DateTime;

import app.util2.DateTimeUtils;

/**
 * Shows the leaving and returning date and time of the booking form. The returning side is
 * enabled only for return trips.
 */
public class DateBinder {

    private final Activity activity;
    private final LinearLayout linearReturning;
    private final TextView tvDateLeaving;
    private final TextView tvHourLeaving;
    private final TextView tvReturning;
    private final TextView tvDateReturning;
    private final TextView tvHourReturning;

    public DateBinder(Activity activity, LinearLayout linearLeaving, LinearLayout linearReturning, TextView tvLeaving, TextView tvDateLeaving,
                      TextView tvHourLeaving, TextView tvReturning, TextView tvDateReturning, TextView tvHourReturning) {
        this.activity = activity;
        this.linearReturning = linearReturning;
        this.tvDateLeaving = tvDateLeaving;
        this.tvHourLeaving = tvHourLeaving;
        this.tvReturning = tvReturning;
        this.tvDateReturning = tvDateReturning;
        this.tvHourReturning = tvHourReturning;
    }

    public void updateTime(CalendarActivity.CalendarMode mode, CalendarActivity.TimeSide side, DateTime date, String hour) {
        // The legend prefix follows the time side: DEPAR gives the depart-after text, any other
        // side the arrive-by text.
        String legend = activity.getString(side == CalendarActivity.TimeSide.DEPAR
                ? R.string.bookingEngine_legends_departAfter : R.string.bookingEngine_legends_arriveBy);
        // Any mode other than LEAVING writes to the returning views.
        TextView tvDate = mode == CalendarActivity.CalendarMode.LEAVING ? tvDateLeaving : tvDateReturning;
        TextView tvHour = mode == CalendarActivity.CalendarMode.LEAVING ? tvHourLeaving : tvHourReturning;
        // A null date or hour blanks its view; for example hour "10:00" with side DEPAR shows the
        // depart-after legend, a space, then 10:00.
        tvDate.setText(date == null ? "" : DateTimeUtils.formatDayDate(date));
        tvHour.setText(hour == null ? "" : legend + " " + hour);
    }

    public void resetDate(CalendarActivity.CalendarMode mode) {
        if (mode == CalendarActivity.CalendarMode.LEAVING) {
            tvDateLeaving.setText("");
            tvHourLeaving.setText("");
        } else {
            tvDateReturning.setText("");
            tvHourReturning.setText("");
        }
    }

    public void setTripType(BookingFragment.TripType tripType) {
        boolean returning = tripType == BookingFragment.TripType.RETURN;
        // Non-return trips dim the returning block to 40% opacity instead of hiding it.
        linearReturning.setAlpha(returning ? 1f : .4f);
        tvReturning.setEnabled(returning);
        // Cleared before hiding, so a later switch back to return shows empty fields rather than
        // the old date.
        if (!returning) {
            resetDate(CalendarActivity.CalendarMode.RETURNING);
        }
        // INVISIBLE keeps the views' space in the layout, so the form does not shift between trip
        // types.
        tvDateReturning.setVisibility(returning ? View.VISIBLE : View.INVISIBLE);
        tvHourReturning.setVisibility(returning ? View.VISIBLE : View.INVISIBLE);
    }
}
