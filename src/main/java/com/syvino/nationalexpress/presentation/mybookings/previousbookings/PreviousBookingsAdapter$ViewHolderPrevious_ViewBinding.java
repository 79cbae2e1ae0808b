package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import e.ViewFinder;

/**
 * Fills each field of ViewHolderPrevious from the inflated row view. Every id must exist in the
 * row layout, including the inbound section that is hidden for one-way tickets.
 */
public class PreviousBookingsAdapter$ViewHolderPrevious_ViewBinding implements Unbinder {

    private PreviousBookingsAdapter.ViewHolderPrevious target;

    @UiThread

    public PreviousBookingsAdapter$ViewHolderPrevious_ViewBinding(PreviousBookingsAdapter.ViewHolderPrevious target, View source) {

        this.target = target;

        target.fromValue = ViewFinder.findViewAsType(source, R.id.tvFromValue, "field 'fromValue'", TextView.class);
        target.toValue = ViewFinder.findViewAsType(source, R.id.tvToValue, "field 'toValue'", TextView.class);
        target.dateOut = ViewFinder.findViewAsType(source, R.id.tvDateOut, "field 'dateOut'", TextView.class);
        target.hourDepartureOut = ViewFinder.findViewAsType(source, R.id.tvHourDeparOut, "field 'hourDepartureOut'", TextView.class);
        target.hourArriveOut = ViewFinder.findViewAsType(source, R.id.tvHourArriveOut, "field 'hourArriveOut'", TextView.class);
        // The separator is kept as a plain View because only its visibility is changed.
        target.separator = ViewFinder.findView(source, R.id.viewSeparator, "field 'separator'");
        target.inboundJourneyLayout = ViewFinder.findViewAsType(source, R.id.inboundJourney, "field 'inboundJourneyLayout'", ViewGroup.class);
        target.dateIn = ViewFinder.findViewAsType(source, R.id.tvDateIn, "field 'dateIn'", TextView.class);
        target.hourDepartureIn = ViewFinder.findViewAsType(source, R.id.tvHourDeparIn, "field 'hourDepartureIn'", TextView.class);
        target.hourArriveIn = ViewFinder.findViewAsType(source, R.id.tvHourArriveIn, "field 'hourArriveIn'", TextView.class);

    }


}
