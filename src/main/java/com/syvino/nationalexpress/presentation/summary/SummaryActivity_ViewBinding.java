/*
 * Binds SummaryActivity's three @BindView fields by looking up their ids in a source view; each
 * lookup fails if the view is missing or has the wrong type. unbind clears those fields and may be
 * called only once.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SummaryActivity_ViewBinding implements Unbinder {
  private SummaryActivity target;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SummaryActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContainerProgressBar = null;
  }
}
