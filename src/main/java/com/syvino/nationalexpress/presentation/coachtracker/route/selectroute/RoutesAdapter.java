/*
 * Feeds a list of Route objects to a RecyclerView, one row per route showing its service name and
 * both end stops. The adapter starts with an empty list; setRoutes swaps in another, and the
 * caller must then notify the view. Each row view carries its Route as tag and all rows share one
 * click listener, so the listener learns which route was tapped by reading the tag of the clicked
 * view.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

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
import java.util.List;

import model.Route;

public class RoutesAdapter extends RecyclerView.Adapter<RoutesAdapter.ViewHolderRoute> {
    /**
     * Read by getItemCount and onBindViewHolder; replaced by reference in setRoutes, so the
     * caller's own list is what is shown.
     */
    private List<Route> routes;
    private View.OnClickListener itemClickListener;

    public RoutesAdapter(View.OnClickListener ocl) {
        itemClickListener = ocl;
        routes = new ArrayList<Route>();
    }

    @Override
    public void onBindViewHolder(ViewHolderRoute holder, int position) {
        Route item = routes.get(position);

        // Set on every bind because recycled holders move to new positions; without it a click
        // would report the route the row showed before.
        holder.setRoute(item);
        holder.setRouteNumber(item.getServiceName());
        holder.setDepartureStop(item.getFrom());
        holder.setArriveStop(item.getTo());
        holder.setRouteColor(item.getColor());
    }

    @Override
    public ViewHolderRoute onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.coachtracker_route_item, parent, false);
        ViewHolderRoute viewHolder = new ViewHolderRoute(v);
        return viewHolder;
    }

    /**
     * Does not notify the RecyclerView; callers follow with notifyDataSetChanged.
     */
    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    class ViewHolderRoute extends RecyclerView.ViewHolder {
        @BindView(R.id.route_number)
        TextView routeNumber;
        @BindView(R.id.departure_stop)
        TextView departureStop;
        @BindView(R.id.arrive_stop)
        TextView arriveStop;

        /**
         * The listener comes from the enclosing adapter, which is why this holder is an inner,
         * non-static class.
         */
        ViewHolderRoute(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(itemClickListener);
        }

        void setArriveStop(String stop) {
            // Stop names show in upper case, e.g. "leeds" becomes "LEEDS".
            arriveStop.setText(stop.toUpperCase());
        }

        void setRouteColor(String color) {
            // Color.parseColor takes a string such as "#FF0000" and throws
            // IllegalArgumentException on one it cannot parse.
            routeNumber.setTextColor(Color.parseColor(color));
        }

        void setDepartureStop(String stop) {
            departureStop.setText(stop.toUpperCase());
        }

        void setRoute(Route route) {
            this.itemView.setTag(route);
        }

        void setRouteNumber(String number) {
            routeNumber.setText(number);
        }
    }
}
