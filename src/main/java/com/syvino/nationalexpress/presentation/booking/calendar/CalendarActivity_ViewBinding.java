/*
 * Binds CalendarActivity's toolbar, title text, calendar and hour radio views from a source view
 * into the activity's fields. It also routes taps on the two radio buttons and the done button to
 * the activity's click methods through debounced listeners. The three clicked views are kept here
 * so unbind can remove their listeners. unbind nulls the fields and throws if called a second
 * time.
 */
package com.syvino.nationalexpress.presentation.booking.calendar;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.squareup.timessquare.CalendarPickerView;
import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * The done button has no field on the activity, so this is the only reference to it.
   */
  private View arriveByView;

  private View doneView;

  private View departAfterView;

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mCalendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarPickerView'", CalendarPickerView.class);
    target.mRadioGroupHours = Utils.findRequiredViewAsType(source, R.id.radioGroupHours, "field 'mRadioGroupHours'", RadioGroup.class);
    // The radio buttons are both fields and click targets, so one lookup serves both; castView
    // then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.radioButtonDepartAfter, "field 'mRadioButtonDepartAfter' and method 'onClickDepartAfter'");
    target.mRadioButtonDepartAfter = Utils.castView(view, R.id.radioButtonDepartAfter, "field 'mRadioButtonDepartAfter'", RadioButton.class);
    departAfterView = view;
    // A tap on the radio button opens the hour dialog through onClickDepartAfter, alongside the
    // button's own checking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDepartAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonArriveBy, "field 'mRadioButtonArriveBy' and method 'onClickArriveBy'");
    target.mRadioButtonArriveBy = Utils.castView(view, R.id.radioButtonArriveBy, "field 'mRadioButtonArriveBy'", RadioButton.class);
    arriveByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArriveBy();
      }
    });
    // Only the click is bound here; the description names the method for the error if toolbar_done
    // is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mCalendarPickerView = null;
    target.mRadioGroupHours = null;
    target.mRadioButtonDepartAfter = null;
    target.mRadioButtonArriveBy = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    departAfterView.setOnClickListener(null);
    departAfterView = null;
    arriveByView.setOnClickListener(null);
    arriveByView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
