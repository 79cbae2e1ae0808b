/*
 * Looks up the toolbar, title, stop list and progress container in a root view by id and assigns
 * them to an activity's fields; unbind clears those fields and releases the held activity.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectstop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

public class SelectStopRouteActivity_ViewBinding implements Unbinder {
    private SelectStopRouteActivity target;

    @UiThread
    public SelectStopRouteActivity_ViewBinding(SelectStopRouteActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerStops = Utils.findRequiredViewAsType(source, R.id.recyclerStops, "field 'mRecyclerStops'", RecyclerView.class);
        target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStopRouteActivity target = this.target;
        // Unbinding is allowed once; target is nulled first, so a second call reaches this check
        // and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecyclerStops = null;
        target.mContainerProgressBar = null;
    }
}
