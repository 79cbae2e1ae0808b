/*
 * Connects StopDetailsActivity to its layout: the constructor looks up each view by id, casts it,
 * stores it in the matching activity field and routes favourite-button clicks to onClickAddToFav,
 * and unbind undoes all of it. A view that is missing from the layout or of the wrong type makes
 * the Utils lookups throw during binding.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StopDetailsActivity_ViewBinding implements Unbinder {
  private StopDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View addToFavView;

  @UiThread
  public StopDetailsActivity_ViewBinding(final StopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.coachtracker_stop_details_subtitle, "field 'mSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAddToFav, "field 'mBtAddToFav' and method 'onClickAddToFav'");
    target.mBtAddToFav = Utils.castView(view, R.id.btAddToFav, "field 'mBtAddToFav'", Button.class);
    addToFavView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap toggles the favourite once.
    addToFavView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAddToFav();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mSubtitle = null;
    target.mBtAddToFav = null;
    target.mRecyclerView = null;
    target.mContainerProgressBar = null;

    addToFavView.setOnClickListener(null);
    addToFavView = null;
  }
}
