/*
 * Screen contract for the journeys search: loading state, the outbound and inbound lists, and the
 * alerts JourneysPresenterImpl picks from the result.
 */
package com.syvino.nationalexpress.presentation.journeys;

import app.dto.TravelSummary;

import java.util.ArrayList;

public interface JourneysView extends JourneysCallback {

    void hideJourneysFragment();

    void showLoading();

    void hideLoading();

    void showUnavailableJourneysAlert();

    void showJourneys(ArrayList<TravelSummary> outboundJourneys, ArrayList<TravelSummary> inboundJourneys);

    void showNoAvailabilityAlert();

    void showNoInboundAvailabilityAlert();

    void showConnectionErrorAlert();

    void showSessionExpiredAlert();
}
