/*
 * Wires a MyBookingsFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and attaches click handlers that call retrieveTicket,
 * previousBooking and bookNow. unbind reverses this by nulling the fragment's fields and removing
 * the listeners, and it may be called only once.
 */
package com.syvino.nationalexpress.presentation.mybookings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyBookingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have been cleared.
   */
  private MyBookingsFragment target;

  /**
   * These three views are kept so that unbind can detach the click listeners set in the
   * constructor.
   */
  private View retrieveTicketView;

  private View previousBookingView;

  private View bookNowView;

  @UiThread
  public MyBookingsFragment_ViewBinding(final MyBookingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in its message, so a mismatched layout fails at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noHaveJourneysContainer = Utils.findRequiredViewAsType(source, R.id.no_have_journeys_container, "field 'noHaveJourneysContainer'", ViewGroup.class);
    target.journeysContainer = Utils.findRequiredViewAsType(source, R.id.journeys_container, "field 'journeysContainer'", ViewGroup.class);
    target.nextJourneyContainer = Utils.findRequiredViewAsType(source, R.id.next_journey_container, "field 'nextJourneyContainer'", ViewGroup.class);
    target.upcomingJourneysLabel = Utils.findRequiredViewAsType(source, R.id.upcoming_journeys_label, "field 'upcomingJourneysLabel'", TextView.class);
    target.upcomingJourneysContainer = Utils.findRequiredViewAsType(source, R.id.upcoming_journeys_container, "field 'upcomingJourneysContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.retrieve_ticket_container, "method 'retrieveTicket'");
    retrieveTicketView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retrieveTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_booking_container, "method 'previousBooking'");
    previousBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previousBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_now, "method 'bookNow'");
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookNow();
      }
    });
  }

  @Override
  public void unbind() {
    MyBookingsFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.noHaveJourneysContainer = null;
    target.journeysContainer = null;
    target.nextJourneyContainer = null;
    target.upcomingJourneysLabel = null;
    target.upcomingJourneysContainer = null;

    // Listeners are removed so these views no longer call into the fragment.
    retrieveTicketView.setOnClickListener(null);
    retrieveTicketView = null;
    previousBookingView.setOnClickListener(null);
    previousBookingView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
  }
}
