/*
 * Binds the activity's toolbar, toolbar title, loading label and progress container by id from the
 * source. It returns an unbinder that sets the same four fields to null. Each lookup is required,
 * so the activity layout must contain all four ids. The unbinder works once and throws on a second
 * unbind.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class FaresSelectorActivity$$ViewBinder<T extends FaresSelectorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title_text, "field 'mToolbarTitle'");
    // The field mTvLoading is bound to the tvAction view; showLoading writes its loading text
    // there.
    view = finder.findRequiredView(source, R.id.tvAction, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tvAction, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.containerProgressBar, "field 'mContainerProgressBar'");
    target.mContainerProgressBar = finder.castView(view, R.id.containerProgressBar, "field 'mContainerProgressBar'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends FaresSelectorActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mToolbar = null;
      target.mToolbarTitle = null;
      target.mTvLoading = null;
      target.mContainerProgressBar = null;
      target = null;
    }
  }
}
