/*
 * Shows a list of terms in which each row displays a title and carries its description as a tag,
 * and tapping a row hands the title, description and position to the listener given at
 * construction. The row count comes from titles alone, so descriptions must hold at least as many
 * entries as titles, or onBindViewHolder fails on get for the extra rows.
 */
package com.syvino.nationalexpress.presentation.payment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import java.util.List;

public class TermsConditionDialogAdapter extends RecyclerView.Adapter<TermsConditionDialogAdapter.TermsAndConditionVH> {

    private OnTermClickListener listener;

    private List<String> titles;
    private List<String> descriptions;

    TermsConditionDialogAdapter(OnTermClickListener listener, List<String> titles, List<String> descriptions) {
        this.titles = titles;
        this.descriptions = descriptions;
        this.listener = listener;
    }

    @Override
    public TermsAndConditionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.term_condition_item, parent, false);

        return new TermsAndConditionVH(v);
    }

    @Override
    public void onBindViewHolder(TermsAndConditionVH holder, final int position) {
        holder.setTitle(titles.get(position));
        holder.setDescription(descriptions.get(position));

        // A fresh listener is set on each bind and replaces the one from the holder's previous
        // position, so a recycled row reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTermClick(titles.get(position), descriptions.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class TermsAndConditionVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        TermsAndConditionVH(View itemView) {
            super(itemView);
            // Fills the title field from itemView, and setTitle would hit a null field without it.
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            this.title.setText(title);
        }

        // The description is kept as the item view's tag.
        public void setDescription(String description) {
            itemView.setTag(description);
        }
    }

    public interface OnTermClickListener {
        void onTermClick(String title, String description, int position);
    }
}
