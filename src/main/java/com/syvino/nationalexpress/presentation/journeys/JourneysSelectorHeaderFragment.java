/*
 * Fills a header with a booking's from and to texts, then lets the host add the chosen journeys'
 * times. newInstance stores the booking in a field. onCreateView inflates the layout, binds the
 * shared views and writes the base texts, and the show methods then rewrite or extend those texts.
 * Call showOutboundJourney before showReturnJourney: the first replaces both texts and the second
 * appends to the to text, so repeated return calls pile up.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.dto.Booking;
import app.dto.Passenger;
import app.dto.TravelSummary;
import butterknife.ButterKnife;
import com.syvino.nationalexpress.R;

public class JourneysSelectorHeaderFragment extends JourneysSelectorFragment {

    private Booking bookingData;

    public static JourneysSelectorHeaderFragment newInstance(Booking bookingData) {
        JourneysSelectorHeaderFragment fragment = new JourneysSelectorHeaderFragment();
        fragment.bookingData = bookingData;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.journeys_selector_header_fragment, container, false);
        ButterKnife.bind(this, rootView);
        if (bookingData != null) {
            mTvFromValue.setText(stopName(bookingData.getOutboundJourney()));
            mTvToValue.setText(stopName(bookingData.getReturnJourney()));
        }
        return rootView;
    }

    /**
     * Returns the passenger's email, or an empty string for a null passenger, so a missing journey
     * leaves its field blank rather than throwing.
     */
    private static String stopName(Passenger stop) {
        return stop == null ? "" : stop.getEmail();
    }

    /** Shows the chosen outbound journey's day and times beside the two stops. */
    public void showSelectedJourney(TravelSummary journey) {
        showOutboundJourney(journey);
    }

    public void showOutboundJourney(TravelSummary journey) {
        if (mTvFromValue != null && journey != null && bookingData != null) {
            mTvFromValue.setText(stopName(bookingData.getOutboundJourney()) + " " + journey.getStartDate() + " " + journey.getStartTime());
            mTvToValue.setText(stopName(bookingData.getReturnJourney()) + " " + journey.getEndTime());
        }
    }

    /** Adds the chosen return journey's day and times. */
    public void showReturnJourney(TravelSummary journey) {
        // A null view means the views are not yet bound, and the call is then ignored.
        if (mTvToValue != null && journey != null) {
            mTvToValue.append(" / " + journey.getStartDate() + " " + journey.getStartTime() + " - " + journey.getEndTime());
        }
    }
}
