/*
 * Shows passenger counts as labelled entries laid out two per row, followed by a line with the
 * total number travelling. The list is set by newInstance into a plain field and is rendered once
 * in onCreateView, after ButterKnife has bound the container and the total TextView.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import base.BaseFragment;

import java.util.List;

import model.LogEvent;

public class SummaryPassengersFragment extends BaseFragment {

    @BindView(R.id.passengers_container) ViewGroup passengersContainer;
    @BindView(R.id.summary_passengers_total_booked) TextView totalBooked;

    /**
     * Set only through newInstance; if it is null, populatePassengers returns early and the total
     * keeps its layout text.
     */
    List<LogEvent> passengers;

    public static SummaryPassengersFragment newInstance(List<LogEvent> passengers) {
        SummaryPassengersFragment fragment = new SummaryPassengersFragment();
        fragment.passengers = passengers;
        return fragment;
    }

    private void populatePassengers() {

        if (passengers == null)
            return;

        int totalTravelling = 0;
        LinearLayout linearLayout = null;
        // Pairing is by list index, not by visible entries: 5 entries give rows for indices 0–1,
        // 2–3 and 4.
        for (int i=0; i<passengers.size(); i++) { // Passengers in two columns
            LogEvent passenger = passengers.get(i);

            if (i % 2 == 0) {
                linearLayout = new LinearLayout(this.getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParams);
                passengersContainer.addView(linearLayout);
            }
            TextView textView = new TextView(this.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setLayoutParams(layoutParams);
            // A zero count is hidden but still takes its slot, so for counts [2,0,1,0] the first
            // row shows only "2 x" adults and the second row shows only children.
            if (passenger.getCount() > 0) {
                textView.setText(String.valueOf(passenger.getCount()).concat(" ").concat(getString(R.string.x)).concat(" ").concat(passenger.getLabel()));
            } else {
                textView.setVisibility(View.GONE);
            }
            if (linearLayout != null) { linearLayout.addView(textView); }
            // The total adds every count, zeros included; for [2,0,1,0] the total line reads 3
            // with the "x" string and the total passengers label.
            totalTravelling += passenger.getCount();
        }
        String passengersText = String.valueOf(totalTravelling).concat(" ").concat(getString(R.string.x)).concat(" ").concat(getString(R.string.ticket_totalPassengers));
        totalBooked.setText(passengersText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_passengers_fragment, container, false);
        ButterKnife.bind(this, v);
        populatePassengers();
        return v;
    }
}
