/*
 * Binds the fragment's single fares ListView by id from the source view. It returns an unbinder
 * that sets that field back to null. bind must run before the field is used, and unbind may run
 * only once, because it drops its target and throws on a second call.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class FaresFragment$$ViewBinder<T extends FaresFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listViewFares, "field 'mListViewFares'");
    target.mListViewFares = finder.castView(view, R.id.listViewFares, "field 'mListViewFares'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends FaresFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mListViewFares = null;
      target = null;
    }
  }
}
