package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import e.ViewFinder;

/**
 * Assigns each bound field of PreviousBookingsActivity from the view tree under source. Every id
 * must exist in the layout, with a view of the given type.
 */
public class PreviousBookingsActivity_ViewBinding implements Unbinder {
    private PreviousBookingsActivity target;

    @UiThread
    public PreviousBookingsActivity_ViewBinding(PreviousBookingsActivity target, View source) {
        this.target = target;

        target.mToolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = ViewFinder.findViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mMessageEmpty = ViewFinder.findViewAsType(source, R.id.message_empty, "field 'mMessageEmpty'", TextView.class);
        target.recyclerPreviousBookings = ViewFinder.findViewAsType(source, R.id.recyclerPreviousBookings, "field 'recyclerPreviousBookings'", RecyclerView.class);
    }


}
