/*
 * Wires the four view fields of StopsActivity from the given root view and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails when the id is absent or the view
 * has another type, naming the field in the message.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class StopsActivity_ViewBinding implements Unbinder {

  private StopsActivity target;

  @UiThread
  public StopsActivity_ViewBinding(StopsActivity target, View source) {
    this.target = target;
    
    target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar,
      "field 'mContainerProgressBar'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar
      .class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text,
      "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerStops = Utils.findRequiredViewAsType(source, R.id.recyclerStops,
      "field 'mRecyclerStops'", RecyclerView.class);
  }

  /**
   * The target is nulled before the fields, so a second call throws IllegalStateException; nulling
   * the fields drops the activity's view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    StopsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mContainerProgressBar = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerStops = null;
  }
}
