/*
 * Fills the coach search screen's five view fields from its layout and clears them again on
 * unbind. Each lookup throws at once if its id is missing or the view has the wrong type. The
 * quoted field name in each call identifies the field in that error.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SearchCoachActivity_ViewBinding implements Unbinder {
  private SearchCoachActivity target;

  @UiThread
  public SearchCoachActivity_ViewBinding(SearchCoachActivity target, View source) {
    // Keeps the activity so unbind can clear the same fields later.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
    target.mSearchCoach = Utils.findRequiredViewAsType(source, R.id.search_coach, "field 'mSearchCoach'", EditText.class);
    target.mRecyclerCoaches = Utils.findRequiredViewAsType(source, R.id.recyclerCoaches, "field 'mRecyclerCoaches'", RecyclerView.class);
    target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCoachActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored activity first means a second unbind finds null above and throws
    // IllegalStateException.
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mSearchCoach = null;
    target.mRecyclerCoaches = null;
    target.mContainerProgressBar = null;
  }
}
