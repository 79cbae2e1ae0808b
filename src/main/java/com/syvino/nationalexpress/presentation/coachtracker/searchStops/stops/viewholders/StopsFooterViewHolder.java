/*
 * Holds a footer row of the stops list and exposes its title text view, which ButterKnife binds in
 * the constructor so tvFooter is ready once the holder exists.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class StopsFooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvFooter;

    public StopsFooterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
