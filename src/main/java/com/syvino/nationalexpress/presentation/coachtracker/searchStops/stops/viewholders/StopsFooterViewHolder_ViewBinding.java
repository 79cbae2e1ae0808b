/*
 * Fills StopsFooterViewHolder.tvFooter from the view with id tvTitle and clears it on unbind; the
 * lookup fails if that view is missing or is not a TextView.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopsFooterViewHolder_ViewBinding implements Unbinder {

  private StopsFooterViewHolder target;

  @UiThread
  public StopsFooterViewHolder_ViewBinding(StopsFooterViewHolder target, View source) {
    this.target = target;
    
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvFooter'", 
        TextView.class);
  }

  /**
   * Only one unbind is allowed: target is nulled first, so a repeat call hits the
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StopsFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvFooter = null;
  }
}
