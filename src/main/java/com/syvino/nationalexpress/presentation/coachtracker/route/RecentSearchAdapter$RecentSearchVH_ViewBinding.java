/*
 * Binds a recent-search row holder to its two text views, departure from tvFrom and arrival from
 * tvTo, and clears them on unbind. A missing or wrongly typed view makes the constructor throw,
 * and a second unbind throws IllegalStateException because target is already null.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class RecentSearchAdapter$RecentSearchVH_ViewBinding implements Unbinder {
  private RecentSearchAdapter.RecentSearchVH target;

  @UiThread
  public RecentSearchAdapter$RecentSearchVH_ViewBinding(RecentSearchAdapter.RecentSearchVH target, View source) {
    this.target = target;

    target.departure = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'departure'", TextView.class);
    target.arrival = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'arrival'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchAdapter.RecentSearchVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departure = null;
    target.arrival = null;
  }
}
