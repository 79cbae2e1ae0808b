/*
 * Looks up the activity's four annotated views in a source view, assigns them to its fields, and
 * later clears them again. Each lookup throws if the id is missing or the view has the wrong type,
 * and the message names the field.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class PreviousBookingsActivity_ViewBinding implements Unbinder {
    private PreviousBookingsActivity target;

    @UiThread
    public PreviousBookingsActivity_ViewBinding(PreviousBookingsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mMessageEmpty = Utils.findRequiredViewAsType(source, R.id.message_empty, "field 'mMessageEmpty'", TextView.class);
        target.recyclerPreviousBookings = Utils.findRequiredViewAsType(source, R.id.recyclerPreviousBookings, "field 'recyclerPreviousBookings'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviousBookingsActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here instead of
        // nulling the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mMessageEmpty = null;
        target.recyclerPreviousBookings = null;
    }
}
