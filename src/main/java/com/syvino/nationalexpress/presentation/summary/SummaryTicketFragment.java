/*
 * Shows ticket key and value rows for lead passenger, ticket number and journey type, then one row
 * per price line and a summed total. newInstance stores the values in plain fields, turning null
 * strings into empty ones so setRow hides those rows. onCreateView binds the views and builds
 * every row in one pass.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import base.BaseFragment;

import java.util.List;
import java.util.Locale;

import model.PriceLine;

import app.util2.StringUtils;

public class SummaryTicketFragment extends BaseFragment {

    @BindView(R.id.lead_passenger) ViewGroup mViewLeadPassenger;
    @BindView(R.id.ticket_number) ViewGroup mViewTicketNumber;
    @BindView(R.id.journey_type) ViewGroup mViewJourneyType;
    @BindView(R.id.prices_container) ViewGroup mViewPricesContainer;
    @BindView(R.id.total_ticket) TextView mTvTotalTicket;

    String leadPassenger;
    String ticketNumber;
    String journeyType;
    List<PriceLine> tickets;

    /**
     * Only the exact string "0.00" becomes "Free", so "0" or "0.0" would be shown with the pound
     * prefix. Otherwise "12.50" becomes the pound string followed by "12.50".
     */
    private String formatPrice(String price) {

        if (price.equals("0.00")) {
            return "Free";
        } else {
            String poundsSymbol = getActivity().getString(R.string.pound);
            return poundsSymbol.concat(price);
        }

    }

    public static SummaryTicketFragment newInstance(String leadPassenger, String ticketNumber, String journeyType, List<PriceLine> tickets) {
        SummaryTicketFragment fragment = new SummaryTicketFragment();
        fragment.leadPassenger = StringUtils.nullToEmpty(leadPassenger);
        fragment.ticketNumber = StringUtils.nullToEmpty(ticketNumber);
        fragment.journeyType = StringUtils.nullToEmpty(journeyType);
        fragment.tickets = tickets;
        return fragment;
    }

    private void populateTicketInfo() {
        String leadPassengerText = getActivity().getString(R.string.ticket_summary_legends_leadPassenger);
        setRow(mViewLeadPassenger, leadPassengerText, StringUtils.capitalizeWords(leadPassenger));
        String ticketNumberText = getActivity().getString(R.string.ticket_summary_legends_ticketNumber);
        setRow(mViewTicketNumber, ticketNumberText, ticketNumber);
        String journeyTypeText = getActivity().getString(R.string.ticket_summary_legends_journeyType);
        setRow(mViewJourneyType, journeyTypeText, StringUtils.capitalize(journeyType));
        // With no price lines, no rows are added and the total keeps its layout text.
        if (tickets != null && !tickets.isEmpty()) {
            Float totalTicket = 0F;
            for (PriceLine ticket : tickets) {
                View ticketView = getLayoutInflater().inflate(R.layout.summary_ticket_info_item, null);
                // Prices are parsed as floats, so a non-numeric price throws
                // NumberFormatException. For example, 10.00 + 1.50 + 0.00 gives 11.5, which is
                // formatted below as "11.50".
                totalTicket += Float.valueOf(ticket.getPrice());
                setRow(ticketView, ticket.getLabel(), formatPrice(ticket.getPrice()));
                mViewPricesContainer.addView(ticketView);
            }
            // Locale.UK forces a dot as the decimal separator, which keeps the "0.00" match in
            // formatPrice working on every device locale.
            mTvTotalTicket.setText(formatPrice(String.format(Locale.UK, "%.02f", totalTicket)));
        }
    }

    /**
     * Each row view must contain item_key and item_value TextViews. An empty or null value hides
     * the whole row, and a non-empty one makes it visible again with ":" appended to the key.
     */
    private void setRow(View v, String key, String value) {
        if (value == null || value.isEmpty()) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            TextView keyTextView = v.findViewById(R.id.item_key);
            TextView valueTextView = v.findViewById(R.id.item_value);
            keyTextView.setText(key.concat(":"));
            valueTextView.setText(value);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_ticket_info_fragment, container, false);
        ButterKnife.bind(this, v);
        populateTicketInfo();
        return v;
    }
}
