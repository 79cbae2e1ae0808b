/*
 * Holds one RecyclerView location row whose container, title and icon views Butter Knife binds;
 * render sets only the title text.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class LocationsItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.tvTitle)
    public TextView tvItem;

    @BindView(R.id.ivIcon)
    public Button btIcon;

    public LocationsItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void render(String title) {

        // The icon button and container are not changed here, so a recycled holder keeps their
        // earlier state unless some other code sets them.
        tvItem.setText(title);
    }
}
