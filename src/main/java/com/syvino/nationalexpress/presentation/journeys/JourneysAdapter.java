/*
 * Renders TravelSummary journeys as rows under sticky date headers and passes taps on a row's info
 * view to a JourneySelectListener. getView recycles row views through a ViewHolder tag, fills in
 * times, duration, the fastest flag and the change count, then calls updateJourneyState to choose
 * price, sold-out or unavailable styling. isEnabled applies the same sold-out and unbookable test,
 * so the list does not treat those rows as clickable. The journey list is held by reference, not
 * copied.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import app.dto.TravelSummary;

import java.util.ArrayList;

import app.util2.DateTimeUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * TravelSummary rows for a sticky-header list. Consecutive rows whose getHeaderId values are equal share
 * one header showing that journey's header date.
 */
public class JourneysAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private FragmentActivity activity;
    /**
     * The inflater comes from the application-wide instance, not from the activity passed to the
     * constructor.
     */
    private LayoutInflater inflater =
            (LayoutInflater) NXApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    private ArrayList<TravelSummary> journeys;
    private int passengerCount;
    private JourneySelectListener listener;

    public JourneysAdapter (ArrayList<TravelSummary> journeys, int passengerCount, FragmentActivity activity, JourneySelectListener listener) {
        this.journeys = journeys;
        this.passengerCount = passengerCount;
        this.activity = activity;
        this.listener = listener;
    }

    @Override public int getCount() {
        return journeys.size();
    }

    @Override public Object getItem(int position) {
        return journeys.get(position);
    }

    /**
     * Row ids are just positions, so they do not stay stable when the list changes.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Chooses the price-area styling from stock and availability. The order matters: a journey
     * with zero stock shows as sold out even when getAvailable is true.
     */
    private void updateJourneyState(ViewHolder viewHolder, TravelSummary journey) {

        // getAvailableStock is unboxed to int here, so it must not be null.
        int availableSeats = journey.getAvailableStock();
        if (availableSeats == 0) {
            viewHolder.tvPriceNumber.setText(activity.getString(R.string.bookingEngine_journey_soldOut));
            viewHolder.tvPriceNumber.setTextColor(activity.getResources().getColor(R.color.darkGray));
            viewHolder.tvFrom.setVisibility(View.GONE);
            viewHolder.vLayerDisability.setVisibility(View.VISIBLE);

        } else if (journey.getAvailable() || TextUtils.isEmpty(journey.getUnbookableReason())) {

            // Reached when seats remain and the journey is either available or has an empty or
            // null unbookable reason; TextUtils.isEmpty treats null as empty.
            viewHolder.vLayerDisability.setVisibility(View.GONE);
            viewHolder.tvFrom.setVisibility(View.VISIBLE);
            viewHolder.tvPriceNumber.setText(activity.getString(R.string.pound) + journey.getFare().getNetPrice());
            viewHolder.tvPriceNumber.setTextColor(activity.getResources().getColor(android.R.color.black));

        } else {

            // The reason is matched case-insensitively. Only the two reasons below change the row;
            // any other reason changes nothing here.
            if (journey.getUnbookableReason().equalsIgnoreCase("Child Seat")) {
                viewHolder.tvPriceNumber.setText(activity.getString(R.string.bookingEngine_journey_unavailable));
                viewHolder.tvPriceNumber.setTextColor(activity.getResources().getColor(R.color.darkGray));
                viewHolder.tvFrom.setVisibility(View.GONE);
            } else if (journey.getUnbookableReason().equalsIgnoreCase("Seat Availability")) {
                // Example: with 3 available seats the remaining-seats format string receives 3,
                // and the price is still shown.
                String remainingSeats = String.format(activity.getString(R.string.bookingEngine_journey_remainingSeats), availableSeats);
                viewHolder.tvSeats.setText(remainingSeats);
                viewHolder.tvPriceNumber.setText(activity.getString(R.string.pound) + journey.getFare().getNetPrice());
                viewHolder.tvPriceNumber.setTextColor(activity.getResources().getColor(android.R.color.black));
            }

        }

    }

    @Override public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // A row view is inflated only when none is given for reuse. The holder is stored as
            // its tag, so reused views skip the lookups.
            view = inflater.inflate(R.layout.journey_item, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        TravelSummary journeyData = journeys.get(position);

        // Values are set on each bind because a recycled view still carries the previous journey's
        // state.
        viewHolder.flJourney.setVisibility(View.VISIBLE);
        viewHolder.tvHourDepar.setText(journeyData.getStartTime());
        viewHolder.tvHourArrive.setText(journeyData.getEndTime());

        updateJourneyState(viewHolder, journeyData);

        viewHolder.tvDuration.setText(DateTimeUtils.formatMinutes(journeyData.getDuration()));

        if (journeyData.getFastest()) {
            viewHolder.tvFastest.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFastest.setVisibility(View.GONE);
        }

        // Changes are legs minus one. 3 legs give "2 " plus the changes label. 1 leg gives 0 and
        // shows the direct label, and an empty leg list gives -1, which also shows direct.
        int changeCount = journeyData.getLegs().size() - 1;
        if (changeCount > 0) {
            viewHolder.tvLegs.setText(changeCount + " " + activity.getString(R.string.ticket_journey_changes));

        } else {
            viewHolder.tvLegs.setText(activity.getString(R.string.bookingEngine_journey_direct));
        }

        // A new listener is attached on every bind, so a recycled row reports the journey at its
        // current position.
        viewHolder.tvInfoJourney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JourneysAdapter.this.listener.onJourneySelected(journeys.get(position));
            }
        });

        return view;

    }

    /**
     * Header views are recycled the same way as rows; the text is the start date of the journey at
     * the given position.
     */
    @Override public View getHeaderView(int position, View view, ViewGroup parent) {
        HeaderViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.journey_item_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) view.getTag();
        }

        String dateString = journeys.get(position).getStartDate();
        viewHolder.tvDate.setText(dateString);

        return view;
    }

    /**
     * Day count is the grouping key; for example, rows with day counts 0, 0, 1 get two headers.
     */
    @Override public long getHeaderId(int i) {
        return journeys.get(i).getDayCount();
    }

    /**
     * Disabled when stock is zero, or when the journey is not available and has a non-empty
     * unbookable reason. This matches the sold-out and reason-based branches of
     * updateJourneyState.
     */
    @Override
    public boolean isEnabled(int position) {

        TravelSummary journey = journeys.get(position);

        if ((journey.getAvailableStock().intValue()==0) || ((!journey.getAvailable() && !TextUtils.isEmpty(journey.getUnbookableReason())))) {
            return false;
        } else {
            return true;
        }

    }

    class ViewHolder {
        @BindView(R.id.tvHourDepar)
        TextView tvHourDepar;
        @BindView(R.id.tvHourArrive)
        TextView tvHourArrive;
        @BindView(R.id.tvFrom)
        TextView tvFrom;
        @BindView(R.id.tvPriceNumber)
        TextView tvPriceNumber;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.tvFastest)
        TextView tvFastest;
        @BindView(R.id.tvLegs)
        TextView tvLegs;
        @BindView(R.id.infoJourney)
        TextView tvInfoJourney;
        @BindView(R.id.tvSeats)
        TextView tvSeats;
        @BindView(R.id.layerDisability)
        View vLayerDisability;
        @BindView(R.id.frameJourney)
        FrameLayout flJourney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder {
        @BindView(R.id.tvHeaderDate)
        TextView tvDate;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface JourneySelectListener {
        void onJourneySelected(TravelSummary journey);
    }
}
