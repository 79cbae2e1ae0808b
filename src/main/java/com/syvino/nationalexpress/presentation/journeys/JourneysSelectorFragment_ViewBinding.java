/*
 * Attaches a fragment's five shared location views (the container, both labels and both values)
 * from an inflated layout, and detaches them on unbind. The constructor must run on the UI thread
 * after inflation. Unbind works once: clearing target first makes a second call throw.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class JourneysSelectorFragment_ViewBinding implements Unbinder {
  private JourneysSelectorFragment target;

  @UiThread
  public JourneysSelectorFragment_ViewBinding(JourneysSelectorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.mContainerLocations = Utils.findRequiredViewAsType(source, R.id.containerLocations, "field 'mContainerLocations'", LinearLayout.class);
    target.mTvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'mTvFromLabel'", TextView.class);
    target.mTvToLabel = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'mTvToLabel'", TextView.class);
    target.mTvToValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'mTvToValue'", TextView.class);
    target.mTvFromValue = Utils.findRequiredViewAsType(source, R.id.tvFromValue, "field 'mTvFromValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneysSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLocations = null;
    target.mTvFromLabel = null;
    target.mTvToLabel = null;
    target.mTvToValue = null;
    target.mTvFromValue = null;
  }
}
