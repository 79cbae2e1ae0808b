/*
 * Shows a searchable list of routes in a RecyclerView. setCoaches takes the full list, sorts it by
 * route number and copies it into the visible list, and filterCoaches rebuilds the visible list
 * from the full one for each search string. Binding and the item count read only the visible list.
 * Each row carries its Route as a view tag and sends taps to the listener given to the
 * constructor, so that listener can recover the tapped route from the view.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import android.graphics.Color;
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

class CoachesAdapter extends RecyclerView.Adapter<CoachesAdapter.ViewHolderRoute> {

    /**
     * Full set of routes as last passed to setCoaches; filtering reads it but never changes it.
     */
    private List<Route> allCoaches;
    /**
     * Routes shown now, in display order; getItemCount and onBindViewHolder index into this list,
     * so it must change only together with a notify call.
     */
    private List<Route> visibleCoaches;

    private View.OnClickListener clickListener;


    CoachesAdapter(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        this.visibleCoaches = new ArrayList<>();
        this.allCoaches = new ArrayList<>();
    }

    /**
     * Ranks routes whose route number, departure stop or arrival stop starts with the search text
     * ahead of routes where one of them only contains it, ignoring case, and drops the rest; each
     * group keeps the sorted order. Example, with no stop name matching: searching "20" puts route
     * "205" before route "020", though "020" sorts first.
     */
    void filterCoaches(String searchString){
        //Copy all coaches to visible array
        visibleCoaches.clear();
        visibleCoaches.addAll(allCoaches);

        // An empty search string leaves the full sorted list visible.
        if(searchString.isEmpty() == false){
            final List<Route> filteredStartsWith = new ArrayList<>();
            final List<Route> filteredContains = new ArrayList<>();


            for (Route route : visibleCoaches) {
                // The else-if is tested only when no field starts with the text, so each route
                // lands in at most one group.
                if(route.getRouteNumber().toLowerCase().startsWith(searchString.toLowerCase())
                        || route.getDepartureStop().toLowerCase().startsWith(searchString.toLowerCase())
                        || route.getArriveStop().toLowerCase().startsWith(searchString.toLowerCase())){
                    filteredStartsWith.add(route);
                } else if(route.getRouteNumber().toLowerCase().contains(searchString.toLowerCase())
                        || route.getDepartureStop().toLowerCase().contains(searchString.toLowerCase())
                        || route.getArriveStop().toLowerCase().contains(searchString.toLowerCase())){
                    filteredContains.add(route);
                }
            }

            // The copy made above served only as the loop source; it is now replaced by the two
            // groups in order.
            visibleCoaches.clear();
            visibleCoaches.addAll(filteredStartsWith);
            visibleCoaches.addAll(filteredContains);

        }

        notifyDataSetChanged();
    }

    /**
     * Tests the full list, not the visible one, so it stays true while a search hides every route.
     */
    boolean hasCoaches(){
        return  !allCoaches.isEmpty();
    }

    @Override
    public void onBindViewHolder(ViewHolderRoute holder, int position) {
        // position indexes the visible, filtered list, not the full one.
        Route route = visibleCoaches.get(position);

        // The tag lets the shared click listener read the Route off the tapped row view.
        holder.setItemData(route);
        holder.setRouteNumber(route.getRouteNumber());
        holder.setDepartureStop(route.getDepartureStop());
        holder.setArriveStop(route.getArriveStop());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse as a
        // color.
        holder.setRouteColor(route.getRouteColor());

    }

    @Override
    public ViewHolderRoute onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Passing false leaves adding the row to the RecyclerView, while parent still supplies the
        // layout parameters.
        View view = inflater.inflate(R.layout.coachtracker_route_item, parent, false);

        return new ViewHolderRoute(view);
    }

    /**
     * Keeps the caller's list itself and sorts it in place by route number, ignoring case.
     * visibleCoaches is a separate copy taken after the sort.
     */
    void setCoaches(List<Route> coaches){
        this.allCoaches = coaches;

        //Sort by route number
        Collections.sort(allCoaches, new Comparator<Route>() {
            @Override
            public int compare(Route route, Route t1) {
                return route.getRouteNumber().compareToIgnoreCase(t1.getRouteNumber());
            }
        });

        visibleCoaches = new ArrayList<>(allCoaches.size());
        visibleCoaches.addAll(allCoaches);

        // The visible list is now the whole list, so any filter applied before this call is no
        // longer shown.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return visibleCoaches.size();
    }


    class ViewHolderRoute extends RecyclerView.ViewHolder {

        @BindView(R.id.route_number)
        TextView routeNumber;

        @BindView(R.id.departure_stop)
        TextView departureStop;

        @BindView(R.id.arrive_stop)
        TextView arriveStop;


        ViewHolderRoute(View itemView) {
            super(itemView);

            // Fills the three text view fields; this must run before any of the setters below.
            ButterKnife.bind(this,itemView);
            // Every row shares one listener, which tells rows apart by the tag set in setItemData.
            itemView.setOnClickListener(clickListener);
        }

        void setRouteColor(String color){
            routeNumber.setTextColor(Color.parseColor(color));
        }

        void setItemData(Route route){
            itemView.setTag(route);
        }



        void setDepartureStop(String departureStop) {
            // Stops are shown upper-cased, while filterCoaches matches against the original
            // strings, so the display case has no effect on search.
            this.departureStop.setText(departureStop.toUpperCase());
        }

        void setArriveStop(String arriveStop) {
            this.arriveStop.setText(arriveStop.toUpperCase());
        }

        void setRouteNumber(String routeNumber) {
            this.routeNumber.setText(routeNumber);
        }
    }
}
