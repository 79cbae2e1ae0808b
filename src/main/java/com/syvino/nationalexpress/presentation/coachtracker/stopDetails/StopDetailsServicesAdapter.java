/*
 * Shows each ServiceRoute at the stop as one row: the service name in its own color, running
 * hours, from and to stops, scheduled and expected times, and an arrow. Rows are inflated and
 * bound through ViewHolder, and each bind resets or hides the row's fields because recycled
 * holders keep the previous row's state. When clickable is true, tapping a row hands its route to
 * OnServiceClickListener; otherwise the arrow is hidden and rows get no click listener.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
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

import model.ServiceRoute;

import app.util2.DateTimeUtils;

public class StopDetailsServicesAdapter extends RecyclerView.Adapter<StopDetailsServicesAdapter.ViewHolder> {

    /**
     * Implemented by StopDetailsActivity, which opens the service details for the tapped route.
     */
    public interface OnServiceClickListener {
        void onServiceClick(ServiceRoute route);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemCoachTrackerService)
        public View container;
        @BindView(R.id.service_number)
        public TextView mServiceNumber;
        @BindView(R.id.service_hour)
        public TextView mServiceHour;
        @BindView(R.id.departure_stop)
        public TextView mDepartureStop;
        @BindView(R.id.arrive_stop)
        public TextView mArriveStop;
        @BindView(R.id.service_scheduled_arrive_title)
        public TextView scheduledArriveTitle;
        @BindView(R.id.service_scheduled_arrive)
        public TextView scheduledArrive;
        @BindView(R.id.service_scheduled_departure_title)
        public TextView scheduledDepartureTitle;
        @BindView(R.id.service_scheduled_departure)
        public TextView scheduledDeparture;
        @BindView(R.id.service_expected_arrive_title)
        public TextView expectedArriveTitle;
        @BindView(R.id.service_expected_arrive)
        public TextView expectedArrive;
        @BindView(R.id.service_expected_departure_title)
        public TextView expectedDepartureTitle;
        @BindView(R.id.service_expected_departure)
        public TextView expectedDeparture;
        @BindView(R.id.service_arrow)
        public View serviceArrow;

        /**
         * Taken from the inflated layout so rows without a color code can go back to the original
         * colors after the holder showed a custom one.
         */
        private final ColorStateList mServiceNumberDefaultColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mServiceNumberDefaultColors = mServiceNumber.getTextColors();
        }
    }

    private Context context;
    private List<ServiceRoute> services;
    private OnServiceClickListener listener;
    /**
     * Fixed for the adapter's lifetime, so either all rows are clickable or none are.
     */
    private boolean clickable;

    public StopDetailsServicesAdapter(Context context, List<ServiceRoute> services , boolean clickable, OnServiceClickListener listener) {
        this.context = context;
        this.services = services;
        this.listener = listener;
        this.clickable = clickable;
    }

    /**
     * Held across binds, so a null route keeps the color set for the last non-null route bound
     * before it.
     */
    private int expectedColor;

    @Override
    public void onBindViewHolder(StopDetailsServicesAdapter.ViewHolder viewHolder, int position) {
        final ServiceRoute route = services.get(position);

        // A null route skips every text update and leaves what the recycled holder showed, but the
        // arrow and click setup below still run.
        if (route != null) {

            // A blank value clears the view's text.
            if (!TextUtils.isEmpty(route.getFrom())) {
                viewHolder.mDepartureStop.setText(route.getFrom());
            } else {
                viewHolder.mDepartureStop.setText("");
            }

            if (!TextUtils.isEmpty(route.getTo())) {
                viewHolder.mArriveStop.setText(route.getTo());
            } else {
                viewHolder.mArriveStop.setText("");
            }

            if (!TextUtils.isEmpty(route.getServiceName())) {
                viewHolder.mServiceNumber.setText(route.getServiceName());

                // if we have color code, lets set it
                if (!TextUtils.isEmpty(route.getColorCode())) {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything it cannot parse.
                    viewHolder.mServiceNumber.setTextColor(Color.parseColor(route.getColorCode()));
                } else {
                    viewHolder.mServiceNumber.setTextColor(viewHolder.mServiceNumberDefaultColors);
                }

                viewHolder.mServiceNumber.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mServiceNumber.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(route.getHours())) {
                // For example, hours "2" shows as "2 " followed by the ticket_shortHours string;
                // blank hours hide the view.
                viewHolder.mServiceHour.setText(route.getHours() + " " +
                        context.getString(R.string.ticket_shortHours));
                viewHolder.mServiceHour.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mServiceHour.setVisibility(View.GONE);
            }

            // isScheduled shows all four time titles and both arrival values; the departure values
            // below stay visible either way and are empty when missing.
            viewHolder.scheduledArriveTitle.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);
            viewHolder.scheduledDepartureTitle.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);
            viewHolder.expectedArriveTitle.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);
            viewHolder.expectedDepartureTitle.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);

            viewHolder.scheduledArrive.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);
            viewHolder.expectedArrive.setVisibility(route.isScheduled() ? View.VISIBLE : View.GONE);

            String departureScheduled  = "";
            if (!TextUtils.isEmpty(route.getScheduledDeparture())) {
                departureScheduled = DateTimeUtils.formatIsoTime(route.getScheduledDeparture());
            }
            viewHolder.scheduledDeparture.setText(departureScheduled);

            String departureExpected = "";
            if (!TextUtils.isEmpty(route.getExpectedDeparture())) {
                departureExpected = DateTimeUtils.formatIsoTime(route.getExpectedDeparture());
            }
            viewHolder.expectedDeparture.setText(departureExpected);

            // Arrival times are filled only for scheduled routes; for the rest their views were
            // hidden above, so old text is not seen.
            if(route.isScheduled()){
              String arrivalScheduled = "";
              if (!TextUtils.isEmpty(route.getScheduledArrive())) {
                arrivalScheduled = DateTimeUtils.formatIsoTime(route.getScheduledArrive());
              }
              viewHolder.scheduledArrive.setText(arrivalScheduled);

              String expectedArrive = "";
              if (!TextUtils.isEmpty(route.getExpectedArrive())) {
                expectedArrive = DateTimeUtils.formatIsoTime(route.getExpectedArrive());
              }
              viewHolder.expectedArrive.setText(expectedArrive);

            }

        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout is the same
        // whether clickable or not.
        viewHolder.serviceArrow.setVisibility(clickable ? View.VISIBLE : View.INVISIBLE);
        viewHolder.serviceArrow.setClickable(clickable);
        if (clickable) {
            // The listener captures this row's route, and listener is checked for null only when
            // the row is tapped.
            viewHolder.container.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onServiceClick(route);
                            }
                        }
                    }
            );
        }
        if(route != null) {
            // Delayed routes show expected times in red and others in black; scheduled times keep
            // their layout color.
            if(route.isDelayed())
                expectedColor = context.getResources().getColor(R.color.red);
            else expectedColor = context.getResources().getColor(android.R.color.black);
        }
        viewHolder.expectedArrive.setTextColor(expectedColor);
        viewHolder.expectedDeparture.setTextColor(expectedColor);
    }

    @Override
    public StopDetailsServicesAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.coachtracker_service_route_item, viewGroup, false);

        ViewHolder viewHolder = new StopDetailsServicesAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // services must be non-null; the activity passes stop.getServices() straight in.
        return services.size();
    }

}
