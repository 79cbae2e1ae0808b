/*
 * Shows the user's bookings as one highlighted next-journey card and a list of upcoming journey
 * cards, or an empty-state panel when there are none. onCreateView creates and attaches a
 * MyBookingsPresenter and asks it to load bookings. The presenter calls back into showBookings,
 * which sorts the tickets, switches the containers and hands the first ticket to showNextJourney
 * and the rest to addUpcomingJourney. Both card builders share bindJourneyCard for the route, date
 * and time text and for the tap handler that opens the ticket. Pull-to-refresh and, in native
 * mode, each resume trigger another load, and showBookings turns off the refresh spinner.
 */
package com.syvino.nationalexpress.presentation.mybookings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.stopDetails.StopDetailsActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.SearchByTicketActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.mybookings.previousbookings.PreviousBookingsActivity;

import app.util2.DateTimeUtils;
import app.util2.StringUtils;

import base.BaseFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import model.FlightInfo;
import model.JourneyLeg;
import model.JourneyStop;
import model.Ticket;

import org.joda.time.DateTime;

import storage.preferences.AppPreferences;

public class MyBookingsFragment extends BaseFragment implements MyBookingsPresenter.MyBookingsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreateView; the refresh and resume paths use it, so they depend on the view
     * having been created first.
     */
    MyBookingsPresenter presenter;
    /**
     * Assigned at the end of onCreateView; onResume checks it for null before reading the native
     * flag.
     */
    private AppPreferences sessionManager;

    /**
     * These views are filled in by ButterKnife.bind in onCreateView and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.next_journey_container)
    ViewGroup nextJourneyContainer;

    @BindView(R.id.journeys_container)
    ViewGroup journeysContainer;

    @BindView(R.id.no_have_journeys_container)
    ViewGroup noHaveJourneysContainer;

    @BindView(R.id.upcoming_journeys_label)
    TextView upcomingJourneysLabel;

    @BindView(R.id.upcoming_journeys_container)
    ViewGroup upcomingJourneysContainer;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    public static MyBookingsFragment newInstance() {
        return new MyBookingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mybooking_fragment_layout, container, false);
        // Binding must come before the presenter loads, since showBookings writes to these bound
        // views.
        ButterKnife.bind(this, root);

        // start must run before loadBookings because it creates the repository and loader that
        // loadBookings uses; otherwise those fields are still null.
        presenter = new MyBookingsPresenter();
        presenter.attachView(this);
        presenter.start();
        presenter.loadBookings();

        swipeRefreshLayout.setOnRefreshListener(this);

        sessionManager = AppPreferences.getInstance(NXApplication.getInstance());
        return root;
    }

    @OnClick(R.id.retrieve_ticket_container)
    public void retrieveTicket() {
        Intent intent = new Intent(getActivity(), SearchByTicketActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.previous_booking_container)
    public void previousBooking() {
        Intent intent = new Intent(getActivity(), PreviousBookingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.book_now)
    public void bookNow() {
        // The fragment must be hosted by a HomeActivity for this cast to succeed.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        homeActivity.selectFirstTab();
    }

    @Override
    public void showBookings(final List<Ticket> tickets) {
        // Turns off the spinner that onRefresh turned on.
        swipeRefreshLayout.setRefreshing(false);
        // Once the outbound journey is over, the return journey decides the order
        Collections.sort(tickets, new Comparator<Ticket>() {
            @Override
            public int compare(final Ticket o1, final Ticket o2) {
                // Each ticket's sort key is its first outbound leg's arrival stamp, or its first
                // return leg's arrival stamp when DateTimeUtils.isAfterDayAndTime reports the
                // current time past that outbound arrival; for example, a ticket whose outbound
                // trip is finished but whose return is next week sorts by the return arrival,
                // after a ticket arriving tomorrow.
                String a = getFirstArrivalDateTime(o1.getOutboundLegs());
                if (DateTimeUtils.isAfterDayAndTime(new Date(), DateTimeUtils.parseIsoDateTime(a).toDate())) {
                    // With no return legs this becomes "", which compares lower than any non-empty
                    // stamp, so such a ticket sorts to the front.
                    a = getFirstArrivalDateTime(o1.getReturnLegs());
                }
                String b = getFirstArrivalDateTime(o2.getOutboundLegs());
                if (DateTimeUtils.isAfterDayAndTime(new Date(), DateTimeUtils.parseIsoDateTime(b).toDate())) {
                    b = getFirstArrivalDateTime(o2.getReturnLegs());
                }
                // Keys are compared as text, ignoring case, so the earliest stamp comes first only
                // while every stamp shares one ISO layout and offset.
                return a.compareToIgnoreCase(b);
            }
        });

        if (tickets.isEmpty()) {
            journeysContainer.setVisibility(View.GONE);
            noHaveJourneysContainer.setVisibility(View.VISIBLE);
        }
        else {
            noHaveJourneysContainer.setVisibility(View.GONE);
            journeysContainer.setVisibility(View.VISIBLE);
            // With a single ticket the whole upcoming section is hidden, because that ticket
            // becomes the next-journey card and nothing is left.
            if (tickets.size() == 1) {
                upcomingJourneysLabel.setVisibility(View.GONE);
                upcomingJourneysContainer.setVisibility(View.GONE);
            }
            else {
                upcomingJourneysLabel.setVisibility(View.VISIBLE);
                upcomingJourneysContainer.setVisibility(View.VISIBLE);
            }
            // remove(0) takes the earliest ticket out of the caller's list, so the loop below sees
            // only the rest; the list passed in is modified.
            showNextJourney(tickets.remove(0));
            if (!tickets.isEmpty()) {
                // Cleared before refilling so that a reload does not append duplicate cards.
                upcomingJourneysContainer.removeAllViews();
                for (Ticket ticket : tickets) {
                    addUpcomingJourney(ticket);
                }
            }
        }
    }

    /**
     * Returns the first leg's arrival date-time string. Returns "" for null or
     * empty legs.
     */
    private String getFirstArrivalDateTime(List<JourneyLeg> journeyLegs) {
        if (journeyLegs == null || journeyLegs.isEmpty()) {
            return "";
        }
        return journeyLegs.get(0).getArrivalStop().getDateTime();
    }

    /**
     * Joins the title with a bracketed subtitle: title "Central" and subtitle "Bay 4" give
     * "Central (Bay 4)". A null or empty subtitle adds nothing, and a null title yields "" even
     * when a subtitle exists.
     */
    private String formatStopName(JourneyStop journeyStop) {
        String subtitle = journeyStop.getSubtitle();
        subtitle = subtitle != null && !subtitle.isEmpty() ? " (".concat(subtitle).concat(")") : "";
        if (journeyStop.getTitle() != null) {
            return journeyStop.getTitle().concat(subtitle);
        }
        return "";
    }

    private void showNextJourney(Ticket ticket) {
        // getContext() is null once the fragment is detached, and in that case no card is drawn.
        Context context = getContext();
        if (context != null) {
            // Only one next-journey card is kept, so any earlier one is removed first.
            nextJourneyContainer.removeAllViews();
            // Inflated with the container for its layout params but not attached; addView at the
            // end attaches it.
            View layout = LayoutInflater.from(context).inflate(R.layout.journey_ticket_item, nextJourneyContainer, false);
            bindJourneyCard(ticket, layout);

            final ViewGroup headerContainer = layout.findViewById(R.id.departure_info);
            headerContainer.setVisibility(View.VISIBLE);

            // By default the header describes the outbound trip: the first leg's departure stop
            // and time, its flight code and number, and that stop's name.
            JourneyStop firstStop = ticket.getOutboundLegs().get(0).getDepartureStop();
            String departureDateTime = firstStop.getDateTime();
            String outboundArrival = ticket.getOutboundLegs().get(0).getArrivalStop().getDateTime();
            FlightInfo flightInfo = ticket.getOutboundLegs().get(0).getFlightInfo();
            // Code and number are joined with no separator, e.g. "AB" and "12" give "AB12".
            String busId = flightInfo.getCode().concat(flightInfo.getNumber());
            String station = formatStopName(firstStop);
            // Outbound journey already arrived: show the return journey instead
            if (DateTimeUtils.isAfterDayAndTime(new Date(), DateTimeUtils.parseIsoDateTime(outboundArrival).toDate())) {
                // The outbound row gets the live styling in either case. The header switches to
                // the return trip only when return legs exist; otherwise it keeps the outbound
                // details.
                styleOutboundTexts(layout.findViewById(R.id.outboundJourney));
                if (ticket.getReturnLegs().size() > 0) {
                    firstStop = ticket.getReturnLegs().get(0).getDepartureStop();
                    departureDateTime = firstStop.getDateTime();
                    flightInfo = ticket.getReturnLegs().get(0).getFlightInfo();
                    busId = flightInfo.getCode().concat(flightInfo.getNumber());
                    // The station text comes from the stop where the outbound trip ended, while
                    // firstStop, which the details button opens, is the return leg's departure
                    // stop.
                    station = formatStopName(ticket.getOutboundLegs().get(ticket.getOutboundLegs().size() - 1).getArrivalStop());
                }
            }

            // Countdown text from the current time, passed through formatIsoDateTime, to whichever
            // departure stamp was chosen above.
            String depInText = DateTimeUtils.getDurationText(DateTimeUtils.formatIsoDateTime(new DateTime()), departureDateTime);
            TextView depInTextView = headerContainer.findViewById(R.id.departure_in);
            depInTextView.setText(depInText);

            TextView busIdTextView = headerContainer.findViewById(R.id.bus_id);
            busIdTextView.setText(busId);

            String text = DateTimeUtils.formatTimeOnly(departureDateTime);

            TextView scheduledTextView = headerContainer.findViewById(R.id.scheduled);
            scheduledTextView.setText(text);

            final ViewGroup stopInfoContainer = layout.findViewById(R.id.departure_stop_info);
            stopInfoContainer.setVisibility(View.VISIBLE);

            TextView stationName = stopInfoContainer.findViewById(R.id.departure_station);
            stationName.setText(StringUtils.capitalizeWords(station));

            TextView button = stopInfoContainer.findViewById(R.id.stop_info_button);
            // The stop is stored in the tag and read back on click, so the listener opens the stop
            // chosen for this card.
            button.setTag(firstStop);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), StopDetailsActivity.class);
                    JourneyStop detailObject = (JourneyStop) view.getTag();
                    intent.putExtra("stopIdFromKey", detailObject.getId());
                    intent.putExtra("stopTitleFromKey", detailObject.getTitle());
                    intent.putExtra("stopSubtitleFromKey", detailObject.getSubtitle());
                    // Coordinates are sent as empty strings; only the id, title and subtitle come
                    // from the stop.
                    intent.putExtra("stopLatFromKey", "");
                    intent.putExtra("stopLonFromKey", "");
                    startActivity(intent);
                }
            });
            nextJourneyContainer.addView(layout);
        }

    }

    /**
     * Does not clear the container; showBookings does that before its loop.
     */
    private void addUpcomingJourney(Ticket ticket) {
        Context context = getContext();
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.journey_ticket_item, upcomingJourneysContainer, false);
            // Upcoming cards show only the route summary: the title, countdown header and
            // stop-info panel are hidden.
            TextView cardTitle = layout.findViewById(R.id.card_title);
            cardTitle.setVisibility(View.GONE);

            bindJourneyCard(ticket, layout);

            final ViewGroup headerContainer = layout.findViewById(R.id.departure_info);
            headerContainer.setVisibility(View.GONE);

            final ViewGroup stopInfoContainer = layout.findViewById(R.id.departure_stop_info);
            stopInfoContainer.setVisibility(View.GONE);

            upcomingJourneysContainer.addView(layout);
        }
    }

    /**
     * Marks an outbound row as under way by putting the live-now icon left of the date and greying
     * the departure, separator and arrival times. On the next-journey card both bindJourneyCard
     * and showNextJourney may call it, which only repeats the same styling.
     */
    private void styleOutboundTexts(ViewGroup outboundJourneyTexts) {
        TextView tvDateOut = outboundJourneyTexts.findViewById(R.id.tvDateOut);
        Drawable liveNowIcon = getResources().getDrawable(R.drawable.tracker_home_live_now);
        tvDateOut.setCompoundDrawablesWithIntrinsicBounds(liveNowIcon, null, null, null);

        TextView tvHourDeparOut = outboundJourneyTexts.findViewById(R.id.tvHourDeparOut);
        tvHourDeparOut.setTextColor(getResources().getColor(R.color.darkGray));

        TextView tvSeparatorOut = outboundJourneyTexts.findViewById(R.id.tvSeparatorOut);
        tvSeparatorOut.setTextColor(getResources().getColor(R.color.darkGray));

        TextView tvHourArriveOut = outboundJourneyTexts.findViewById(R.id.tvHourArriveOut);
        tvHourArriveOut.setTextColor(getResources().getColor(R.color.darkGray));
    }

    private void bindJourneyCard(Ticket ticket, View layout) {
        // The ticket travels in the card's tag and is put into the intent on tap, so Ticket
        // implements Parcelable or Serializable.
        layout.setTag(ticket);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), InfoTicketActivity.class);
                intent.putExtra("ticketDataKey", (Ticket) view.getTag());
                startActivity(intent);
            }
        });
        // An empty stop is used when the outbound list is empty or its first leg or departure stop
        // is null, so the text and time lookups below still have an object to read.
        JourneyStop from = new JourneyStop();
        if (ticket.getOutboundLegs().size() > 0 && ticket.getOutboundLegs().get(0) != null && ticket.getOutboundLegs().get(0).getDepartureStop() != null) {
            from = ticket.getOutboundLegs().get(0).getDepartureStop();
        }
        JourneyStop to = new JourneyStop();
        // The destination is the last outbound leg's arrival, which covers multi-leg trips: with
        // three legs it is the arrival of the leg at index 2.
        if (ticket.getOutboundLegs().size() > 0 && ticket.getOutboundLegs().get(ticket.getOutboundLegs().size() - 1) != null && ticket.getOutboundLegs().get(ticket.getOutboundLegs().size() - 1).getArrivalStop() != null) {
            to = ticket.getOutboundLegs().get(ticket.getOutboundLegs().size() - 1).getArrivalStop();
        }

        TextView tvOrigin = layout.findViewById(R.id.tvFromValue);
        tvOrigin.setText(formatStopName(from));

        TextView tvDestination = layout.findViewById(R.id.tvToValue);
        tvDestination.setText(formatStopName(to));

        TextView txtDate = layout.findViewById(R.id.tvDateOut);
        txtDate.setText(DateTimeUtils.formatDisplayDate(from.getDateTime()));

        TextView tvHourDepart = layout.findViewById(R.id.tvHourDeparOut);
        String depHour = DateTimeUtils.formatTimeOnly(from.getDateTime());
        tvHourDepart.setText(depHour);

        TextView tvHourArrive = layout.findViewById(R.id.tvHourArriveOut);
        String arrHour = DateTimeUtils.formatTimeOnly(to.getDateTime());
        tvHourArrive.setText(arrHour);

        // The return block is only ever made visible here; with no return legs its visibility
        // stays as the layout inflated it.
        if (ticket.getReturnLegs() != null && !ticket.getReturnLegs().isEmpty()) {
            layout.findViewById(R.id.viewSeparator).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.inboundJourney).setVisibility(View.VISIBLE);
            JourneyStop returnDep = ticket.getReturnLegs().get(0).getDepartureStop();
            // As on the outbound side, the return times run from the first leg's departure to the
            // last leg's arrival.
            JourneyStop returnArr = ticket.getReturnLegs().get(ticket.getReturnLegs().size() - 1).getArrivalStop();

            TextView txtInboundDate = layout.findViewById(R.id.tvDateIn);
            String retDate = DateTimeUtils.formatDisplayDate(returnDep.getDateTime());
            txtInboundDate.setText(retDate);

            TextView tvRetHourDepar = layout.findViewById(R.id.tvHourDeparIn);
            String retDepHour = DateTimeUtils.formatTimeOnly(returnDep.getDateTime());
            tvRetHourDepar.setText(retDepHour);

            TextView tvRetHourArrive = layout.findViewById(R.id.tvHourArriveIn);
            String retArrHour = DateTimeUtils.formatTimeOnly(returnArr.getDateTime());
            tvRetHourArrive.setText(retArrHour);
        }
        // The outbound row is styled as under way once DateTimeUtils reports the current time past
        // the outbound departure; showNextJourney applies the same styling based on the outbound
        // arrival instead.
        String departureDateTime = ticket.getOutboundLegs().get(0).getDepartureStop().getDateTime();
        if (DateTimeUtils.isAfterDayAndTime(new Date(), DateTimeUtils.parseIsoDateTime(departureDateTime).toDate())) {
            ViewGroup outboundJourney = layout.findViewById(R.id.outboundJourney);
            styleOutboundTexts(outboundJourney);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until showBookings turns it off.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadBookings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onCreateView has set sessionManager. When the native flag is set, every
        // resume reloads, including the first resume right after onCreateView's own load.
        if (sessionManager != null && sessionManager.isNative()) {
            presenter.loadBookings();
        }
    }
}
