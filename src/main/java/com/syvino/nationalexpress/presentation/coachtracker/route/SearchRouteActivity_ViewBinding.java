/*
 * Binds the route search screen's six view fields and connects the From and To areas to
 * onClickFrom and onClickTo. The click handlers are DebouncingOnClickListener instances, which
 * ignore a rapid repeat tap. unbind clears the fields and removes both click listeners. A second
 * unbind throws IllegalStateException.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchRouteActivity_ViewBinding implements Unbinder {
  private SearchRouteActivity target;

  /**
   * The two clickable views are kept here so unbind can remove the listeners from the same views;
   * the activity has no fields for them.
   */
  private View viewFrom;

  private View viewTo;

  @UiThread
  public SearchRouteActivity_ViewBinding(final SearchRouteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view looked up below.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mTvFromStopValue = Utils.findRequiredViewAsType(source, R.id.tvFromStopValue, "field 'mTvFromStopValue'", TextView.class);
    target.mTvToStopValue = Utils.findRequiredViewAsType(source, R.id.tvToStopValue, "field 'mTvToStopValue'", TextView.class);
    target.mAreaRecentSearches = Utils.findRequiredViewAsType(source, R.id.linearRecentSearches, "field 'mAreaRecentSearches'", LinearLayout.class);
    target.mRecentSearches = Utils.findRequiredViewAsType(source, R.id.recent_search_list, "field 'mRecentSearches'", RecyclerView.class);
    // findRequiredView only checks that the view exists, since it needs a listener, not a cast;
    // the quoted method name goes into the error.
    view = Utils.findRequiredView(source, R.id.viewFrom, "method 'onClickFrom'");
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's final parameter, not the field, so clearing the field in unbind
        // does not stop these calls; removing the listener there does.
        target.onClickFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTo, "method 'onClickTo'");
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTo();
      }
    });
  }

  @Override
  public void unbind() {
    SearchRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTvFromStopValue = null;
    target.mTvToStopValue = null;
    target.mAreaRecentSearches = null;
    target.mRecentSearches = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
  }
}
