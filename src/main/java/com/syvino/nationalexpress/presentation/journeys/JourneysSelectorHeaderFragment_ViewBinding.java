package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvino.nationalexpress.R;

import binding.ViewFinder;

public class JourneysSelectorHeaderFragment_ViewBinding extends JourneysSelectorFragment_ViewBinding {

  @UiThread
  public JourneysSelectorHeaderFragment_ViewBinding(JourneysSelectorHeaderFragment target, View source) {
    // The parent constructor binds the shared location views before the title lookup below runs.
    super(target, source);

    // The fragment has no journeyTitle field, so this binding cannot complete.
    ViewFinder.findRequiredViewAsType(source, R.id.journey_title, "field 'journeyTitle'", TextView.class);
    throw null;
  }

}
