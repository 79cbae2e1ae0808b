/*
 * Fills the splash screen's five view fields by id, through findRequiredView, which fails and
 * names the quoted field when a view is missing. Four of the lookups also go through castView,
 * which converts the view to the field's declared type. The returned unbinder holds only the
 * activity reference, and a second unbind call throws.
 */
package com.syvino.nationalexpress.presentation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    target.mContainerParent = finder.castView(finder.findRequiredView(source, R.id.containerParent, "field 'mContainerParent'"), R.id.containerParent, "field 'mContainerParent'");
    target.mContainerTitles = finder.castView(finder.findRequiredView(source, R.id.containerTitles, "field 'mContainerTitles'"), R.id.containerTitles, "field 'mContainerTitles'");
    target.mIvNational = finder.castView(finder.findRequiredView(source, R.id.ivNational, "field 'mIvNational'"), R.id.ivNational, "field 'mIvNational'");
    target.mIvExpress = finder.castView(finder.findRequiredView(source, R.id.ivExpress, "field 'mIvExpress'"), R.id.ivExpress, "field 'mIvExpress'");
    // No castView here because the field is a plain View.
    target.mRectangleView = finder.findRequiredView(source, R.id.rectangleView, "field 'mRectangleView'");

    return unbinder;
  }

  /**
   * A protected factory, so a subclass can return its own unbinder from bind.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends SplashScreenActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override final public void unbind() {
      // Guards against unbinding twice; the first call nulls target, so any later call reaches
      // this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target = null;
    }
  }
}
