/*
 * Holds a RecyclerView header row with a title and an optional action button, both bound by Butter
 * Knife; bindHeader sets the title every time and shows the button only when an icon is given.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class LocationsHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvHeader;

    @BindView(R.id.ivIcon)
    public Button btAction;

    public LocationsHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHeader(String header, Drawable icon) {

        // A null icon hides the button with GONE, which frees its space; a non-null icon makes it
        // visible and replaces its background.
        if(icon != null) {

            btAction.setVisibility(View.VISIBLE);
            btAction.setBackgroundDrawable(icon);

        } else {

            btAction.setVisibility(View.GONE);
        }

        tvHeader.setText(header);
    }
}
