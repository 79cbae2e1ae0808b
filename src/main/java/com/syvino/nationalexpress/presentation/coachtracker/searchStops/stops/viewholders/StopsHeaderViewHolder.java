/*
 * Holds a section header row with a title and an optional action button, both bound by ButterKnife
 * when the holder is constructed.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

public class StopsHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvHeader;
    @BindView(R.id.ivIcon)
    public Button btAction;

    public StopsHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * A non-null icon becomes the button's background and makes the button visible; null hides the
     * button with GONE so it takes no space. The title is set in both cases, so bindHeader(name,
     * null) shows only the text.
     */
    public void bindHeader(String headerName,@Nullable Drawable icon) {
        if(icon!=null) {
            this.btAction.setVisibility(View.VISIBLE);
            this.btAction.setBackgroundDrawable(icon);
        }
        else
            this.btAction.setVisibility(View.GONE);
        this.tvHeader.setText(headerName);
    }
}
