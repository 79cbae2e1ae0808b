package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;

import androidx.annotation.UiThread;

public class JourneysSelectorHeaderFragment_ViewBinding extends JourneysSelectorFragment_ViewBinding {

  @UiThread
  public JourneysSelectorHeaderFragment_ViewBinding(JourneysSelectorHeaderFragment target, View source) {
    // The parent constructor binds the shared location views.
    super(target, source);
  }

}
