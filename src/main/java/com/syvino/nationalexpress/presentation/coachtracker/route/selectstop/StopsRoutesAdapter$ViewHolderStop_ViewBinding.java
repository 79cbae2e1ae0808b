/*
 * Finds a stop row's name TextView by id in the row view and assigns it to its holder, then clears
 * it again on unbind; a second unbind throws IllegalStateException.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectstop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

public class StopsRoutesAdapter$ViewHolderStop_ViewBinding implements Unbinder {
    private StopsRoutesAdapter.ViewHolderStop target;

    @UiThread
    public StopsRoutesAdapter$ViewHolderStop_ViewBinding(StopsRoutesAdapter.ViewHolderStop target, View source) {
        this.target = target;

        // Throws if the row layout has no view with this id or that view is not a TextView.
        target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopsRoutesAdapter.ViewHolderStop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stopName = null;
    }
}
