/*
 * Turns a list of Ticket objects into RecyclerView rows showing the outbound route, date and
 * times, plus an optional return journey. setBookings replaces the list and redraws all rows.
 * onBindViewHolder takes the first leg's departure and the last leg's arrival for each direction,
 * formats them with DateTimeUtils, and stores the Ticket as the row's tag. Each holder registers
 * the constructor's listener on its row, so a click handler can read the Ticket back from the
 * clicked view's tag.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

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

import model.JourneyStop;
import model.Ticket;

import app.util2.DateTimeUtils;

/**
 * Adapter Bookings.
 */

public class PreviousBookingsAdapter extends RecyclerView.Adapter<PreviousBookingsAdapter.ViewHolderPrevious> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setBookings is called.
     */
    private List<Ticket> bookings = new ArrayList<>();

    private View.OnClickListener clickListener;

    public PreviousBookingsAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBookings(List<Ticket> bookings) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible
        // row from it.
        this.bookings = bookings;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderPrevious onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_journey_ticket_item, parent, false);
        return new ViewHolderPrevious(v);
    }

    /**
     * Returns "name (detail)", or just the name when detail is null or empty. For example, name
     * "Central" with detail "Stop 3" gives "Central (Stop 3)". A null name yields "" even when a
     * detail exists.
     */
    private String buildStationLabel(JourneyStop stop) {
        String detail = stop.getDetail();
        String suffix = detail != null && !detail.isEmpty() ? " (" + detail + ")" : "";
        return stop.getName() != null ? stop.getName() + suffix : "";
    }

    @Override
    public void onBindViewHolder(ViewHolderPrevious holder, int position) {
        Ticket ticket = bookings.get(position);

        // Each ticket needs at least one outbound leg. Index 0 gives the journey's start and the
        // last index its end: with three legs, the origin is leg 0's departure and the destination
        // is leg 2's arrival.
        JourneyStop out = ticket.getOutboundLegs().get(0).getDeparture();
        holder.fromValue.setText(buildStationLabel(out));
        JourneyStop arriveOut = ticket.getOutboundLegs().get(ticket.getOutboundLegs().size() - 1).getArrival();
        holder.toValue.setText(buildStationLabel(arriveOut));

        holder.dateOut.setText(DateTimeUtils.formatDisplayDate(out.getDateTime()));
        holder.hourDepartureOut.setText(DateTimeUtils.formatTimeOnly(out.getDateTime()));
        holder.hourArriveOut.setText(DateTimeUtils.formatTimeOnly(arriveOut.getDateTime()));

        if (ticket.getInboundLegs() == null || ticket.getInboundLegs().isEmpty()) {
            // Recycled views may still show a previous ticket's return journey
            holder.separator.setVisibility(View.GONE);
            holder.inboundJourneyLayout.setVisibility(View.GONE);
        } else {
            // Both views are set back to VISIBLE because a recycled holder may have been hidden
            // while showing a one-way ticket.
            holder.separator.setVisibility(View.VISIBLE);
            holder.inboundJourneyLayout.setVisibility(View.VISIBLE);
            JourneyStop in = ticket.getInboundLegs().get(0).getDeparture();
            JourneyStop arriveIn = ticket.getInboundLegs().get(ticket.getInboundLegs().size() - 1).getArrival();

            holder.dateIn.setText(DateTimeUtils.formatDisplayDate(in.getDateTime()));
            holder.hourDepartureIn.setText(DateTimeUtils.formatTimeOnly(in.getDateTime()));
            holder.hourArriveIn.setText(DateTimeUtils.formatTimeOnly(arriveIn.getDateTime()));
        }

        // PreviousBookingsActivity.onClick reads this tag, so it is set on every bind to match the
        // ticket at the current position.
        holder.itemView.setTag(ticket);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    /**
     * A non-static inner class, so its constructor can reach the adapter's clickListener.
     */
    class ViewHolderPrevious extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFromValue)
        TextView fromValue;
        @BindView(R.id.tvToValue)
        TextView toValue;
        @BindView(R.id.tvDateOut)
        TextView dateOut;
        @BindView(R.id.tvHourDeparOut)
        TextView hourDepartureOut;
        @BindView(R.id.tvHourArriveOut)
        TextView hourArriveOut;
        @BindView(R.id.tvDateIn)
        TextView dateIn;
        @BindView(R.id.viewSeparator)
        View separator;
        @BindView(R.id.inboundJourney)
        ViewGroup inboundJourneyLayout;
        @BindView(R.id.tvHourDeparIn)
        TextView hourDepartureIn;
        @BindView(R.id.tvHourArriveIn)
        TextView hourArriveIn;

        ViewHolderPrevious(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is fixed when the holder is created. Which ticket a click refers to
            // comes from the row's tag, not from the listener.
            itemView.setOnClickListener(clickListener);
        }
    }
}
