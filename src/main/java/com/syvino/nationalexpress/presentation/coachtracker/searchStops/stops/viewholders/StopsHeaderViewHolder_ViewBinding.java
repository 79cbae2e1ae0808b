/*
 * Fills tvHeader and btAction of StopsHeaderViewHolder from the views with ids tvTitle and ivIcon.
 * The ivIcon view must be a Button, because findRequiredViewAsType fails on a missing view or a
 * wrong type and names the field.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopsHeaderViewHolder_ViewBinding implements Unbinder {

  private StopsHeaderViewHolder target;

  @UiThread
  public StopsHeaderViewHolder_ViewBinding(StopsHeaderViewHolder target, View source) {
    this.target = target;
    
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvHeader'", 
        TextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'btAction'", 
        Button.class);
  }

  /**
   * Nulls the target first so that a second unbind throws, then releases both view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    StopsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvHeader = null;
    target.btAction = null;
  }
}
