/*
 * Finds the journeys list view and title TextView in a source view, assigns them to a
 * JourneysFragment, and returns an Unbinder that nulls both fields. The Unbinder holds the
 * fragment until its first unbind; a second unbind throws IllegalStateException.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JourneysFragment$$ViewBinder<T extends JourneysFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // The list is cast to StickyListHeadersListView; a view of another type with this id fails in
    // castView.
    target.mListViewJourneys = (StickyListHeadersListView) finder.castView((View) finder.findRequiredView(source, R.id.listViewJourneys,
        "field 'mListViewJourneys'"), R.id.listViewJourneys, "field 'mListViewJourneys'");
    target.mTvTitleList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleList, "field 'mTvTitleList'"),
        R.id.tvTitleList, "field 'mTvTitleList'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends JourneysFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same two fields that bind set, so the fragment keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mListViewJourneys = null;
      target.mTvTitleList = null;
    }
  }
}
