/*
 * Butter Knife binder for LocationsHeaderViewHolder: the constructor looks up the title and icon
 * views in the row and assigns them to tvHeader and btAction, and unbind clears both fields.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class LocationsHeaderViewHolder_ViewBinding implements Unbinder {
  private LocationsHeaderViewHolder target;

  @UiThread
  public LocationsHeaderViewHolder_ViewBinding(LocationsHeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvHeader'", TextView.class);
    // The view with the icon id must be a Button, or this lookup throws; a missing id throws as
    // well.
    target.btAction = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'btAction'", Button.class);
  }

  @Override
  public void unbind() {
    LocationsHeaderViewHolder target = this.target;
    // target is nulled on the first unbind, so calling it again throws instead of clearing fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.btAction = null;
  }
}
