/*
 * Shows one direction of a trip as a card. A header gives the first departure and last arrival, a
 * date line gives the number of changes, and one inflated row per leg gives times, duration,
 * service code and, when tracking is on, live-tracking and stop-info actions. newInstance builds a
 * TravelSummary from the legs and stores the options in fields that onCreateView reads after
 * binding. A stop-info tap shows a dialog of the leg's two stops through StopsInfoAdapter, whose
 * item taps come back to onClick here and open that stop's details screen.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.stopDetails.StopDetailsActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import app.dto.TravelSummary;
import app.util2.AlertFactory;
import app.util2.DateTimeUtils;

import model.FlightInfo;
import model.JourneyLeg;
import model.JourneyStop;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class JourneysSelectorListFragment extends JourneysSelectorFragment implements View.OnClickListener {
    @BindView(R.id.tvDateList) TextView mTvDateList;
    @BindView(R.id.journey_title) TextView mTvJourneyTitle;
  @BindView(R.id.journey_summary_container)
  ViewGroup journeySummaryContainer;
  @BindView(R.id.journey_container) ViewGroup mViewJourneyContainer;

  TravelSummary journey;
  JourneyDirection direction;
  String title;
  boolean trackingEnabled;
  /**
   * Defaults to true, so a fragment made with the plain constructor gets the tap-to-toggle header.
   */
  boolean collapsible = true;

  /**
   * Joins the title and a bracketed subtitle: title "Central" and subtitle "Stop 2" give "Central
   * (Stop 2)". A null title gives an empty string even when a subtitle exists, and a null stop
   * throws.
   */
  private String formatStopName(JourneyStop stop) {
    String suffix = (stop.getSubtitle() != null && !stop.getSubtitle().isEmpty() ? " (".concat(stop.getSubtitle()).concat(")") : "");
    return (stop.getTitle() != null ? stop.getTitle().concat(suffix) : "");
  }

  public enum JourneyDirection {
    OUTBOUND, INBOUND;
  }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.journeys_selector_list_fragment, container, false);
        ButterKnife.bind(this, rootView);

    if (collapsible) {
      journeySummaryContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The two levels drive an animator on each of the title's compound drawables. Collapsing
          // animates the level from 0 to -10000 and expanding runs it back, so the drawables
          // follow the container's visibility.
          int fromLevel = 0;
          int toLevel = 0;
          if (mViewJourneyContainer.getVisibility() == View.VISIBLE) {
            mViewJourneyContainer.setVisibility(View.GONE);
            fromLevel = 0;
            toLevel = -10000;
          } else {
            mViewJourneyContainer.setVisibility(View.VISIBLE);
            fromLevel = -10000;
            toLevel = 0;
          }
          Drawable[] drawables = mTvJourneyTitle.getCompoundDrawables();
          for (Drawable drawable : drawables) {
            if (drawable != null) {
              ObjectAnimator.ofInt(drawable, "level", fromLevel, toLevel).start();
            }
          }
        }
      });
    } else {
      // A non-collapsible card always shows its legs and drops the title's drawables, since no tap
      // handler will toggle them.
      mViewJourneyContainer.setVisibility(View.VISIBLE);
      mTvJourneyTitle.setCompoundDrawables(null, null, null, null);
    }
    mTvJourneyTitle.setText(title);

    // journey is set only by newInstance; without it the header and leg list stay empty.
    if (journey != null) {
      populateJourneys(journey);
      tintLocations();
    }
    return rootView;
    }

  /**
   * Null legs, title or direction are rejected with IllegalArgumentException. legs must be an
   * ArrayList at runtime because of the cast, otherwise a ClassCastException is thrown.
   */
  public static JourneysSelectorListFragment newInstance(List<JourneyLeg> legs, String title, JourneyDirection direction, boolean trackingEnabled, boolean collapsible) {
    if (legs == null || title == null || direction == null) {
      throw new IllegalArgumentException();
    }
    JourneysSelectorListFragment frg = new JourneysSelectorListFragment();
    frg.journey = new TravelSummary();
    frg.journey.setLegs((ArrayList<JourneyLeg>) legs);
    frg.journey.compute();
    frg.title = title;
    frg.trackingEnabled = trackingEnabled;
    frg.collapsible = collapsible;
    frg.direction = direction;
    return frg;
  }

  private void populateJourneys(TravelSummary journey) {
      // A null or empty leg list leaves the header values, date line and leg rows untouched.
      if (journey.getLegs() != null && !journey.getLegs().isEmpty()) {

      mTvFromValue.setText(formatStopName(journey.getLegs().get(0).getDeparture()));
      mTvToValue.setText(formatStopName(journey.getLegs().get(journey.getLegs().size() - 1).getArrival()));

      int legsCount = journey.getLegs().size();

      // One leg ends the date line with the direct label. Otherwise it shows legsCount - 1
      // changes: three legs give the start date, the separator, "2" and the changes label.
      if (legsCount == 1) {
        mTvDateList.setText(journey.getStartDate().concat(" ").concat(getString(R.string.ticket_separator)).concat(" ").concat(getString(R.string.bookingEngine_journey_direct)));
      } else {
        mTvDateList.setText(journey.getStartDate().concat(" ").concat(getString(R.string.ticket_separator)).concat(" ").concat(String.valueOf(legsCount - 1)).concat(" ").concat(getString(R.string.ticket_journey_changes)));
      }

      int counter = 1;

      for (JourneyLeg leg: journey.getLegs()) {
        // Each row is inflated without a parent and appended in leg order. This method only adds
        // rows and never removes earlier ones.
        View journeyView = getLayoutInflater().inflate(R.layout.journey_selector_list_route_fragment, null);

        TextView departureDate = (TextView) journeyView.findViewById(R.id.departure_date);

        // Departure and arrival times are both parsed from the leg's raw date-time string, then
        // formatted by DateTimeUtils.
        departureDate.setText(DateTimeUtils.formatTime(DateTimeUtils.parseDateTime(leg.getDeparture().getDateTime())));

        TextView departureLocation = (TextView) journeyView.findViewById(R.id.departure_location);
        departureLocation.setText(formatStopName(leg.getDeparture()));

        setLegDuration(journeyView, leg.getDeparture().getDateTime(), leg.getArrival().getDateTime());

        // The leg's FlightInfo must be non-null here, and again for the tag when tracking is on.
        setLegFlight(journeyView, leg.getFlightInfo());

        TextView arriveDate = (TextView) journeyView.findViewById(R.id.arrive_date);
        arriveDate.setText(DateTimeUtils.formatTime(DateTimeUtils.parseDateTime(leg.getArrival().getDateTime())));

        TextView arriveLocation = (TextView) journeyView.findViewById(R.id.arrive_location);
        arriveLocation.setText(formatStopName(leg.getArrival()));

        final TextView trackCoach = (TextView) journeyView.findViewById(R.id.track_coach);

        TextView stopsInfo = (TextView) journeyView.findViewById(R.id.stops_info);
        // With tracking on, each row offers live tracking and stop info. With it off, both actions
        // are hidden.
        if (trackingEnabled) {

          trackCoach.setVisibility(View.VISIBLE);
          trackCoach.setTag(leg.getFlightInfo().getNumber());
          trackCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Opens the web view only when a tracking URL exists. The current time, formatted by
              // DateTimeUtils, is appended to the URL, and the screen opens with no transition
              // animation.
              if (!TextUtils.isEmpty(leg.getTrackingUrl())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url_webview", leg.getTrackingUrl() + DateTimeUtils.formatTimestamp(DateTime.now()));
                intent.putExtra("toolbar_text", getActivity().getString(R.string.coachTracker_liveTracking));
                intent.putExtra("navigation_enabled", true);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
              }
            }
          });

          // The leg becomes the tag so onClick can read both of its stops when stops_info is
          // tapped.
          stopsInfo.setTag(leg);
          stopsInfo.setOnClickListener(this);

          // Once the leg's arrival is in the past, tracking is hidden but stop info stays.
          if (DateTimeUtils.isPast(leg.getArrival().getDateTime())) {
            trackCoach.setVisibility(View.GONE);
          }

        } else {
          trackCoach.setVisibility(View.GONE);
          stopsInfo.setVisibility(View.GONE);
        }

        ViewGroup changeCoachContainer = (ViewGroup)  journeyView.findViewById(R.id.change_coach_container);

        // counter starts at 1, so every row but the last shows the change-coach part: with three
        // legs, rows 1 and 2 show it and row 3 hides it.
        if (counter < legsCount) {
          changeCoachContainer.setVisibility(View.VISIBLE);
        } else {
          changeCoachContainer.setVisibility(View.GONE);
        }

        mViewJourneyContainer.addView(journeyView);


        counter++;
      }

    }
  }

  private void setLegDuration(View journeyView, String departureDate, String arrivalDate) {

    // The duration text is derived by DateTimeUtils from the two raw date strings.
    String tripDuration = DateTimeUtils.formatDuration(departureDate, arrivalDate);
    TextView duration = (TextView) journeyView.findViewById(R.id.leg_duration);
    duration.setText(tripDuration);
  }

  private void setLegFlight(View journeyView, FlightInfo flightInfo) {
    TextView flight = (TextView) journeyView.findViewById(R.id.leg_flight);
    // The text is the service label, a space, then code and number joined with no separator.
    flight.setText(getString(R.string.ticket_national_express).concat(" ").concat(flightInfo.getCode().concat(flightInfo.getNumber())));
  }


  /**
   * Builds a two-item list, departure first, and shows it in a dialog. The adapter gets this
   * fragment as its click listener, so a tapped stop returns to onClick.
   */
  private void showStopsInfo(JourneyStop from, JourneyStop to) {
    List<JourneyStop> data = new ArrayList<>();
    data.add(from);
    data.add(to);
    StopsInfoAdapter adapter = new StopsInfoAdapter(this, data);
    AlertFactory.showListDialog(getContext(), getString(R.string.ticket_actions_stopsInfo), adapter);
  }

  @Override
  public void onClick(View view) {
    Intent intent = null;
    // Any view other than stops_info is taken to be a dialog row, whose tag StopsInfoVH.bind sets
    // to its JourneyStop. It opens stop details with the stop's id, title and subtitle and empty
    // coordinates.
    if (view.getId() != R.id.stops_info) {
      JourneyStop stop = (JourneyStop)view.getTag();
      intent = new Intent(getActivity(), StopDetailsActivity.class);
      intent.putExtra("stopIdFromKey", stop.getId());
      intent.putExtra("stopTitleFromKey", stop.getTitle());
      intent.putExtra("stopSubtitleFromKey", stop.getSubtitle());
      intent.putExtra("stopLatFromKey", "");
      intent.putExtra("stopLonFromKey", "");
    } else {
      JourneyLeg leg = (JourneyLeg)view.getTag();
      showStopsInfo(leg.getDeparture(), leg.getArrival());
    }
    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * Needs an attached activity for getActivity. onCreateView calls it right after populateJourneys
   * when a journey exists.
   */
  void tintLocations() {
    mContainerLocations.setBackgroundColor(getActivity().getResources().getColor(android.R.color.white));
    mTvFromLabel.setTextColor(getActivity().getResources().getColor(R.color.darkGray));
    mTvToLabel.setTextColor(getActivity().getResources().getColor(R.color.darkGray));
    mTvFromValue.setTextColor(getActivity().getResources().getColor(android.R.color.black));
    mTvToValue.setTextColor(getActivity().getResources().getColor(android.R.color.black));
  }

}
