/*
 * Attaches the ten row views of a past-booking item to a
 * PreviousBookingsAdapter.ViewHolderPrevious, and detaches them on unbind. The constructor looks
 * up each view by id in the inflated item and casts it to the field's type. It throws an exception
 * naming the field when an id is absent or the type differs. unbind nulls the same fields and
 * refuses a second call.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class PreviousBookingsAdapter$ViewHolderPrevious_ViewBinding implements Unbinder {

    private PreviousBookingsAdapter.ViewHolderPrevious target;

    @UiThread

    public PreviousBookingsAdapter$ViewHolderPrevious_ViewBinding(PreviousBookingsAdapter.ViewHolderPrevious target, View source) {

        this.target = target;

        target.fromValue = Utils.findRequiredViewAsType(source, R.id.tvFromValue, "field 'fromValue'", TextView.class);
        target.toValue = Utils.findRequiredViewAsType(source, R.id.tvToValue, "field 'toValue'", TextView.class);
        target.dateOut = Utils.findRequiredViewAsType(source, R.id.tvDateOut, "field 'dateOut'", TextView.class);
        target.hourDepartureOut = Utils.findRequiredViewAsType(source, R.id.tvHourDeparOut, "field 'hourDepartureOut'", TextView.class);
        target.hourArriveOut = Utils.findRequiredViewAsType(source, R.id.tvHourArriveOut, "field 'hourArriveOut'", TextView.class);
        // separator is fetched without a type cast because its field is a plain View. The adapter
        // only toggles its visibility, together with inboundJourneyLayout.
        target.separator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'separator'");
        target.inboundJourneyLayout = Utils.findRequiredViewAsType(source, R.id.inboundJourney, "field 'inboundJourneyLayout'", ViewGroup.class);
        // The inbound date and times are bound for every row, one-way tickets included. For those
        // tickets the adapter hides their container rather than leaving the fields unset.
        target.dateIn = Utils.findRequiredViewAsType(source, R.id.tvDateIn, "field 'dateIn'", TextView.class);
        target.hourDepartureIn = Utils.findRequiredViewAsType(source, R.id.tvHourDeparIn, "field 'hourDepartureIn'", TextView.class);
        target.hourArriveIn = Utils.findRequiredViewAsType(source, R.id.tvHourArriveIn, "field 'hourArriveIn'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PreviousBookingsAdapter.ViewHolderPrevious target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the exception above instead of nulling
        // the fields twice.
        this.target = null;

        target.fromValue = null;
        target.toValue = null;
        target.dateOut = null;
        target.hourDepartureOut = null;
        target.hourArriveOut = null;
        target.separator = null;
        target.inboundJourneyLayout = null;
        target.dateIn = null;
        target.hourDepartureIn = null;
        target.hourArriveIn = null;
    }
}
