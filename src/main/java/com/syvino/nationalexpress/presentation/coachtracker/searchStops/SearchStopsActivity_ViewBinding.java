/*
 * Finds the progress container, toolbar and title in a root view by id and assigns them to the
 * activity. It also routes clicks on the search stops view to onClickSearchStops, and unbind
 * undoes both.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

public class SearchStopsActivity_ViewBinding implements Unbinder {
    private SearchStopsActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewSearchStops;

    @UiThread
    public SearchStopsActivity_ViewBinding(SearchStopsActivity target, View source) {
        this.target = target;

        View view;
        target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSearchStops, "method 'onClickSearchStops'");
        viewSearchStops = view;
        // The debouncing listener drops rapid repeat clicks, so quick taps do not open the stop
        // list several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchStops();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStopsActivity target = this.target;
        // A second unbind throws, since target is nulled before the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainerProgressBar = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;

        // The listener holds the activity, so it is removed along with the field references.
        viewSearchStops.setOnClickListener(null);
        viewSearchStops = null;
    }
}
