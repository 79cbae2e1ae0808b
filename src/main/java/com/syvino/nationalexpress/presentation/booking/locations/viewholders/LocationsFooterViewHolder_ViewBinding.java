/*
 * Butter Knife binder for LocationsFooterViewHolder: the constructor finds the title view in the
 * row and stores it in tvFooter, and unbind clears that field.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class LocationsFooterViewHolder_ViewBinding implements Unbinder {
  private LocationsFooterViewHolder target;

  @UiThread
  public LocationsFooterViewHolder_ViewBinding(LocationsFooterViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView, so the layout
    // must provide one.
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationsFooterViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
  }
}
