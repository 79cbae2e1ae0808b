/*
 * Binds the header row's date TextView onto a JourneysAdapter.HeaderViewHolder and returns an
 * Unbinder that later clears it. bind looks up tvHeaderDate in the source view and assigns it to
 * tvDate, and the Unbinder sets that field back to null.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class JourneysAdapter$HeaderViewHolder$$ViewBinder<T extends JourneysAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HeaderViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHeaderDate, "field 'tvDate'"), R.id.tvHeaderDate,
        "field 'tvDate'");
    return unbinder;
  }

  protected HeaderViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeaderViewHolderUnbinder<>(target);
  }

  protected static class HeaderViewHolderUnbinder<T extends JourneysAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected HeaderViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvDate = null;
    }
  }
}
