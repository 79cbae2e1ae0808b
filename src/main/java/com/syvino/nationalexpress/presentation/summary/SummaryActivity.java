/*
 * Shows a journey summary in one of three modes chosen by the "summaryType" intent extra. SUMMARY
 * builds its content directly from the Booking in the extras. BOOKING loads a Ticket through a
 * ReviewPresenter and fills the screen in showDetail once the ticket arrives. INFO shows the legs
 * of a single TravelSummary. Each mode inflates its own layout, binds views with ButterKnife and
 * then adds journey, passenger and ticket fragments into fixed frame ids. Later actions such as
 * resend, share, wallet pass and travel info read the fields set in onCreate and showDetail, so in
 * BOOKING mode they depend on the ticket having been loaded first.
 */
package com.syvino.nationalexpress.presentation.summary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysSelectorListFragment;
import com.syvino.nationalexpress.presentation.summary.travelInfo.TravelInfoActivity;

import app.dto.Booking;
import app.dto.PriceQuote;
import app.dto.TravelSummary;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackinEventTransaction;
import com.syvino.nationalexpress.presentation.model.SelectedExtra;
import com.syvino.nationalexpress.utils.PkpassUtils;
import app.presenter.PresenterContract;
import app.presenter.ReviewListView;
import app.presenter.ReviewPresenter;
import app.util2.DateTimeUtils;
import app.util2.ShareHelper;

import model.JourneyLeg;
import model.LogEvent;
import model.PriceLine;
import model.Ticket;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ReviewListView for the presenter, which reports a loaded ticket through showDetail
 * and a finished resend through refresh; it also handles clicks for every button it wires itself.
 */
public class SummaryActivity extends NXActivity implements ReviewListView, View.OnClickListener {

    /**
     * Selects the layout, the toolbar style and the back and done behaviour; it is read from the
     * intent as a serializable extra.
     */
    public enum SummaryType { BOOKING, SUMMARY, INFO }

    /**
     * Chooses the section title and the list direction when a single journey is shown in INFO
     * mode.
     */
    public enum JourneyType {LEAVING, RETURNING}

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;

    /**
     * Looked up only in showBookingSummary, so only BOOKING mode can use refresh and
     * onResendClicked.
     */
    private ProgressBar resendProgressBar;

    /**
     * Created only by requestSummary, so it exists only in BOOKING mode; it is cast to
     * ReviewPresenter for the ticket calls.
     */
    private PresenterContract presenter;

    /**
     * Filled by showDetail; it stays null until the presenter delivers a ticket.
     */
    private Ticket summaryData;
    private Booking bookingData;
    private TravelSummary journeyData;
    private SummaryType summaryType;
    private JourneyType journeyType;
    /**
     * Set in onDestroy so that a ticket arriving after the activity is gone is ignored rather than
     * adding fragments to a dead screen.
     */
    private boolean destroyed;

    /**
     * Called only from showDetail, so the share handler, which reads summaryData, is wired only
     * after a ticket exists.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupLoyaltyView() {
        WebView webLoyalty = (WebView) findViewById(R.id.web_loyalty);
        webLoyalty.getSettings().setJavaScriptEnabled(true);
        // The HTML comes from a string resource and needs JavaScript enabled to run.
        webLoyalty.loadData(getString(R.string.summary_loyalty_script_android), "text/html", "UTF-8");

        Button buttonShare = (Button) findViewById(R.id.button_share);
        buttonShare.setOnClickListener(this);

        TextView importantInfo = (TextView) findViewById(R.id.important_info);
        importantInfo.setOnClickListener(this);
    }

    /**
     * The direction comes from the journeyType field rather than from the caller. In SUMMARY mode
     * that extra may be absent, and toSelectorDirection then falls back to OUTBOUND. The two
     * branches differ only in the last newInstance flag: INFO passes false and the other modes
     * pass true.
     */
    private void addJourneyFragment(TravelSummary journey, String journeyTypeName, String realtimeTag, @IdRes int viewId) {
        JourneysSelectorListFragment.JourneyDirection direction = toSelectorDirection(journeyType);
        if (summaryType == SummaryType.INFO) {
            // If newInstance rejects the legs with IllegalArgumentException, the target frame is
            // hidden instead of the screen failing.
            try {
                JourneysSelectorListFragment legFragment =
                        JourneysSelectorListFragment.newInstance(journey.getLegs(), journeyTypeName, direction, false, false);
                showFragment(legFragment, viewId, false);
            } catch (IllegalArgumentException e) { findViewById(viewId).setVisibility(View.GONE); }
        } else {
            try {
                JourneysSelectorListFragment realtimeFragment =
                        JourneysSelectorListFragment.newInstance(journey.getLegs(), journeyTypeName, direction, false, true);
                showFragment(realtimeFragment, viewId, false);
            } catch(IllegalArgumentException e) {
                findViewById(viewId).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used for legs taken from a loaded Ticket. It always passes OUTBOUND with both flags true,
     * including for the return legs, and it hides the frame when the legs are rejected.
     */
    private void addJourneyListFragment(List<JourneyLeg> journeyLegs, String journeyTypeName, @IdRes int viewId) {
        try {
            JourneysSelectorListFragment legFragment =
                    JourneysSelectorListFragment.newInstance(journeyLegs, journeyTypeName, JourneysSelectorListFragment.JourneyDirection.OUTBOUND, true, true);
            showFragment(legFragment, viewId, false);
        } catch (IllegalArgumentException e) {
            findViewById(viewId).setVisibility(View.GONE);
        }
    }

    private void addPassengersFragment(List<LogEvent> passengers) {
        showFragment(SummaryPassengersFragment.newInstance(passengers), R.id.framePassengers, false);
    }

    private void setupResendButton() {
        Button resendButton = (Button) findViewById(R.id.btResend);
        resendButton.setOnClickListener(this);
    }

    private void addTicketFragment(String leadPassenger, String ticketNumber, String journeyType, List<PriceLine> tickets) {
        SummaryTicketFragment ticketSummary =
                SummaryTicketFragment.newInstance(leadPassenger, ticketNumber, journeyType, tickets);
        showFragment(ticketSummary, R.id.frameTicket, false);
    }

    /**
     * The order matters. The layout must be set before ButterKnife binds, and binding must happen
     * before the toolbar uses mToolbar. requestSummary then shows the progress container until
     * showDetail hides it.
     */
    private void showBookingSummary(String title) {
        setContentView(R.layout.booking_summary_activity_layout);
        ButterKnife.bind(this);
        setupDoneToolbar(title);
        resendProgressBar = (ProgressBar) findViewById(R.id.pbResendLoading);
        requestSummary();
    }

    /**
     * Expects the "journeyTypeKey" extra, because calling equals on a null journeyType would
     * throw; anything other than LEAVING gets the returning title.
     */
    private void showJourneyInfo(String title) {
        setContentView(R.layout.info_summary_activity_layout);
        ButterKnife.bind(this);
        setupDoneToolbar(title);

        mContainerProgressBar.setVisibility(View.GONE);

        String journeyTitle;
        if (this.journeyType.equals(JourneyType.LEAVING)) {
            journeyTitle = getString(R.string.ticket_legend_leaving);
        } else {
            journeyTitle = getString(R.string.ticket_legend_returning);
        }

        addJourneyFragment(journeyData, journeyTitle, null, R.id.frameJourney1);
    }

    /**
     * Built synchronously from bookingData with no network call. The ticket rows reuse booking
     * fields: the booking reference fills the lead passenger row, the payment reference fills the
     * ticket number row, and the seat type's enum name fills the journey type row.
     */
    private void showSummary(String title) {
        setContentView(R.layout.toolbar_summary_activity_layout);
        ButterKnife.bind(this);
        setupBackToolbar(title);

        mContainerProgressBar.setVisibility(View.GONE);

        addJourneyFragment(bookingData.getOutboundSummary(), getString(R.string.ticket_legend_leaving), null, R.id.frameJourney1);
        if (hasReturnJourney()) {
            addJourneyFragment(bookingData.getReturnSummary(), getString(R.string.ticket_legend_returning), null, R.id.frameJourney2);
        }
        // The seat counts array must have 4 or 5 entries; any other length gives an empty list and
        // a total of 0.
        addPassengersFragment(createPassengerList(bookingData.getSeatCounts()));
        String leadPassenger = bookingData.getBookingReference();
        String ticketNumber = bookingData.getPaymentReference();
        String journeyType = bookingData.getSeatType().name();
        List<PriceLine> ticketPrices = createTicketList(null);
        addTicketFragment(leadPassenger, ticketNumber, journeyType, ticketPrices);
    }

    /**
     * Sends a sell transaction with the payment reference as tracking id, the basket total as
     * cost, a tax of 0 and the currency from resources. Only JSONException is caught, so a basket
     * total that is not numeric makes parseDouble throw NumberFormatException out of this method.
     */
    private void trackPurchaseEvent() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("sell", "Evento de compra nativa");
            TrackinEventTransaction event = new TrackinEventTransaction(ApplicationLifecycleController.Status.sell, this);
            event.getmJson().addProperty("sell", obj.getString("sell"));
            event.setmTrackingId(bookingData.getPaymentReference());
            event.setmAffiliation("app");
            event.setmCost(Double.parseDouble(bookingData.getBasket().getTotalPrice()));
            event.setmTax(0D);
            event.setmCurrency(getString(R.string.currency));
            event.execute();
        } catch (JSONException e) {
            // ignored
        }
    }

    /**
     * LEAVING maps to OUTBOUND and RETURNING maps to INBOUND; null maps to OUTBOUND.
     */
    private JourneysSelectorListFragment.JourneyDirection toSelectorDirection(JourneyType type) {
        if (type == JourneyType.LEAVING) {
            return JourneysSelectorListFragment.JourneyDirection.OUTBOUND;
        } else if (type == JourneyType.RETURNING) {
            return JourneysSelectorListFragment.JourneyDirection.INBOUND;
        }
        return JourneysSelectorListFragment.JourneyDirection.OUTBOUND;
    }

    /**
     * Turns counts into labelled entries by position. With 4 entries the order is adults, senior,
     * children, young persons. With 5 entries it is adults, senior, children, baby, disabled, and
     * the disabled label has no info suffix. For example, {2,1,0,0} yields four entries with
     * counts 2, 1, 0 and 0. Any other length returns an empty list.
     */
    private List<LogEvent> createPassengerList(int[] passengerCounts) {
        List<LogEvent> passengers = new ArrayList<>();
        if (passengerCounts.length == 4) {
            String adultsText = getString(R.string.passengerType_adults).concat(" ").concat(getString(R.string.home_selector_passengers_adults_info));
            passengers.add(new LogEvent(adultsText, passengerCounts[0]));

            String seniorText = getString(R.string.passengerType_senior).concat(" ").concat(getString(R.string.home_selector_passengers_senior_info));
            passengers.add(new LogEvent(seniorText, passengerCounts[1]));

            String childrenText = getString(R.string.passengerType_children).concat(" ").concat(getString(R.string.home_selector_passengers_children_info));
            passengers.add(new LogEvent(childrenText, passengerCounts[2]));

            String yngText = getString(R.string.passengerType_youngPersons).concat(" ").concat(getString(R.string.home_selector_passengers_young_persons_info));
            passengers.add(new LogEvent(yngText, passengerCounts[3]));
        } else if (passengerCounts.length == 5) {
            String adultsText = getString(R.string.passengerType_adults).concat(" ").concat(getString(R.string.home_selector_passengers_adults_info));
            passengers.add(new LogEvent(adultsText, passengerCounts[0]));

            String seniorText = getString(R.string.passengerType_senior).concat(" ").concat(getString(R.string.home_selector_passengers_senior_info));
            passengers.add(new LogEvent(seniorText, passengerCounts[1]));

            String childrenText = getString(R.string.passengerType_children).concat(" ").concat(getString(R.string.home_selector_passengers_children_info));
            passengers.add(new LogEvent(childrenText, passengerCounts[2]));

            String babyText = getString(R.string.passengerType_baby).concat(" ").concat(getString(R.string.home_selector_passengers_baby_info));
            passengers.add(new LogEvent(babyText, passengerCounts[3]));

            String disabledText = getString(R.string.passengerType_disabled);
            passengers.add(new LogEvent(disabledText, passengerCounts[4]));
        }
        return passengers;
    }

    /**
     * Reads only bookingData. It adds three fixed lines (ticket price, "Booking fee", "eTicket")
     * from the selected fare, then one line per basket extra in basket order. Prices stay strings,
     * and SummaryTicketFragment sums them.
     */
    private List<PriceLine> createTicketList(PriceQuote priceQuote) {
        List<PriceLine> priceLines = new ArrayList<>();
        String ticketsText = getString(R.string.ticket_summary_legends_tickets);
        priceLines.add(new PriceLine(ticketsText, bookingData.getSelectedFare().getPrice()));
        priceLines.add(new PriceLine("Booking fee", bookingData.getSelectedFare().getBookingFee()));
        priceLines.add(new PriceLine("eTicket", bookingData.getSelectedFare().getDistributionFee()));
        for (SelectedExtra extra : bookingData.getBasket().getExtras()) {
            priceLines.add(new PriceLine(extra.getName(), extra.getPrice()));
        }
        return priceLines;
    }

    /**
     * The presenter is initialised and this view attached before loadTicket, so the presenter has
     * a view to deliver the ticket to through showDetail.
     */
    private void requestSummary() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
        presenter = new ReviewPresenter();
        presenter.init();
        presenter.attachView(this);
        ((ReviewPresenter) presenter).loadTicket(bookingData.getPaymentReference(), bookingData.getPassenger().getEmail());
    }

    /**
     * True only when a return summary exists and has at least one leg. BOOKING mode also uses it
     * to decide whether to show the ticket's return legs.
     */
    private boolean hasReturnJourney() {
        return bookingData.getReturnSummary() != null && !bookingData.getReturnSummary().getLegs().isEmpty();
    }

    /**
     * The action bar title is blanked because the title is shown in the custom toolbar TextView.
     * The up arrow is routed through onBackPressed so the mode-specific back rules still apply.
     */
    private void setupBackToolbar(String title) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbarTitle.setText(title);
        mToolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
    }

    /**
     * Hides the up arrow; leaving goes through the done TextView, which onClick sends to
     * onClickDone.
     */
    private void setupDoneToolbar(String title) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbarTitle.setText(title);
        TextView done = findViewById(R.id.toolbar_done);
        done.setOnClickListener(this);
    }

    private void setupWalletButton() {
        Button passWalletBtn = findViewById(R.id.btPassWallet);
        passWalletBtn.setOnClickListener(this);
    }

    /**
     * Runs when the presenter delivers the ticket. The resend, wallet, share and info handlers are
     * wired only here, so none of them can run with summaryData still null. Whether return legs
     * are shown is decided from bookingData, not from the ticket.
     */
    @Override
    public void showDetail(Ticket ticket) {
        if (destroyed) { return; }
        this.summaryData = ticket;

        mContainerProgressBar.setVisibility(View.GONE);
        setupResendButton();
        setupWalletButton();

        addJourneyListFragment(summaryData.getOutboundLegs(), getString(R.string.ticket_legend_leaving), R.id.frameJourney1);
        if (hasReturnJourney()) {
            addJourneyListFragment(summaryData.getReturnLegs(), getString(R.string.ticket_legend_returning), R.id.frameJourney2);
        }
        addPassengersFragment(summaryData.getPassengers());
        addTicketFragment(summaryData.getLeadPassenger(), summaryData.getTicketNumber(), summaryData.getJourneyType(), summaryData.getTickets());
        setupLoyaltyView();
    }

    /**
     * Called after a resend finishes to hide the spinner shown by onResendClicked.
     */
    @Override
    public void refresh() {
        resendProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * After a purchase (BOOKING), back goes to the home screen instead of returning to the booking
     * flow.
     */
    @Override
    public void onBackPressed() {
        if (summaryType == SummaryType.BOOKING) { onClickDone(); }
        else { super.onBackPressed(); }
    }

    /**
     * The default branch handles any other id this activity registered, which is the wallet button
     * wired in setupWalletButton.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_done:
                onClickDone();
                break;
            case R.id.btResend:
                onResendClicked();
                break;
            case R.id.button_share:
                shareSummary();
                break;
            case R.id.important_info:
                openTravelInfo();
                break;
            default:
                requestStoragePermission();
                break;
        }
    }

    /**
     * INFO returns to the previous screen. The other modes start HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing HomeActivity in the
     * task.
     */
    public void onClickDone() {
        if (summaryType == SummaryType.INFO) { super.onBackPressed(); }
        else {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        }
    }

    /**
     * The "summaryType" extra is required: switching on a null enum throws NullPointerException.
     * Each mode also needs its own data extra, bookingDataKey for SUMMARY and BOOKING and
     * journeyDataKey for INFO.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) { bookingData = (Booking) extras.getSerializable("bookingDataKey"); }
        if (extras != null) { journeyData = (TravelSummary) extras.getSerializable("journeyDataKey"); }
        if (extras != null) { summaryType = (SummaryType) extras.getSerializable("summaryType"); }
        if (extras != null) { journeyType = (JourneyType) extras.getSerializable("journeyTypeKey"); }

        // Slide transitions exist only on API 21 and above, so older versions open without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
            getWindow().setEnterTransition(enterTransition);
        }
        switch (summaryType) {
            case SUMMARY:
                showSummary(getString(R.string.bookingEngine_summary_title));
                break;
            case BOOKING:
                showBookingSummary(getString(R.string.bookingEngine_summary_title));
                // Tracking runs after the screen is set up; it uses bookingData and does not wait
                // for the ticket.
                trackPurchaseEvent();
                break;
            default:
                showJourneyInfo(getString(R.string.bookingEngine_journeyInfo_title));
                break;
        }
    }

    /**
     * Origin is the first outbound leg's departure stop and destination is the last leg's arrival
     * stop. For example, with 3 legs it reads indices 0 and 2. An empty outbound leg list would
     * throw.
     */
    public void openTravelInfo() {
        Intent travelInfoIntent = new Intent(this, TravelInfoActivity.class);

        travelInfoIntent.putExtra("originId", bookingData.getOutboundSummary().getLegs().get(0).getDepartureStop().getId());
        int legCount = bookingData.getOutboundSummary().getLegs().size();
        travelInfoIntent.putExtra("destinationId", bookingData.getOutboundSummary().getLegs().get(legCount-1).getArrivalStop().getId());
        startActivity(travelInfoIntent);
    }

    /**
     * Does nothing while another Dexter request is in progress. The rationale callback simply
     * continues the request. Only WRITE_EXTERNAL_STORAGE is asked for, so exactly one distinct
     * granted name means it was granted, and the pass is then added for the loaded ticket.
     */
    public void requestStoragePermission() {
        if (!Dexter.isRequestOngoing()) {
            Dexter.checkPermissions(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) { token.continuePermissionRequest(); }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    List<String> grantedPermissions = new ArrayList<>();
                    for (PermissionGrantedResponse perm : report.getGrantedPermissionResponses()) {
                        if (!grantedPermissions.contains(perm.getPermissionName())) {
                            grantedPermissions.add(perm.getPermissionName());
                        }
                    }
                    if (grantedPermissions.size() == 1) {
                        PkpassUtils.addPassToWallet(SummaryActivity.this, summaryData.getTicketNumber(), bookingData.getPassenger().getEmail(), bookingData.getFareClass());
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Shows the spinner until the presenter calls refresh; it needs the presenter and summaryData
     * from BOOKING mode.
     */
    public void onResendClicked() {
        resendProgressBar.setVisibility(View.VISIBLE);
        ((ReviewPresenter) presenter).resendTicket(summaryData.getTicketNumber(), bookingData.getPassenger().getEmail());
    }

    /**
     * Fills the shared text template by replacing its placeholder strings with values from the
     * outbound legs. Origin and departure time come from the first leg, and destination and
     * arrival time come from the last leg; with 2 legs that means indices 0 and 1. The journey
     * time is computed from the raw date-time strings, and the result goes to the system share
     * sheet.
     */
    public void shareSummary() {
        String summaryBodyTxt = getString(R.string.summary_shareText);
        String origin = summaryData.getOutboundLegs().get(0).getDepartureStop().getName();
        DateTime departure = DateTimeUtils.parseIsoDateTime(summaryData.getOutboundLegs().get(0).getDepartureStop().getDateTime());
        String destination = summaryData.getOutboundLegs().get(summaryData.getOutboundLegs().size()-1).getArrivalStop().getName();
        DateTime arrival = DateTimeUtils.parseIsoDateTime(summaryData.getOutboundLegs().get(summaryData.getOutboundLegs().size()-1).getArrivalStop().getDateTime());
        String journeyTime = DateTimeUtils.getDurationText(summaryData.getOutboundLegs().get(0).getDepartureStop().getDateTime(), summaryData.getOutboundLegs().get(summaryData.getOutboundLegs().size()-1).getArrivalStop().getDateTime());

        summaryBodyTxt = summaryBodyTxt.replace(getString(R.string.summary_macro_locOrigin), origin);
        summaryBodyTxt = summaryBodyTxt.replace(getString(R.string.summary_macro_departureTime), DateTimeUtils.formatDayAtTime(departure));
        summaryBodyTxt = summaryBodyTxt.replace(getString(R.string.summary_macro_locDestiny), destination);
        summaryBodyTxt = summaryBodyTxt.replace(getString(R.string.summary_macro_arrivalTime), DateTimeUtils.formatDayAtTime(arrival));
        summaryBodyTxt = summaryBodyTxt.replace(getString(R.string.summary_macro_journeyTime), journeyTime);

        ShareHelper.shareText(this, summaryBodyTxt);
    }
}
