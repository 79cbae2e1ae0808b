/*
 * Binds SummaryTicketFragment's three info rows, its prices container and its total TextView by id
 * from the inflated view; each lookup fails if the view is missing or has the wrong type. unbind
 * nulls all five fields and, once target has been cleared, throws on any later call rather than
 * clearing twice.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class SummaryTicketFragment_ViewBinding implements Unbinder {
  private SummaryTicketFragment target;

  /**
   * Must run on the UI thread, and must run before populateTicketInfo, which writes into these
   * views.
   */
  @UiThread
  public SummaryTicketFragment_ViewBinding(SummaryTicketFragment target, View source) {
    this.target = target;

    target.mViewLeadPassenger = Utils.findRequiredViewAsType(source, R.id.lead_passenger, "field 'mViewLeadPassenger'", ViewGroup.class);
    target.mViewTicketNumber = Utils.findRequiredViewAsType(source, R.id.ticket_number, "field 'mViewTicketNumber'", ViewGroup.class);
    target.mViewJourneyType = Utils.findRequiredViewAsType(source, R.id.journey_type, "field 'mViewJourneyType'", ViewGroup.class);
    target.mViewPricesContainer = Utils.findRequiredViewAsType(source, R.id.prices_container, "field 'mViewPricesContainer'", ViewGroup.class);
    target.mTvTotalTicket = Utils.findRequiredViewAsType(source, R.id.total_ticket, "field 'mTvTotalTicket'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryTicketFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLeadPassenger = null;
    target.mViewTicketNumber = null;
    target.mViewJourneyType = null;
    target.mViewPricesContainer = null;
    target.mTvTotalTicket = null;
  }
}
