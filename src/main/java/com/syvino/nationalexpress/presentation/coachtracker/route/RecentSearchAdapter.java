/*
 * Shows stored recent searches as rows in a RecyclerView. setRecentSearches copies the given stops
 * into the adapter's own list and redraws. Each row shows a stop's code in the departure view and
 * its name in the arrival view, and sends taps to the listener from the constructor.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import app.dto.Stop;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchVH> {

    /**
     * Owned by the adapter; setRecentSearches replaces its contents rather than the reference, so
     * later changes to the caller's list do not show here.
     */
    List<Stop> recentSearches = new ArrayList<>();
    View.OnClickListener clickListener;

    public RecentSearchAdapter(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(RecentSearchVH holder, int position) {
        Stop recentStop = recentSearches.get(position);
        // The stop code goes to tvFrom and the stop name to tvTo; the activity's click handler
        // reads these two texts back as the departure and arrival of a new search.
        holder.setDeparture(recentStop.getStopCode());
        holder.setArrival(recentStop.getStopName());
    }

    @Override
    public RecentSearchAdapter.RecentSearchVH onCreateViewHolder(ViewGroup parent, int i) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.booking_recent_search_item, parent, false);

        return new RecentSearchVH(view);
    }

    public void setRecentSearches(List<Stop> items) {
        // Clearing before adding means an empty list empties the adapter.
        recentSearches.clear();
        recentSearches.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return recentSearches.size();

    }

    class RecentSearchVH extends RecyclerView.ViewHolder {


        @BindView(R.id.tvFrom)
        TextView departure;

        @BindView(R.id.tvTo)
        TextView arrival;


        RecentSearchVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rows carry no tag, so the listener must read the row's text views to know which
            // search was tapped.
            itemView.setOnClickListener(clickListener);
        }

        public void setArrival(String s) {
            arrival.setText(s);
        }

        public void setDeparture(String s) {
            departure.setText(s);


        }
    }
}
