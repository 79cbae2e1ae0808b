/*
 * Holds a RecyclerView row with one text view, bound by Butter Knife, that showFooter either fills
 * with text or hides.
 */
package com.syvino.nationalexpress.presentation.booking.locations.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class LocationsFooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvFooter;

    public LocationsFooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void showFooter(String text, boolean visible) {

        // Hiding does not clear the text, and GONE frees the row's space; a recycled holder keeps
        // its old text until it is shown again.
        if(visible) {

            tvFooter.setVisibility(View.VISIBLE);
            tvFooter.setText(text);

        } else {

            tvFooter.setVisibility(View.GONE);
        }
    }
}
