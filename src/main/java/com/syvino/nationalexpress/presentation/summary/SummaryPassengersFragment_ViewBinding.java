/*
 * Binds SummaryPassengersFragment's container and total TextView by id from the inflated view,
 * failing if either is missing or has the wrong type; unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SummaryPassengersFragment_ViewBinding implements Unbinder {
  private SummaryPassengersFragment target;

  @UiThread
  public SummaryPassengersFragment_ViewBinding(SummaryPassengersFragment target, View source) {
    this.target = target;

    target.passengersContainer = Utils.findRequiredViewAsType(source, R.id.passengers_container, "field 'passengersContainer'", ViewGroup.class);
    target.totalBooked = Utils.findRequiredViewAsType(source, R.id.summary_passengers_total_booked, "field 'totalBooked'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryPassengersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengersContainer = null;
    target.totalBooked = null;
  }
}
