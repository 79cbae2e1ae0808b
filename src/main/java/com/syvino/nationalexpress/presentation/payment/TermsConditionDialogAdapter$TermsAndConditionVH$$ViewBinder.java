package com.syvino.nationalexpress.presentation.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

import com.syvino.nationalexpress.R;

/**
 * Assigns the holder's title field from the view with id title. The returned unbinder keeps a
 * reference to the holder.
 */
public class TermsConditionDialogAdapter$TermsAndConditionVH$$ViewBinder<T extends TermsConditionDialogAdapter.TermsAndConditionVH> implements c_2<T> {
  @Override public Unbinder a(b_2 finder, T target, Object source) {
    TermsAndConditionVHUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.title, "field 'title'");
    target.title = finder.a(view, R.id.title, "field 'title'");
    return unbinder;
  }

  protected TermsAndConditionVHUnbinder<T> createUnbinder(T target) {
    return new TermsAndConditionVHUnbinder<T>(target);
  }

  /**
   * Holds only the target, because the holder has no click bindings whose views would need
   * keeping.
   */
  protected static class TermsAndConditionVHUnbinder<T extends TermsConditionDialogAdapter.TermsAndConditionVH> implements Unbinder {
    private T target;

    protected TermsAndConditionVHUnbinder(T target) {
      this.target = target;
    }

  }
}
