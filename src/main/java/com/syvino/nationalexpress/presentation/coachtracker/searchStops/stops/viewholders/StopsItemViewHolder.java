/*
 * Holds a single stop row (its title, an icon button and the enclosing container), all bound by
 * ButterKnife in the constructor; render sets only the title text.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class StopsItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvItem;
    @BindView(R.id.ivIcon)
    public Button btIcon;
    /**
     * Package-private, unlike the other fields, so only code in this package can reach it.
     */
    @BindView(R.id.container)
    RelativeLayout container;

    public StopsItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void render(String itemName) {
        this.tvItem.setText(itemName);
    }

}
