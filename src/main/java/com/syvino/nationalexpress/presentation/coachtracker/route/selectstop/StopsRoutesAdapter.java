/*
 * Shows a list of stop names drawn from routes, with a case-insensitive search filter. setStops
 * builds a sorted, duplicate-free master list and resets the shown list to it. filterStops
 * rebuilds the shown list from the master list, and the RecyclerView reads only the shown list.
 * Every row's name view reports clicks to the listener given to the constructor.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectstop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Route;

public class StopsRoutesAdapter extends RecyclerView.Adapter<StopsRoutesAdapter.ViewHolderStop> {
    /**
     * allStops is the full sorted list; displayedStops is the possibly filtered subset that
     * adapter positions refer to.
     */
    private List<String> allStops;
    private List<String> displayedStops;
    private View.OnClickListener clickListener;
    public StopsRoutesAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        displayedStops = new ArrayList<>();
        allStops = new ArrayList<>();

    }

    @Override
    public ViewHolderStop onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.coachtracker_stop_item, parent, false);
        ViewHolderStop viewHolder = new ViewHolderStop(view);
        return viewHolder;
    }

    class ViewHolderStop extends RecyclerView.ViewHolder {
        @BindView(R.id.stop_name)
        TextView stopName;

        ViewHolderStop(View v) {
            super(v);
            ButterKnife.bind(this, v);
            stopName.setOnClickListener(clickListener);
        }

        void bindStopName(String name) {
            stopName.setText(name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderStop holder, int position) {
        holder.bindStopName(displayedStops.get(position));
    }

    /**
     * Starting from the full list, prefix matches come first and other substring matches after,
     * each keeping the sorted order. Example: stops Abbey Bath, Bath, Bristol with query ba give
     * Bath, Abbey Bath, and Bristol is dropped.
     */
    void filterStops(String query) {
        displayedStops.clear();
        displayedStops.addAll(allStops);
        // An empty query leaves the full list shown.
        if(!query.isEmpty()) {
            List<String> startWithFilter = new ArrayList<>();
            List<String> containStopsFilter = new ArrayList<>();
            for (String stopName : displayedStops) {
                if (stopName.toLowerCase().startsWith(query.toLowerCase())) {
                    startWithFilter.add(stopName);
                } else {
                    if (stopName.toLowerCase().contains(query.toLowerCase())) {
                        containStopsFilter.add(stopName);
                    }
                }
            }
            displayedStops.clear();
            displayedStops.addAll(startWithFilter);
            displayedStops.addAll(containStopsFilter);
        }
        notifyDataSetChanged();
    }

    public boolean hasStops() {
        return !allStops.isEmpty();
    }

    /**
     * Takes departure names when from is true and arrival names otherwise, skips repeats and sorts
     * ignoring case; routes A to B and A to C with from true give just A. Any active filter is
     * discarded, and the caller must notify the adapter.
     */
    public void setStops(List<Route> stops, boolean from) {
        allStops = new ArrayList<>();
        for(Route route: stops) {
            String stopName;
            if (from) {
                stopName = route.getDepartureName();
            } else {
                stopName = route.getArrivalName();
            }
            if (!allStops.contains(stopName)) {
                allStops.add(stopName);
            }
        }
        Collections.sort(allStops, new Comparator<String>() {
            @Override
            public int compare(String stopName1, String stopName2) {
                return stopName1.compareToIgnoreCase(stopName2);
            }
        });
        displayedStops.clear();
        displayedStops.addAll(allStops);
    }

    @Override
    public int getItemCount() {
        return displayedStops.size();
    }
}
