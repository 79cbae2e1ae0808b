/*
 * Extends the shared location binding with the four views only the list fragment's layout holds:
 * title, summary container, date line and leg container.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

/**
 * Binds the list fragment's own views after the parent binds the shared ones; unbind clears these
 * views and then the parent's five fields.
 */
public class JourneysSelectorListFragment_ViewBinding extends JourneysSelectorFragment_ViewBinding {
  /**
   * Kept apart from the parent's private target so this class can clear its own fields and detect
   * a repeated unbind by itself.
   */
  private JourneysSelectorListFragment target;

  @UiThread
  public JourneysSelectorListFragment_ViewBinding(JourneysSelectorListFragment target, View source) {
    // The shared views are bound first, so a layout missing any of the five base ids fails before
    // these lookups.
    super(target, source);

    this.target = target;

    target.mTvJourneyTitle = Utils.findRequiredViewAsType(source, R.id.journey_title, "field 'mTvJourneyTitle'", TextView.class);
    target.journeySummaryContainer = Utils.findRequiredViewAsType(source, R.id.journey_summary_container, "field 'journeySummaryContainer'", ViewGroup.class);
    target.mTvDateList = Utils.findRequiredViewAsType(source, R.id.tvDateList, "field 'mTvDateList'", TextView.class);
    target.mViewJourneyContainer = Utils.findRequiredViewAsType(source, R.id.journey_container, "field 'mViewJourneyContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    JourneysSelectorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJourneyTitle = null;
    target.journeySummaryContainer = null;
    target.mTvDateList = null;
    target.mViewJourneyContainer = null;

    // Runs last so the parent's own check and clearing still happen, and @CallSuper on the parent
    // requires the call.
    super.unbind();
  }

}
