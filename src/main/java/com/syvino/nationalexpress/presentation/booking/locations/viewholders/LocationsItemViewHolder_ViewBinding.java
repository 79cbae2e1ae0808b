/*
 * Butter Knife binder for LocationsItemViewHolder: the constructor looks up the container, title
 * and icon views in the row and assigns them to the holder's fields, and unbind sets all three
 * back to null.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class LocationsItemViewHolder_ViewBinding implements Unbinder {
  private LocationsItemViewHolder target;

  @UiThread
  public LocationsItemViewHolder_ViewBinding(LocationsItemViewHolder target, View source) {
    this.target = target;

    // container has package access, so this binder can only set it because it is in the holder's
    // package.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvItem'", TextView.class);
    // Throws when the row lacks this id or the view is not a Button, so the item layout must use a
    // Button here.
    target.btIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'btIcon'", Button.class);
  }

  @Override
  public void unbind() {
    LocationsItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvItem = null;
    target.btIcon = null;
  }
}
