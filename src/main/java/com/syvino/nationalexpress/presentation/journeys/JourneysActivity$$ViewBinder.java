/*
 * Binds six view fields of a JourneysActivity to the views found by id in the given source, and
 * wires the later and earlier buttons to the activity's onClickLater and onClickEarlier handlers.
 * bind returns a BindingHolder that keeps the target and both clickable views. Calling unbind on
 * that holder nulls every bound field and detaches both listeners. A second unbind throws
 * IllegalStateException because the holder has already dropped its target.
 */
package com.syvino.nationalexpress.presentation.journeys;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class JourneysActivity$$ViewBinder<T extends JourneysActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created before any lookup so each clickable view can be recorded in it as soon
    // as it is found, ready for unbind.
    BindingHolder<T> holder = createHolder(target);
    // findRequiredView fails when the id is absent, and the quoted description names the field so
    // the error shows which binding broke.
    target.mToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mToolbarTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'"), R.id.toolbar_title_text, "field 'mToolbarTitle'");
    target.mTvLoading = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAction, "field 'mTvLoading'"), R.id.tvAction, "field 'mTvLoading'");
    target.mContainerProgressBar = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.containerProgressBar, "field 'mContainerProgressBar'"), R.id.containerProgressBar, "field 'mContainerProgressBar'");
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.tvLater, "field 'mTvLater' and method 'onClickLater'");
    target.mTvLater = (TextView) finder.castView(view, R.id.tvLater, "field 'mTvLater'");
    holder.laterView = view;
    // ButterKnife's DebouncingOnClickListener lets a burst of rapid taps reach the handler once
    // instead of firing several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickLater();
      }
    });
    view = finder.findRequiredView(source, R.id.tvEarlier, "field 'mTvEarlier' and method 'onClickEarlier'");
    target.mTvEarlier = (TextView) finder.castView(view, R.id.tvEarlier, "field 'mTvEarlier'");
    holder.earlierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickEarlier();
      }
    });
    return holder;
  }

  /**
   * Protected, so a subclass can supply its own holder while reusing bind.
   */
  protected BindingHolder<T> createHolder(T activity) {
    return new BindingHolder<>(activity);
  }

  protected static class BindingHolder<T extends JourneysActivity> implements Unbinder {
    private T target;

    View laterView;
    View earlierView;

    protected BindingHolder(T target) {
      this.target = target;
    }


    @Override
    public void unbind() {
      // A null target marks a holder that has already been unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mToolbar = null;
      target.mToolbarTitle = null;
      target.mTvLoading = null;
      target.mContainerProgressBar = null;
      target.mTvLater = null;
      target.mTvEarlier = null;
      // Listeners are detached before the view references are dropped, so neither view keeps
      // calling into the activity.
      laterView.setOnClickListener(null);
      laterView = null;
      earlierView.setOnClickListener(null);
      earlierView = null;
      target = null;
    }
  }
}
