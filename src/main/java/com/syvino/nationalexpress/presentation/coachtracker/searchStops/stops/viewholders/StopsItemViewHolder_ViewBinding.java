/*
 * Fills the container, title and icon fields of StopsItemViewHolder from the views with ids
 * container, tvTitle and ivIcon, and clears them on unbind. Each lookup requires the view to exist
 * with the stated type, or it fails naming the field.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopsItemViewHolder_ViewBinding implements Unbinder {

  private StopsItemViewHolder target;

  @UiThread
  public StopsItemViewHolder_ViewBinding(StopsItemViewHolder target, View source) {
    this.target = target;
    
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", 
        RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvItem'", 
        TextView.class);
    target.btIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'btIcon'", 
        Button.class);
  }

  /**
   * Target is cleared before the fields, so repeating unbind throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    StopsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.container = null;
    target.tvItem = null;
    target.btIcon = null;
  }
}
