/*
 * Lets the user pick a travel date plus either a "depart after" or an "arrive by" hour for the
 * leaving or returning leg, and hands them back as the activity result. onCreate reads the mode,
 * the dates and any preset hours from the intent extras. initViews then sets up the toolbar,
 * labels the hour radio buttons, initialises the calendar range, and attaches a cell decorator and
 * a selection listener. The date fields, the two hour strings, hoursEnabled and selectedIsToday
 * are shared state that the selection listener and the hour dialogs keep current. Done returns
 * RESULT_OK with the chosen date and hour; back returns RESULT_CANCELED.
 */
package com.syvino.nationalexpress.presentation.booking.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import app.util2.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Activity class for date-picker.
 */
public class CalendarActivity extends NXActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.toolbar_title_text)
  TextView mToolbarTitle;

  @BindView(R.id.calendar_view)
  CalendarPickerView mCalendarPickerView;

  @BindView(R.id.radioGroupHours)
  RadioGroup mRadioGroupHours;
  @BindView(R.id.radioButtonArriveBy)
  RadioButton mRadioButtonArriveBy;
  @BindView(R.id.radioButtonDepartAfter)
  RadioButton mRadioButtonDepartAfter;

  /**
   * Leaving-leg date; in returning mode it is also the earliest date the calendar allows and the
   * reference for hoursEnabled.
   */
  private Date leavingDateValue;
  /**
   * Set only in leaving mode, where it is the calendar's lower bound.
   */
  private Date minDate;
  /**
   * Only set in returning mode; it stays null in leaving mode.
   */
  private Date returningDate;
  /**
   * The date sent back on Done; it mirrors whichever of the two leg dates the current mode edits.
   */
  private Date selectedDate;

  /**
   * Hours are kept without the " hrs" suffix that the dialog items carry. After a dialog choice at
   * most one of departAfterHour and arriveByHour is non-null.
   */
  private String departAfterHour;
  private String arriveByHour;
  private String departLeavingHour;

  private CalendarMode calendarMode;

  /**
   * Tells whether the hour list must start at a bound: true when the picked day is the
   * constraining day, otherwise the dialogs start at "00:00".
   */
  private boolean hoursEnabled = true;
  /**
   * Cached so the hour dialogs need not recompute it; refreshed whenever selectedDate changes in
   * leaving mode.
   */
  private boolean selectedIsToday = false;

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.booking_calendar_activity_layout);
    // Window transitions only exist from API 21, so older devices open without the explode effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Transition explode =
          TransitionInflater.from(this).inflateTransition(R.transition.explode);
      getWindow().setEnterTransition(explode);
    }
    // Must run after setContentView so the ids exist, and before initViews, which uses the bound
    // views.
    ButterKnife.bind(this);

    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      calendarMode = (CalendarMode) bundle.getSerializable("typeCalendar");
      // The leavingDate extra must be a DateTime in both modes, whereas returningDate is only
      // converted in returning mode.
      leavingDateValue = ((DateTime) bundle.getSerializable("leavingDate")).toDate();
      DateTime mReturningDate = (DateTime) bundle.getSerializable("returningDate");
      departAfterHour = bundle.getString("deparHour");
      arriveByHour = bundle.getString("arriveHour");
      departLeavingHour = bundle.getString("deparLeavingHour");

      // selectedDate starts as the date of the leg being edited, so Done works even if the user
      // never taps the calendar.
      if (calendarMode == CalendarMode.LEAVING) {
        selectedDate = leavingDateValue;
      } else {
        returningDate = mReturningDate.toDate();
        selectedDate = returningDate;
      }

      refreshSelectedIsToday();
    }

    // Runs even without extras, in which case calendarMode stays null and the mode-specific setup
    // is skipped.
    initViews();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Prepares toolbar.
   */
  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The title is cleared because the mode-specific title is shown in the separate mToolbarTitle
    // view instead.
    getSupportActionBar().setTitle("");

    mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    if (calendarMode == CalendarMode.LEAVING) {
      mToolbarTitle.setText(getString(R.string.ticket_legend_leaving));
    } else if (calendarMode == CalendarMode.RETURNING) {
      mToolbarTitle.setText(getString(R.string.ticket_legend_returning));
    }
  }

  /**
   * Setup views.
   */
  private void initViews() {
    // updateHourLabels may move the leaving or returning date forward a day, so it has to run
    // before applyDateRange initialises the calendar with that date.
    setupToolbar();
    updateHourLabels();
    applyDateRange();
    setupCalendar();
  }

  /**
   * Method to update the hour labels.
   */
  private void updateHourLabels() {
    // With no preset hours, the depart-after button gets a default next-hour label; a preset hour
    // is shown on its button, which is then checked.
    if (calendarMode == CalendarMode.LEAVING) {
      if (departAfterHour == null && arriveByHour == null) {
        String initTime = DateTimeUtils.getNextHourTime(true);

        // A next hour of "00:00" falls on the following day, so the leaving date moves forward one
        // day to stay consistent with the offered hour.
        if (initTime.equalsIgnoreCase("00:00")) {
          leavingDateValue = DateTimeUtils.addOneDay(leavingDateValue);
          selectedDate = leavingDateValue;
          refreshSelectedIsToday();
        }

        // append keeps the button's existing label and adds the hour on a new line, whereas the
        // setters later replace the whole text.
        mRadioButtonDepartAfter.append("\n" + initTime + " hrs");
        departAfterHour = initTime;
      } else if (departAfterHour != null && arriveByHour == null) {
        mRadioButtonDepartAfter.append("\n" + departAfterHour + " hrs");
        mRadioButtonDepartAfter.setChecked(true);
      } else if (departAfterHour == null && arriveByHour != null) {
        mRadioButtonArriveBy.append("\n" + arriveByHour + " hrs");
        mRadioButtonArriveBy.setChecked(true);
      }
    } else if (calendarMode == CalendarMode.RETURNING) {
      if (leavingDateValue != null && returningDate != null) {
        // Hours are only bounded when the return is on the same day as the departure.
        hoursEnabled = DateTimeUtils.isSameDay(leavingDateValue, returningDate);
      }

      if (departAfterHour == null && arriveByHour == null) {
        // The default return hour is the hour after the outbound departure hour; wrapping to
        // "00:00" pushes the return to the next day and recomputes hoursEnabled.
        String initTime = DateTimeUtils.getNextHour(departLeavingHour);

        if (initTime.equalsIgnoreCase("00:00")) {
          returningDate = DateTimeUtils.addOneDay(returningDate);
          selectedDate = returningDate;
          hoursEnabled = DateTimeUtils.isSameDay(leavingDateValue, returningDate);
        }

        mRadioButtonDepartAfter.append("\n" + initTime + " hrs");
        departAfterHour = initTime;
      } else if (departAfterHour != null && arriveByHour == null) {
        mRadioButtonDepartAfter.append("\n" + departAfterHour + " hrs");
        mRadioButtonDepartAfter.setChecked(true);
      } else if (departAfterHour == null && arriveByHour != null) {
        mRadioButtonArriveBy.append("\n" + arriveByHour + " hrs");
        mRadioButtonArriveBy.setChecked(true);
      }
    }
  }

  /**
   * Setup date range rules.
   */
  private void applyDateRange() {
    // The upper bound is 18 months from now in both modes.
    Calendar maxDate = Calendar.getInstance();
    maxDate.add(Calendar.MONTH, 18);
    if (calendarMode == CalendarMode.LEAVING) {
      minDate = DateTimeUtils.fromCalendar(Calendar.getInstance()).toDate();

      // A leaving date in the past is clamped up to minDate, so the calendar never preselects an
      // unselectable day.
      if (minDate.after(leavingDateValue)) {
        leavingDateValue = minDate;
        selectedDate = leavingDateValue;
        refreshSelectedIsToday();
      }

      mCalendarPickerView.init(minDate,
          maxDate.getTime(), new Locale("en", "EN"))
          .withSelectedDate(leavingDateValue);
    } else if (calendarMode == CalendarMode.RETURNING) {
      // The return is preselected only when its instant is strictly later than the leaving date's;
      // otherwise the calendar opens with no selection.
      if (returningDate != null && leavingDateValue != null
          && returningDate.after(leavingDateValue)) {
        mCalendarPickerView.init(leavingDateValue,
            maxDate.getTime(), new Locale("en", "EN"))
            .withSelectedDate(returningDate);
      } else {
        mCalendarPickerView.init(leavingDateValue,
            maxDate.getTime(), new Locale("en", "EN"));
      }
    }
  }

  /**
   * Setup custom rules for dates.
   */
  private void setupCalendar() {
    List<CalendarCellDecorator> decorators = new ArrayList<>();
    decorators.add(new CalendarCellDecorator() {
      @Override public void decorate(CalendarCellView cellView, Date date) {
        // The decorator runs for each visible cell and reads the current selection each time, so
        // the colours follow selection changes.
        Date calendarSelectedDate = mCalendarPickerView.getSelectedDate();
        // Reset to the default look.
        cellView.setBackgroundColor(0);
        cellView.getDayOfMonthTextView().setTypeface(null, Typeface.NORMAL);
        cellView.getDayOfMonthTextView()
            .setTextColor(getResources().getColor(android.R.color.black));

        // Selectable cells get the mode rules below; non-selectable cells are only greyed.
        if (cellView.isSelectable()) {
          // Grey out the dates before the leaving date in returning mode.
          if (calendarMode == CalendarMode.RETURNING
              && DateTimeUtils.isAfterDay(leavingDateValue, date)) {
            cellView.getDayOfMonthTextView().setTextColor(getResources().getColor(R.color.lightGray));
          } else {
            if (calendarMode == CalendarMode.LEAVING
                && DateTimeUtils.isSameDay(date, leavingDateValue)) {
              cellView.getDayOfMonthTextView()
                  .setTextColor(getResources().getColor(android.R.color.white));
              cellView.setBackgroundColor(getResources().getColor(R.color.green));
            }

            // Mark the leave date.
            if (calendarMode == CalendarMode.RETURNING
                && DateTimeUtils.isSameDay(date, leavingDateValue)) {
              cellView.getDayOfMonthTextView()
                  .setTextColor(getResources().getColor(android.R.color.white));
              cellView.setBackgroundColor(getResources().getColor(R.color.blueLight));
            }

            // In returning mode the selected cell turns green only when it is on a later day than
            // the leaving day; on the same day it keeps the blueLight leave mark.
            if (calendarSelectedDate != null) {
              // Mark the selected date in green.
              if (DateTimeUtils.isSameDay(calendarSelectedDate, date)) {
                if (calendarMode == CalendarMode.RETURNING && DateTimeUtils.isAfterDay(
                    calendarSelectedDate, leavingDateValue)) {
                  cellView.getDayOfMonthTextView()
                      .setTextColor(getResources().getColor(android.R.color.white));
                  cellView.setBackgroundColor(getResources().getColor(R.color.green));
                } else if (calendarMode == CalendarMode.LEAVING) {
                  cellView.getDayOfMonthTextView()
                      .setTextColor(getResources().getColor(android.R.color.white));
                  cellView.setBackgroundColor(getResources().getColor(R.color.green));
                }
              }
            }
          }
        } else {
          // Disabled dates
          cellView.getDayOfMonthTextView()
              .setTextColor(getResources().getColor(R.color.lightGray));
        }

        // Mark the range between the leaving and the returning date in light blue.
        if (calendarMode == CalendarMode.RETURNING
            && DateTimeUtils.isAfterDay(date, leavingDateValue)
            && returningDate != null) {
          if (date.before(returningDate) && cellView.isSelectable()) {
            cellView.setBackgroundColor(getResources().getColor(R.color.blueLightest));
          }
        }
      }
    });
    mCalendarPickerView.setDecorators(decorators);
    mCalendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override public void onDateSelected(Date date) {
        // In leaving mode hours are bounded only when the picked day is today; in returning mode,
        // only when it is the leaving day. The hour strings are kept as they are when the date
        // changes.
        if (calendarMode == CalendarMode.LEAVING) {
          leavingDateValue = date;
          hoursEnabled = DateTimeUtils.isSameDay(leavingDateValue, Calendar.getInstance().getTime());
        }
        if (calendarMode == CalendarMode.RETURNING) {
          returningDate = date;
          hoursEnabled = DateTimeUtils.isSameDay(leavingDateValue, returningDate);
        }

        selectedDate = date;
        refreshSelectedIsToday();
      }

      @Override public void onDateUnselected(Date date) {

      }
    });
  }

  /**
   * Updates the flag telling whether the selected date is today.
   */
  private void refreshSelectedIsToday() {
    selectedIsToday = DateTimeUtils.isSameDay(selectedDate, Calendar.getInstance().getTime());
  }

  @OnClick(R.id.toolbar_done) public void onClickDone() {
    // Done does nothing until a date and at least one of the two hours are set; the unset hour is
    // sent as a null extra.
    if (selectedDate != null && (departAfterHour != null || arriveByHour != null)) {
      Intent i = new Intent();
      i.putExtra("resultDateKey", selectedDate);
      i.putExtra("resultTimeAfterKey", departAfterHour);
      i.putExtra("resultTimeArriveKey", arriveByHour);
      setResult(RESULT_OK, i);
      finish();
    }
  }

  @OnClick(R.id.radioButtonDepartAfter) public void onClickDepartAfter() {
    String currentTime = null;

    // Picks where the hour list starts: the outbound hour for a same-day return, the current time
    // for a leaving trip today, and "00:00" otherwise, giving the whole day.
    if (calendarMode == CalendarMode.RETURNING && hoursEnabled) {
      currentTime = departLeavingHour;
    } else if (calendarMode == CalendarMode.LEAVING && hoursEnabled) {
      currentTime = selectedIsToday ? DateTimeUtils.getCurrentTime(true) : "00:00";
    } else if ((calendarMode == CalendarMode.LEAVING && !hoursEnabled) || (
        calendarMode == CalendarMode.RETURNING && !hoursEnabled)) {
      currentTime = "00:00";
    }

    // A new adapter for each tap keeps buildHourDialog from stacking hour items from earlier
    // dialogs.
    final ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<String>(this, android.R.layout.select_dialog_item);
    AlertDialog.Builder builder0 = buildHourDialog(arrayAdapter, currentTime, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        String result = arrayAdapter.getItem(which);
        setDepartAfterHour(result);
        dialog.dismiss();
      }
    });
    builder0.show();
  }

  @OnClick(R.id.radioButtonArriveBy) public void onClickArriveBy() {
    String currentTime = null;

    if (calendarMode == CalendarMode.RETURNING && hoursEnabled) {
      // For a same-day return, the arrive-by list starts after the outbound departure hour, or
      // after the current arrive-by hour when there is none, and is null when neither is set.
      currentTime = departLeavingHour != null ? DateTimeUtils.getNextHour(departLeavingHour)
          : (arriveByHour != null) ? DateTimeUtils.getNextHour(arriveByHour) : null;
    } else if (calendarMode == CalendarMode.LEAVING && hoursEnabled) {
      currentTime = selectedIsToday ? DateTimeUtils.getCurrentTime(true) : "00:00";
    } else if ((calendarMode == CalendarMode.LEAVING && !hoursEnabled) || (
        calendarMode == CalendarMode.RETURNING && !hoursEnabled)) {
      currentTime = "00:00";
    }

    final ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<String>(this, android.R.layout.select_dialog_item);
    AlertDialog.Builder builder0 = buildHourDialog(arrayAdapter, currentTime, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        String result = arrayAdapter.getItem(which);
        setArriveByHour(result);
        dialog.dismiss();
      }
    });
    builder0.show();
  }

  /**
   * Creates a dialog containing the list of hours.
   *
   * @param adapter adapter of the list
   * @param time starting time of the sequence.
   * @param listener listener for the items.
   * @return dialog builder.
   */
  private AlertDialog.Builder buildHourDialog(ArrayAdapter<String> adapter, String time,
      DialogInterface.OnClickListener listener) {
    // Each slot is shown with a " hrs" suffix; the setters strip it again by splitting on the
    // space.
    ArrayList<String> hours = DateTimeUtils.getHourSlots(time);
    AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
    for (String h : hours) {
      adapter.add(h + " hrs");
    }
    builder0.setNegativeButton(getString(R.string.common_actions_cancel),
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
    builder0.setAdapter(adapter, listener);
    return builder0;
  }

  /**
   * Set a new hour value for the arrive by.
   *
   * @param time new value of the time for arrive by.
   */
  private void setArriveByHour(String time) {
    mRadioButtonArriveBy.setText(getString(R.string.bookingEngine_legends_arriveBy) + "\n" + time);
    mRadioButtonArriveBy.setButtonDrawable(R.drawable.vector_common_registration_checkmark_on);
    // split(" ")[0] keeps only the time, so "14:00 hrs" is stored as "14:00".
    arriveByHour = time.split(" ")[0];
    // Choosing arrive-by clears depart-after and resets its label and checkmark, so only one hour
    // constraint is returned.
    departAfterHour = null;
    mRadioButtonDepartAfter.setText(getString(R.string.bookingEngine_legends_departAfter));
    mRadioButtonDepartAfter.setButtonDrawable(null);
  }

  /**
   * Set a new hour value for the depart after.
   *
   * @param time new value of the time for depart after.
   */
  private void setDepartAfterHour(String time) {
    mRadioButtonDepartAfter.setText(
        getString(R.string.bookingEngine_legends_departAfter) + "\n" + time);
    mRadioButtonDepartAfter.setButtonDrawable(R.drawable.vector_common_registration_checkmark_on);
    // Mirrors setArriveByHour: this hour is kept and the arrive-by value, label and checkmark are
    // cleared.
    departAfterHour = time.split(" ")[0];
    arriveByHour = null;
    mRadioButtonArriveBy.setText(getString(R.string.bookingEngine_legends_arriveBy));
    mRadioButtonArriveBy.setButtonDrawable(null);
  }

  /**
   * Sets a cancel result and then finishes.
   */
  private void cancelAndFinish() {
    // An empty Intent is sent with RESULT_CANCELED so the caller gets no date or hour.
    setResult(RESULT_CANCELED, new Intent());
    finish();
  }

  /**
   * Enumerate for setting the different time sides
   */
  public enum TimeSide {
    DEPAR,
    ARRIVE
  }

  /**
   * Enumerate for setting the different cases for the calendar.
   */
  public enum CalendarMode {
    /**
     * Read from the typeCalendar extra; it decides the title, the calendar's lower bound, the
     * decorator rules and how hoursEnabled is computed.
     */
    LEAVING,
    RETURNING;
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onBackPressed() {
    // The toolbar arrow also calls onBackPressed, so leaving without Done ends with
    // RESULT_CANCELED either way.
    cancelAndFinish();
  }
}
