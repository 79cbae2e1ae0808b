/*
 * Journeys presenter contract; call start and attachView before loadJourneys.
 */
package com.syvino.nationalexpress.presentation.journeys;

import app.dto.Booking;

public interface JourneysPresenter {

    void start();

    void attachView(JourneysView view);

    void loadJourneys(Booking bookingData);
}
