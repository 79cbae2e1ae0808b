/*
 * Wires CoachTrackerFragment to its layout. The constructor finds each required view by id,
 * assigns it to the fragment's matching field, and attaches debounced click listeners that call
 * the four tile handlers. ButterKnife's Utils lookups throw when a view is missing or has the
 * wrong type, and the quoted field or method description goes into the message. unbind reverses
 * all of this and may run only once.
 */
package com.syvino.nationalexpress.presentation.coachtracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.ObservableScrollView;

public class CoachTrackerFragment_ViewBinding implements Unbinder {
  private CoachTrackerFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the fragment has no fields
   * for the coach, stop or ticket tiles.
   */
  private View routeView;

  private View stopView;

  private View ticketView;

  private View coachView;

  @UiThread
  public CoachTrackerFragment_ViewBinding(final CoachTrackerFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.containerHeader = Utils.findRequiredViewAsType(source, R.id.containerHeader, "field 'containerHeader'", FrameLayout.class);
    target.containerTitles = Utils.findRequiredViewAsType(source, R.id.containerTitles, "field 'containerTitles'", LinearLayout.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleTop'", TextSwitcher.class);
    target.titleBottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'titleBottom'", TextSwitcher.class);
    // The route tile is both a field and a click target, so it is found once and cast separately
    // with castView.
    view = Utils.findRequiredView(source, R.id.coachtracker_route, "field 'mRoutesOption' and method 'onRouteClick'");
    target.mRoutesOption = Utils.castView(view, R.id.coachtracker_route, "field 'mRoutesOption'", ViewGroup.class);
    routeView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the next frame,
    // so a double tap opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onRouteClick();
      }
    });
    target.coachtrackerBookings = Utils.findRequiredViewAsType(source, R.id.coachtracker_bookings, "field 'coachtrackerBookings'", ViewGroup.class);
    target.upcomingJourneysContainer = Utils.findRequiredViewAsType(source, R.id.upcoming_journeys_container, "field 'upcomingJourneysContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.coachtracker_coach, "method 'onCoachClick'");
    coachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onCoachClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.coachtracker_stop, "method 'onStopClick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onStopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.coachtracker_ticket, "method 'onTicketClick'");
    ticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        target.onTicketClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachTrackerFragment target = this.target;
    // target is nulled before anything else is cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mObservableScrollView = null;
    target.containerHeader = null;
    target.containerTitles = null;
    target.titleTop = null;
    target.titleBottom = null;
    target.mRoutesOption = null;
    target.coachtrackerBookings = null;
    target.upcomingJourneysContainer = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer hold it.
    routeView.setOnClickListener(null);
    routeView = null;
    coachView.setOnClickListener(null);
    coachView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    ticketView.setOnClickListener(null);
    ticketView = null;
  }
}
