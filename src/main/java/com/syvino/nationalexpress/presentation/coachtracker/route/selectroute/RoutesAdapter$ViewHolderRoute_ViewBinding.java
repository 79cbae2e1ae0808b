/*
 * Fills and clears the three text fields of a route list row for its view holder. The constructor
 * finds each id in the row view and casts it to TextView, failing at once if one is absent. unbind
 * sets them back to null and throws if called twice.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class RoutesAdapter$ViewHolderRoute_ViewBinding implements Unbinder {
  private RoutesAdapter.ViewHolderRoute target;

  @UiThread
  public RoutesAdapter$ViewHolderRoute_ViewBinding(RoutesAdapter.ViewHolderRoute target, View source) {
    this.target = target;

    target.routeNumber = Utils.findRequiredViewAsType(source, R.id.route_number, "field 'routeNumber'", TextView.class);
    target.departureStop = Utils.findRequiredViewAsType(source, R.id.departure_stop, "field 'departureStop'", TextView.class);
    target.arriveStop = Utils.findRequiredViewAsType(source, R.id.arrive_stop, "field 'arriveStop'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutesAdapter.ViewHolderRoute target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees null at the check above.
    this.target = null;

    target.routeNumber = null;
    target.departureStop = null;
    target.arriveStop = null;
  }
}
