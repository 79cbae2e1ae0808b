/*
 * Shows one coach ticket passed in through the intent and offers three actions on it. onCreate
 * reads the serialized Ticket under "ticketDataKey". It then fills in the ticket number, a QR
 * image, and fragments for the outbound and inbound legs, the passengers and the ticket summary.
 * The button handlers all reuse that same ticketData. The wallet action builds a pass from its
 * number, email and trip type. Sharing fills a text template from the first and last outbound
 * stops. Repeat booking packs origin, destination, journey type and passenger counts into a
 * PassengerGroup and returns to HomeActivity with it.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysSelectorListFragment;
import com.syvino.nationalexpress.presentation.summary.SummaryPassengersFragment;
import com.syvino.nationalexpress.presentation.summary.SummaryTicketFragment;
import com.syvino.nationalexpress.utils.PkpassUtils;

import app.dto.Passenger;
import app.dto.PassengerGroup;

import java.util.ArrayList;
import java.util.List;

import model.JourneyStop;
import model.LogEvent;
import model.Ticket;

import org.joda.time.DateTime;

import storage.preferences.AppPreferences;

import app.util2.AppUtils;
import app.util2.BookingUtils;
import app.util2.DateTimeUtils;
import app.util2.ShareHelper;

public class InfoTicketActivity extends NXActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    @BindView(R.id.ticket_number)
    TextView mTicketNumber;

    @BindView(R.id.ticket_qr)
    ImageView mQrCode;

    @BindView(R.id.frameJourney1)
    FrameLayout mFrameJourneyOutbound;

    @BindView(R.id.frameJourney2)
    FrameLayout mFrameJourneyInbound;

    /**
     * Ticket received from the launching activity; it stays null if the intent had no extras, and
     * populateTicketViews and every click handler require it to be set.
     */
    Ticket ticketData;

    /**
     * Read only by onClickRepeatTicket to check whether the user is logged in; it is assigned at
     * the end of onCreate, after the views are populated.
     */
    private AppPreferences sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.coachtracker_info_ticket_layout);

        // The slide-in enter transition is applied only where the window transition API exists,
        // API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
            getWindow().setEnterTransition(enterTransition);
        }

        // Binding must come before setupToolbar and populateTicketViews, because both use the
        // bound views.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The key must match the one SearchByTicketActivity.showTicket uses when it starts
            // this activity.
            this.ticketData = (Ticket) extras.getSerializable("ticketDataKey");
        }
        this.setupToolbar();
        this.populateTicketViews();

        sessionManager = AppPreferences
                .getInstance(NXApplication.getInstance());
    }

    /**
     * Below API 33 the pass is added only after WRITE_EXTERNAL_STORAGE is granted; from API 33 on
     * it is added straight away. In both paths the trip type comes from the upper-cased ticket
     * type through parseTripType.
     */
    @OnClick(R.id.btPassWallet)
    public void onClickWallet() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            addToWalletWithPermission();
        } else {
            PkpassUtils.addPassToWallet(
            this,
                ticketData.getTicketNumber(),
                ticketData.getEmail(),
                this.parseTripType(ticketData.getTicketType().toUpperCase())
            );
        }

    }

    private void addToWalletWithPermission() {
        // Skips the check when Dexter already has a permission request running, so repeated taps
        // do not start a second one.
        if(! Dexter.isRequestOngoing()) {
            Dexter.checkPermissions(new MultiplePermissionsListener() {
                public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions,
                                                               PermissionToken token) {
                    // Continues the request without showing any rationale to the user.
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // Collects the distinct names of the granted permissions; with the single
                    // permission requested here, the list ends with one entry when it was granted
                    // and none when it was denied.
                    List<String> accepted = new ArrayList<String>();
                    for(PermissionGrantedResponse permission : report.getGrantedPermissionResponses()) {
                        if(! accepted.contains(permission.getPermissionName())) {
                            accepted.add(permission.getPermissionName());
                        }
                    }
                    // Only a grant adds the pass; a denial ends the flow with nothing further
                    // done.
                    if(accepted.size() == 1) {
                        PkpassUtils.addPassToWallet(
                            InfoTicketActivity.this,
                            ticketData.getTicketNumber(),
                            ticketData.getEmail(),
                                parseTripType(ticketData.getTicketType().toUpperCase())
                        );
                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Maps an upper-cased ticket type to a trip type. For example, "Open Return" arrives as "OPEN
     * RETURN" and gives OPEN_RETURN, while an unknown value such as "FLEXI" falls back to SINGLE.
     * A null value throws NullPointerException, because switching on a null String does.
     */
    private BookingFragment.TripType parseTripType(String value) {
        switch(value) {
            case "SINGLE": return BookingFragment.TripType.SINGLE;
            case "RETURN": return BookingFragment.TripType.RETURN;
            case "OPEN RETURN": return BookingFragment.TripType.OPEN_RETURN;
            default: return BookingFragment.TripType.SINGLE;
        }
    }

    /**
     * Builds the share text by replacing each macro string in the template with trip details. The
     * macros are themselves string resources, and String.replace swaps every occurrence, not just
     * the first.
     */
    @OnClick(R.id.share_ticket)
    public void onClickShared() {

        String template = InfoTicketActivity.this.getString( R.string.summary_shareText );

        int legsNumber = ticketData.getOutboundLegs().size();

        // Origin comes from the first outbound leg and destination from the last; with three legs,
        // legsNumber is 3 and the destination is read from index 2. An empty leg list makes get(0)
        // throw.
        JourneyStop originStop = ticketData.getOutboundLegs().get( 0 ).getOrigin();
        DateTime departureDate = DateTimeUtils.parse( originStop.getDateTime() );

        JourneyStop destinyStop = ticketData.getOutboundLegs().get( legsNumber - 1 ).getDestination();
        DateTime arrivalDate = DateTimeUtils.parse( destinyStop.getDateTime() );

        String text = template
            .replace( getString( R.string.summary_macro_locOrigin ), originStop.getLocationName() )
            .replace( getString( R.string.summary_macro_departureTime ), DateTimeUtils.formatTime( departureDate ) )
            .replace( getString( R.string.summary_macro_locDestiny ), destinyStop.getLocationName() )
            .replace( getString( R.string.summary_macro_arrivalTime ), DateTimeUtils.formatTime( arrivalDate ) )
            .replace( getString( R.string.summary_macro_journeyTime ), DateTimeUtils.getJourneyTime(
                originStop.getDateTime(),
                destinyStop.getDateTime()
            ) );

        ShareHelper.share( InfoTicketActivity.this, text );
    }

    /**
     * Logged-in users go through repeatBookingDirect and others through repeatBookingSafe; both
     * start HomeActivity carrying a PassengerGroup under "repeatTicket".
     */
    @OnClick(R.id.btRepeatTicket)
    public void onClickRepeatTicket() {

        boolean userIsLoggedIn = sessionManager.isUserLoggedIn();

        if(userIsLoggedIn) {
            this.repeatBookingDirect();
        } else {
            this.repeatBookingSafe();
        }

    }

    /**
     * Builds the stop names as "location stop", or the stop name alone when there is no location name.
     */
    private void repeatBookingDirect() {

        // CLEAR_TOP makes an existing HomeActivity in this task come forward and finishes the
        // activities above it, instead of stacking a new instance on this screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PassengerGroup repeatTicket = new PassengerGroup();

        Passenger departureLocation = new Passenger();
        JourneyStop originStop = this.ticketData.getOutboundLegs().get( 0 ).getOrigin();
        departureLocation.setCode( originStop.getCode() );
        // Example: location "City" and stop "Stop A" give "City Stop A"; a null location name
        // gives just "Stop A".
        departureLocation.setName( originStop.getLocationName() != null ? originStop.getLocationName().concat( " " ).concat( originStop.getStopName() ) : originStop.getStopName() );
        repeatTicket.setOrigin( departureLocation );

        Passenger arrivalLocation = new Passenger();
        // The destination is the last outbound leg's destination, so a multi-leg trip repeats as
        // one end-to-end search.
        JourneyStop destinyStop = this.ticketData.getOutboundLegs().get( this.ticketData.getOutboundLegs().size() - 1 ).getDestination();
        arrivalLocation.setCode( destinyStop.getCode() );
        arrivalLocation.setName( destinyStop.getLocationName() != null ? destinyStop.getLocationName().concat( " " ).concat( destinyStop.getStopName() ) : destinyStop.getStopName() );
        repeatTicket.setDestination( arrivalLocation );

        // journey type
        repeatTicket.setJourneyType( this.getJourneyTypeCode() );

        // Stores 0 when BookingUtils.isSameLocation reports the two codes as the same location,
        // and 1 otherwise.
        repeatTicket.setDifferentLocations( BookingUtils.isSameLocation( originStop.getCode(), destinyStop.getCode() ) ? 0 : 1 );

        // number of passengers
        repeatTicket.setPassengerCounts( this.getPassengerCounts() );

        intent.putExtra( "repeatTicket", repeatTicket );

        this.startActivity(intent);

    }

    /**
     * Same as repeatBookingDirect; a stop with no location name uses the stop name
     * alone.
     */
    private void repeatBookingSafe() {

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PassengerGroup repeatTicket = new PassengerGroup();
        Passenger departureLocation = new Passenger();
        JourneyStop originStop = this.ticketData.getOutboundLegs().get( 0 ).getOrigin();
        departureLocation.setCode( originStop.getCode() ); // location code

        if( originStop.getLocationName() != null ) { // location name
            departureLocation.setName( originStop.getLocationName().concat( " " ).concat( originStop.getStopName() ) );
        } else {
            departureLocation.setName( originStop.getStopName() );
        }

        repeatTicket.setOrigin( departureLocation );
        Passenger arrivalLocation = new Passenger();

        JourneyStop destinyStop = this.ticketData.getOutboundLegs().get( this.ticketData.getOutboundLegs().size() - 1 ).getDestination();
        arrivalLocation.setCode( destinyStop.getCode() );

        if( destinyStop.getLocationName() != null ) {
            arrivalLocation.setName( destinyStop.getLocationName().concat( " " ).concat( destinyStop.getStopName() ) );
        } else {
            arrivalLocation.setName( destinyStop.getStopName() );
        }

        repeatTicket.setDestination( arrivalLocation );
        repeatTicket.setJourneyType( this.getJourneyTypeCode() ); // journey type
        repeatTicket.setDifferentLocations( BookingUtils.isSameLocation( originStop.getCode(), destinyStop.getCode() ) ? 0 : 1 );
        repeatTicket.setPassengerCounts( this.getPassengerCounts() ); // number of passengers
        intent.putExtra( "repeatTicket", repeatTicket );

        this.startActivity(intent);

    }

    /**
     * Returns 0 for single, 1 for return and 2 for open return. The type string is checked first,
     * so a ticket type of "Return" in any letter case gives 1 even when isOpenReturn is true.
     * Otherwise isOpenReturn being true gives 2, and anything else stays 0.
     */
    private int getJourneyTypeCode() {

        final int SINGLE_TRIP = 0;
        final int RETURN_TRIP = 1;
        final int OPENRETURN_TRIP = 2;

        int value = SINGLE_TRIP;

        if( "return".equalsIgnoreCase( ticketData.getTicketType() ) ) {
            value = RETURN_TRIP;
        } else if( ticketData.isOpenReturn() ) {
            value = OPENRETURN_TRIP;
        }
        return value;
    }

    /**
     * Fills a five-slot array of counts: 0 adults, 1 seniors, 2 children, 3 young persons, and
     * slot 4 always 0. Unrecognised types are ignored, and a repeated type keeps only its last
     * count. For example, entries "Adults (16+)" with count 2 and "Children (3-15)" with count 1
     * give [2, 0, 1, 0, 0].
     */
    private int[] getPassengerCounts() {

        int[] value = new int[5];

        List<LogEvent> passengers = this.ticketData.getPassengers();

        for (LogEvent event : passengers) {

            String type = event.getType();

            // Types are compared after lower-casing, so "Seniors" matches "seniors"; an event with
            // a null type makes toLowerCase throw NullPointerException.
            switch( type.toLowerCase() ) {
                case "adults (16+)":
                    value[0] = event.getCount();
                    break;
                case "seniors":
                    value[1] = event.getCount();
                    break;
                case "children (3-15)":
                    value[2] = event.getCount();
                    break;
                case "young persons":
                    value[3] = event.getCount();
                    break;
                default:
                    break;
            }

        }
        value[4] = 0;

        return value;

    }

    private void populateTicketViews() {
        mTicketNumber.setText(ticketData.getTicketNumber());

        // A WriterException from QR encoding hides the image instead of failing the whole screen.
        try {
            mQrCode.setImageBitmap(AppUtils.createQrBitmap(ticketData.getQrData()));

        } catch (WriterException e) {
            mQrCode.setVisibility(View.GONE);
        }

        // If the journey fragment rejects the legs with an IllegalArgumentException, only its
        // container is hidden and the rest of the ticket still shows.
        try {
            Fragment outboundFragment = JourneysSelectorListFragment.newInstance(ticketData.getOutboundLegs(), getString(R.string.ticket_legend_leaving), JourneysSelectorListFragment.JourneyDirection.OUTBOUND, true, true);
            showFragment(outboundFragment, R.id.frameJourney1, false);
        } catch (IllegalArgumentException e) {
            mFrameJourneyOutbound.setVisibility(View.GONE);
        }
        try {
            // Inbound legs are optional; when they are null or empty, no fragment is added and the
            // second frame is left empty.
            if (ticketData.getInboundLegs() != null && !ticketData.getInboundLegs().isEmpty()) {
                Fragment inboundFragment = JourneysSelectorListFragment.newInstance(ticketData.getInboundLegs(), getString(R.string.ticket_legend_returning), JourneysSelectorListFragment.JourneyDirection.INBOUND, true, true);
                showFragment(inboundFragment, R.id.frameJourney2, false);
            }
        } catch (IllegalArgumentException e) {
            mFrameJourneyInbound.setVisibility(View.GONE);
        }

        Fragment passengersFragment = SummaryPassengersFragment.newInstance(ticketData.getPassengers());
        showFragment(passengersFragment, R.id.framePassengers, false);

        Fragment ticketFragment = SummaryTicketFragment.newInstance(ticketData.getLeadPassenger(), ticketData.getTicketNumber(), ticketData.getTicketType(), ticketData.getPrices());
        showFragment(ticketFragment, R.id.frameTicket, false);
    }

    /**
     * Blanks the action bar's own title so only the custom title TextView shows text, and makes
     * the navigation arrow act like the back button.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoTicketActivity.this.onBackPressed();
            }
        });

        this.mToolbarTitle.setText(this.getString(R.string.coachtracker_searchbyticket_title_your_ticket));
    }

}
