/*
 * Connects a route row holder to its route number, departure stop and arrival stop text views, and
 * later detaches them. The constructor looks up each view by id in the row and casts it, and
 * unbind clears the holder's references.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class CoachesAdapter$ViewHolderRoute_ViewBinding implements Unbinder {
  private CoachesAdapter.ViewHolderRoute target;

  @UiThread
  public CoachesAdapter$ViewHolderRoute_ViewBinding(CoachesAdapter.ViewHolderRoute target, View source) {
    this.target = target;

    // The quoted field name goes into the error that findRequiredViewAsType raises when the id is
    // missing or the view is not a TextView.
    target.routeNumber = Utils.findRequiredViewAsType(source, R.id.route_number, "field 'routeNumber'", TextView.class);
    target.departureStop = Utils.findRequiredViewAsType(source, R.id.departure_stop, "field 'departureStop'", TextView.class);
    target.arriveStop = Utils.findRequiredViewAsType(source, R.id.arrive_stop, "field 'arriveStop'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachesAdapter.ViewHolderRoute target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the null check above and throw.
    this.target = null;

    target.routeNumber = null;
    target.departureStop = null;
    target.arriveStop = null;
  }
}
