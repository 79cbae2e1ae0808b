/*
 * Binds the terms adapter's row holder to its layout. bind looks up the view with id title, casts
 * it to the holder's title field and returns an unbinder that later nulls that field. bind must
 * run before the holder's setTitle is used, and a missing id makes findRequiredView fail at bind
 * time rather than later.
 */
package com.syvino.nationalexpress.presentation.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class TermsConditionDialogAdapter$TermsAndConditionVH$$ViewBinder<T extends TermsConditionDialogAdapter.TermsAndConditionVH> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TermsAndConditionVHUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  protected TermsAndConditionVHUnbinder<T> createUnbinder(T target) {
    return new TermsAndConditionVHUnbinder<T>(target);
  }

  protected static class TermsAndConditionVHUnbinder<T extends TermsConditionDialogAdapter.TermsAndConditionVH> implements Unbinder {
    private T target;

    protected TermsAndConditionVHUnbinder(T target) {
      this.target = target;
    }


    @Override
    public void unbind() {
      // A second unbind call throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.title = null;
      target = null;
    }
  }
}
