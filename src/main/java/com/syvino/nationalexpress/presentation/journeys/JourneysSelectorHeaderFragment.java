package com.syvino.nationalexpress.presentation.journeys;

/**
 * Adds nothing of its own; it inherits the shared location fields and their binding.
 */
public class JourneysSelectorHeaderFragment extends JourneysSelectorFragment {
}
