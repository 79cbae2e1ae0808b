package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

/**
 * The from/to block shared by the journeys header and the journey detail list.
 */
public class JourneysSelectorFragment extends BaseFragment {

    LinearLayout mContainerLocations;
    TextView mTvFromLabel;
    TextView mTvToLabel;
    TextView mTvToValue;
    TextView mTvFromValue;
    View rootView;
}
