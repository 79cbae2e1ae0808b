/*
 * Connects the header fragment's annotated view fields to the views of an inflated layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls the same six fields and refuses a second call, so each binding is
 * released once.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class RouteSelectorHeaderFragment_ViewBinding implements Unbinder {
  private RouteSelectorHeaderFragment target;

  @UiThread
  public RouteSelectorHeaderFragment_ViewBinding(RouteSelectorHeaderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the quoted field in the message.
    target.journeyTitle = Utils.findRequiredViewAsType(source, R.id.journey_title, "field 'journeyTitle'", TextView.class);
    target.mContainerLocations = Utils.findRequiredViewAsType(source, R.id.containerLocations, "field 'mContainerLocations'", LinearLayout.class);
    target.mTvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'mTvFromLabel'", TextView.class);
    target.mTvToLabel = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'mTvToLabel'", TextView.class);
    target.mTvToValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'mTvToValue'", TextView.class);
    target.mTvFromValue = Utils.findRequiredViewAsType(source, R.id.tvFromValue, "field 'mTvFromValue'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteSelectorHeaderFragment target = this.target;
    // The target field doubles as the bound flag: it is null after the first unbind, so a repeat
    // call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journeyTitle = null;
    target.mContainerLocations = null;
    target.mTvFromLabel = null;
    target.mTvToLabel = null;
    target.mTvToValue = null;
    target.mTvFromValue = null;
  }
}
