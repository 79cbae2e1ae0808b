/*
 * Shows the coach-tracker home screen: a header with two switching titles, option tiles that open
 * search, ticket or web screens, and a list of the user's upcoming bookings. onCreateView binds
 * the views and disables the route tile. It then creates a TrackerPresenter, attaches itself as
 * the presenter's view, and calls init before loadBookings. The presenter later delivers tickets
 * through showBookings, which stops the refresh spinner, sorts the tickets and rebuilds one row
 * per ticket with addBookingView. Pull-to-refresh runs loadBookings again, and scrolling moves the
 * header and reports a scroll index to the hosting activity.
 */
package com.syvino.nationalexpress.presentation.coachtracker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.ObservableScrollView;
import com.syvino.nationalexpress.presentation.coachtracker.route.SearchRouteActivity;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.SearchStopsActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.SearchByTicketActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import app.listener.IndexListener;
import app.util2.AppUtils;
import app.util2.DateTimeUtils;
import app.util2.ViewHelper;

import base.BaseFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import model.JourneyLeg;
import model.JourneyStop;
import model.Ticket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the scroll view's listener and the refresh layout's listener; each
 * role is registered in onCreateView.
 */
public class CoachTrackerFragment extends BaseFragment implements TrackerPresenter.TrackerView,
        ObservableScrollView.OnScrollChangedListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scrollView)
    ObservableScrollView mObservableScrollView;

    @BindView(R.id.containerHeader)
    FrameLayout containerHeader;
    @BindView(R.id.containerTitles)
    LinearLayout containerTitles;

    @BindView(R.id.title_top)
    TextSwitcher titleTop;
    @BindView(R.id.title_bottom)
    TextSwitcher titleBottom;

    @BindView(R.id.coachtracker_route)
    ViewGroup mRoutesOption;

    @BindView(R.id.coachtracker_bookings)
    ViewGroup coachtrackerBookings;
    @BindView(R.id.upcoming_journeys_container)
    ViewGroup upcomingJourneysContainer;

    /**
     * Host activity, cast in onAttach; onScrolled does nothing while this is null.
     */
    private IndexListener callbacks;
    /**
     * Created anew in each onCreateView, and onRefresh calls it, so refreshing relies on the view
     * having been created.
     */
    TrackerPresenter presenter;

    /**
     * Returns the arrival date-time string of the first leg. Returns "" for a
     * null or empty list, and "" sorts before any non-empty key.
     */
    private String firstArrivalDateTime(List<JourneyLeg> legs) {
        return (legs == null || legs.isEmpty()) ? "" : legs.get(0).getArrival().getDateTime();
    }

    /**
     * Reads the JSON config string held by the Tracker singleton and returns the
     * "coachtracker.legacy.endpoint" value under "features". It returns "" when the config is
     * null, "features" is absent or JSON null, or the key is missing, because getString throws
     * JSONException and the catch keeps the default.
     */
    private String getLegacyEndpoint() {
        String mo2oConfigApp = Tracker.getInstance(getActivity()).getMo2oConfigApp();
        String endpoint = "";
        if (mo2oConfigApp != null) {
            try {
                JSONObject jsonRootObject = new JSONObject(mo2oConfigApp);
                if (!jsonRootObject.isNull("features")) {
                    JSONObject jsonFeatures = (JSONObject) jsonRootObject.get("features");
                    endpoint = jsonFeatures.getString("coachtracker.legacy.endpoint");
                }
            } catch (JSONException e) {

            }

        }
        return endpoint;
    }

    public static CoachTrackerFragment newInstance() {
        return new CoachTrackerFragment();
    }

    /**
     * Greys out a tile by finding its children under the names "title", "icon" and "description".
     * setEnabled(false) keeps taps from performing a click, so onRouteClick does not fire even
     * though the binding attached a listener.
     */
    private void disableOption(ViewGroup option, int icon, String text) {
        option.setEnabled(false);
        ((TextView) ViewHelper.findChild(option, "title"))
                .setTextColor(getActivity().getResources().getColor(R.color.lightGray));
        ((ImageView) ViewHelper.findChild(option, "icon")).setImageResource(icon);
        TextView description = ((TextView) ViewHelper.findChild(option, "description"));
        description.setTextColor(getActivity().getResources().getColor(R.color.lightGray));
        description.setText(text);
    }

    /**
     * Appends the zone in brackets when it is non-empty, so name "Leeds" and zone "2" give "Leeds
     * (2)". A null name yields "" even if a zone is set.
     */
    private String formatStopName(JourneyStop stop) {
        String zone = stop.getZone();
        if (zone != null && !zone.isEmpty()) {
            zone = " (" + zone + ")";
        } else {
            zone = "";
        }
        String name = "";
        if (stop.getName() != null) {
            name = stop.getName().concat(zone);
        }
        return name;
    }

    /**
     * Inflates one booking row and appends it to upcomingJourneysContainer. It returns early when
     * the fragment has no context, for example when a load finishes after the fragment has
     * detached.
     */
    private void addBookingView(Ticket ticket) {
        if (getContext() == null) {
            return;
        }
        View bookingItem = LayoutInflater.from(getActivity()).inflate(R.layout.tracker_booking_item, upcomingJourneysContainer, false);
        // The ticket is stored as the tag, so the listener reads it back from the clicked view and
        // passes it to InfoTicketActivity under "ticketDataKey".
        bookingItem.setTag(ticket);
        bookingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoTicketIntent = new Intent(getActivity(), InfoTicketActivity.class);
                infoTicketIntent.putExtra("ticketDataKey", (Ticket) view.getTag());
                startActivity(infoTicketIntent);
            }
        });
        // From and to start as empty stops and are replaced only when the outbound list has a
        // non-null first or last leg with a non-null stop. From is the first leg's departure and
        // to is the last leg's arrival, so legs A→B and B→C show A to C.
        JourneyStop fromStop = new JourneyStop();
        if (ticket.getOutboundLegs().size() > 0 && ticket.getOutboundLegs().get(0)!=null && ticket.getOutboundLegs().get(0).getDeparture()!=null) {
            fromStop = ticket.getOutboundLegs().get(0).getDeparture();
        }
        JourneyStop arrivalStop = new JourneyStop();
        if (ticket.getOutboundLegs().size() > 0 && ticket.getOutboundLegs().get(ticket.getOutboundLegs().size()-1)!=null && ticket.getOutboundLegs().get(ticket.getOutboundLegs().size()-1).getArrival() != null) {
            arrivalStop = ticket.getOutboundLegs().get(ticket.getOutboundLegs().size()-1).getArrival();
        }
        TextView tvFromOutValue = (TextView) bookingItem.findViewById(R.id.tvFromValue);
        tvFromOutValue.setText(formatStopName(fromStop));
        TextView tvToValue = (TextView) bookingItem.findViewById(R.id.tvToValue);
        tvToValue.setText(formatStopName(arrivalStop));
        TextView tvDateOutValue = (TextView) bookingItem.findViewById(R.id.tvDateOut);
        tvDateOutValue.setText(DateTimeUtils.formatDate(fromStop.getDateTime()));
        String departureDateTime = ticket.getOutboundLegs().get(0).getDeparture().getDateTime();
        try {

            // Adds the live-now icon once the current time is past the first outbound departure.
            // Any exception while parsing or comparing is caught, and the row is then left without
            // the icon.
            if (DateTimeUtils.isAfter(new Date(), DateTimeUtils.parseDateTime(departureDateTime).toDate())) {
                Drawable img = getResources().getDrawable(R.drawable.tracker_home_live_now);
                tvDateOutValue.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            }
        } catch (Exception e) {
        }
        TextView tvDateIn = (TextView) bookingItem.findViewById(R.id.tvDateIn);
        // The return date is shown only for tickets with return legs, taken from the first return
        // leg's departure. GONE rather than INVISIBLE also removes its space for single tickets.
        if (ticket.getReturnLegs() == null || ticket.getReturnLegs().isEmpty()) {
            tvDateIn.setVisibility(View.GONE);
        } else {
            tvDateIn.setVisibility(View.VISIBLE);
            tvDateIn.setText(DateTimeUtils.formatDate(ticket.getReturnLegs().get(0).getDeparture().getDateTime()));
        }
        upcomingJourneysContainer.addView(bookingItem);
    }

    /**
     * Opens the configured endpoint in WebViewActivity with a title and navigation enabled. When
     * no endpoint is configured, the tap does nothing.
     */
    @OnClick(R.id.coachtracker_coach)
    public void onCoachClick() {
        String url = getLegacyEndpoint();
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity()
                , WebViewActivity.class);
        intent.putExtra("url_webview", url);
        intent.putExtra("toolbar_text", getActivity().getString(R.string.coachTracker_trackYourCoach));
        intent.putExtra("navigation_enabled", true);
        startActivity(intent);
    }

    @OnClick(R.id.coachtracker_route)
    public void onRouteClick() {
        startActivity(new Intent(getActivity(), SearchRouteActivity.class));
    }

    @OnClick(R.id.coachtracker_stop)
    public void onStopClick() {
        startActivity(new Intent(getActivity(), SearchStopsActivity.class));
    }

    @OnClick(R.id.coachtracker_ticket)
    public void onTicketClick() {
        startActivity(new Intent(getActivity(), SearchByTicketActivity.class));
    }

    /**
     * Sorts the caller's list in place, then shows it. Sorting happens even for an empty list,
     * before visibility is decided.
     */
    private void showBookingsList(List<Ticket> tickets) {
        // Order by outbound time, or by return time once the outbound time has passed.
        Collections.sort(tickets, new Comparator<Ticket>() {
            @Override
            public int compare(Ticket ticket, Ticket t1) {
                // Each key is the first outbound leg's arrival time, not its departure. Once that
                // time is past, the first return leg's arrival is used instead, and a ticket with
                // no return legs then gets "" and sorts first. Keys are compared as strings
                // ignoring case, so they follow time order only when all date-time strings share
                // the same most-significant-first format.
                String firstKey = CoachTrackerFragment.this.firstArrivalDateTime(ticket.getOutboundLegs());
                if (DateTimeUtils.isAfter(new Date(), DateTimeUtils.parseDateTime(firstKey).toDate())) {
                    firstKey = CoachTrackerFragment.this.firstArrivalDateTime(ticket.getReturnLegs());
                }
                String secondKey = CoachTrackerFragment.this.firstArrivalDateTime(t1.getOutboundLegs());
                if (DateTimeUtils.isAfter(new Date(), DateTimeUtils.parseDateTime(secondKey).toDate())) {
                    secondKey = CoachTrackerFragment.this.firstArrivalDateTime(t1.getReturnLegs());
                }
                return firstKey.compareToIgnoreCase(secondKey);
            }
        });

        // An empty list hides the whole bookings section. Otherwise the old rows are removed
        // before rebuilding, so a refresh does not duplicate them.
        if (tickets.isEmpty()) {
            coachtrackerBookings.setVisibility(View.GONE);
        } else {
            coachtrackerBookings.setVisibility(View.VISIBLE);
            upcomingJourneysContainer.removeAllViews();
            for (Ticket ticket : tickets) {
                addBookingView(ticket);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coachtracker_fragment_layout, container, false);
        // Binding must come first because it fills every @BindView field used below.
        ButterKnife.bind(this, view);
        // A TextSwitcher builds its child TextViews from its factory, so the factory has to be set
        // before setText.
        titleTop.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return ViewHelper.createTopTitleView(getResources().getDimension(R.dimen.font_title_small), Color.WHITE, getActivity());
            }
        });
        titleTop.setText(this.getString(R.string.coachTracker_home_title_part1));

        titleBottom.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return ViewHelper.createBottomTitleView(getResources().getDimension(R.dimen.font_title_medium_lower), Color.WHITE, getActivity());
            }
        });
        titleBottom.setText(this.getString(R.string.coachTracker_home_title_part2));
        mObservableScrollView.setOnScrollChangedListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        disableOption(mRoutesOption, R.drawable.tracker_home_lupa_grande, getActivity().getString(R.string.coachTracker_comingSoon));
        // attachView comes first so results have a view to reach. init must precede loadBookings
        // because it creates the repository and loader that loadBookings uses.
        presenter = new TrackerPresenter();
        presenter.attachView(this);
        presenter.init();
        presenter.loadBookings();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // IndexListener.
        callbacks = (IndexListener) activity;
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the presenter delivers tickets through showBookings, which
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadBookings();
    }


    @Override
    public void onScrolled(int dx, int dy) {
        if (callbacks != null) {
            int scrollY = mObservableScrollView.getScrollY();
            // Parallax: header and titles follow the scroll at 80% speed.
            containerHeader.setTranslationY(scrollY * 0.8f);
            // With scrollY 100, both get translationY 80, so on screen they rise only 20 px while
            // the content rises 100.
            containerTitles.setTranslationY(scrollY * 0.8f);
            callbacks.onIndexChanged(AppUtils.getScrollIndex(scrollY));
        }
    }

    @Override
    public void showBookings(List<Ticket> bookings) {
        swipeRefreshLayout.setRefreshing(false);
        showBookingsList(bookings);
    }
}
