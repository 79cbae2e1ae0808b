package com.syvino.nationalexpress.presentation.journeys;

/**
 * What the journeys list asks of its screen.
 */
public interface JourneysCallback {

    void showErrorAlert();
}
