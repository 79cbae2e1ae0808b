/*
 * Attaches and detaches the title view of one row in the stops dialog list. Unbind clears it, and
 * a second unbind throws.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopsInfoAdapter$StopsInfoVH_ViewBinding implements Unbinder {
  private StopsInfoAdapter.StopsInfoVH target;

  @UiThread
  public StopsInfoAdapter$StopsInfoVH_ViewBinding(StopsInfoAdapter.StopsInfoVH target, View source) {
    this.target = target;

    // Throws if the row layout lacks a view with this id or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopsInfoAdapter.StopsInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
