/*
 * Shows a header with the chosen departure and arrival stop names above the route list. A caller
 * builds it through newInstance, which stores both names in plain fields. onCreateView then
 * inflates the layout, binds the views with ButterKnife, writes the title and names, and colours
 * the location box and its texts. The names are read only while the view is created, so they must
 * be set before that.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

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

public class RouteSelectorHeaderFragment extends BaseFragment {

    /**
     * Set only by newInstance and read in populateViews; they are kept on the instance and not put
     * in an arguments Bundle.
     */
    String departureName;
    String arrivalName;

    @BindView(R.id.journey_title)
    TextView journeyTitle;
    @BindView(R.id.containerLocations)
    LinearLayout mContainerLocations;
    @BindView(R.id.tvFrom)
    TextView mTvFromLabel;
    @BindView(R.id.tvFromValue)
    TextView mTvFromValue;
    @BindView(R.id.tvToValue)
    TextView mTvToValue;
    @BindView(R.id.tvTo)
    TextView mTvToLabel;
    View rootView;

    /**
     * Dereferences the bound views, so it may run only after ButterKnife.bind in onCreateView.
     */
    private void populateViews() {
        journeyTitle.setVisibility(View.VISIBLE);
        journeyTitle.setText(getString(R.string.coachTracker_coachSelector_legend_route));
        mTvFromValue.setText(departureName);
        mTvToValue.setText(arrivalName);
    }

    public static RouteSelectorHeaderFragment newInstance(String departureName, String arrivalName){
        RouteSelectorHeaderFragment fragment = new RouteSelectorHeaderFragment();
        fragment.departureName = departureName;
        fragment.arrivalName = arrivalName;
        return fragment;
    }


    /**
     * Puts the location box on the primary colour and turns all four label and value texts white
     * so they stay readable on it; getActivity() is non-null here because this runs during
     * onCreateView.
     */
    void applyColors() {
        mContainerLocations.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mTvFromLabel.setTextColor(getActivity().getResources().getColor(android.R.color.white));
        mTvToLabel.setTextColor(getActivity().getResources().getColor(android.R.color.white));
        mTvFromValue.setTextColor(getActivity().getResources().getColor(android.R.color.white));
        mTvToValue.setTextColor(getActivity().getResources().getColor(android.R.color.white));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.journeys_selector_header_fragment, container, false);
        // Must come before populateViews and applyColors, which would otherwise hit null fields.
        ButterKnife.bind(this, rootView);
        populateViews();
        applyColors();
        return rootView;
    }
}
