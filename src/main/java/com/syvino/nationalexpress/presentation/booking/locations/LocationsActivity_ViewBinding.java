/*
 * Wires LocationsActivity to its layout. Given the source view, the constructor looks up the
 * toolbar, the title text, the locations list, the progress container and the loading label, and
 * stores each one in the activity's matching field. Each lookup fails with the quoted description
 * if its id is missing or the view has another type.
 */
package com.syvino.nationalexpress.presentation.booking.locations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;

public class LocationsActivity_ViewBinding implements Unbinder {
    private LocationsActivity target;

    @UiThread
    public LocationsActivity_ViewBinding(LocationsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbarTitle'", TextView.class);
        target.mRecyclerLocations = Utils.findRequiredViewAsType(source, R.id.recyclerLocations, "field 'mRecyclerLocations'", RecyclerView.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mTvLoading'", TextView.class);
        target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
