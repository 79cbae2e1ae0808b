/*
 * Fills StopDetailsServicesAdapter.ViewHolder's public view fields from a row view: the
 * constructor finds each view by id, casting the TextViews, and unbind sets them all back to null.
 * ViewHolder's constructor relies on mServiceNumber being set here, since it reads that view's
 * default text colors right after binding. A view missing from the row layout, or of the wrong
 * type, makes the lookup throw as soon as the row is created.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopDetailsServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StopDetailsServicesAdapter.ViewHolder target;

  /**
   * The string argument only names the field in the exception thrown when the view is missing or
   * has the wrong type.
   */
  @UiThread
  public StopDetailsServicesAdapter$ViewHolder_ViewBinding(StopDetailsServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // container and serviceArrow are looked up as plain Views with no cast; the adapter uses them
    // only for clicks and visibility.
    target.container = Utils.findRequiredView(source, R.id.itemCoachTrackerService, "field 'container'");
    target.mServiceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'mServiceNumber'", TextView.class);
    target.mServiceHour = Utils.findRequiredViewAsType(source, R.id.service_hour, "field 'mServiceHour'", TextView.class);
    target.mDepartureStop = Utils.findRequiredViewAsType(source, R.id.departure_stop, "field 'mDepartureStop'", TextView.class);
    target.mArriveStop = Utils.findRequiredViewAsType(source, R.id.arrive_stop, "field 'mArriveStop'", TextView.class);
    target.scheduledArriveTitle = Utils.findRequiredViewAsType(source, R.id.service_scheduled_arrive_title, "field 'scheduledArriveTitle'", TextView.class);
    target.scheduledArrive = Utils.findRequiredViewAsType(source, R.id.service_scheduled_arrive, "field 'scheduledArrive'", TextView.class);
    target.scheduledDepartureTitle = Utils.findRequiredViewAsType(source, R.id.service_scheduled_departure_title, "field 'scheduledDepartureTitle'", TextView.class);
    target.scheduledDeparture = Utils.findRequiredViewAsType(source, R.id.service_scheduled_departure, "field 'scheduledDeparture'", TextView.class);
    target.expectedArriveTitle = Utils.findRequiredViewAsType(source, R.id.service_expected_arrive_title, "field 'expectedArriveTitle'", TextView.class);
    target.expectedArrive = Utils.findRequiredViewAsType(source, R.id.service_expected_arrive, "field 'expectedArrive'", TextView.class);
    target.expectedDepartureTitle = Utils.findRequiredViewAsType(source, R.id.service_expected_departure_title, "field 'expectedDepartureTitle'", TextView.class);
    target.expectedDeparture = Utils.findRequiredViewAsType(source, R.id.service_expected_departure, "field 'expectedDeparture'", TextView.class);
    target.serviceArrow = Utils.findRequiredView(source, R.id.service_arrow, "field 'serviceArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StopDetailsServicesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException; after the first call every field of the
    // holder is null, so binding that holder again would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mServiceNumber = null;
    target.mServiceHour = null;
    target.mDepartureStop = null;
    target.mArriveStop = null;
    target.scheduledArriveTitle = null;
    target.scheduledArrive = null;
    target.scheduledDepartureTitle = null;
    target.scheduledDeparture = null;
    target.expectedArriveTitle = null;
    target.expectedArrive = null;
    target.expectedDepartureTitle = null;
    target.expectedDeparture = null;
    target.serviceArrow = null;
  }
}
