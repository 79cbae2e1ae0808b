/*
 * Binds and releases the five annotated views of the route selection activity. The constructor
 * resolves each id against the given source view and checks it against the field's declared type.
 * unbind clears all five and throws IllegalStateException on a second call, using the nulled
 * target as the record that it already ran.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SelectRouteActivity_ViewBinding implements Unbinder {
  private SelectRouteActivity target;

  @UiThread
  public SelectRouteActivity_ViewBinding(SelectRouteActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerRoutes = Utils.findRequiredViewAsType(source, R.id.recycler_routes, "field 'mRecyclerRoutes'", RecyclerView.class);
    // The activity's loading text field is the view with id tvAction.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mTvLoading'", TextView.class);
    target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerRoutes = null;
    target.mTvLoading = null;
    target.mContainerProgressBar = null;
  }
}
