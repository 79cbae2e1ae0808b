/*
 * Drives the coach search form: one mutable Booking, searchState, holds the chosen stops, dates,
 * time strings, trip type, route type and passenger counts, and four binders draw those parts on
 * screen. Taps on the form open CalendarActivity or LocationsActivity for a result.
 * onActivityResult writes the reply back into searchState, and every path ends in
 * refreshJourneyButton, which shows the search button only while isSearchValid passes.
 * onViewCreated needs a fixed order: bind the views, attach the presenter, build the binders, seed
 * the default state, and only then restore a recent search or a saved Booking over those defaults.
 * The presenter, created in onCreate and driven through the lifecycle callbacks, calls back into
 * showBanners, showRecentSearches, showReviewPages and openUrl.
 */
package com.syvino.nationalexpress.presentation.booking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.binders.CoachcardsViewBinder;
import com.syvino.nationalexpress.presentation.booking.binders.PassengersViewBinder;
import com.syvino.nationalexpress.presentation.booking.calendar.CalendarActivity;
import com.syvino.nationalexpress.presentation.booking.locations.LocationsActivity;
import com.syvino.nationalexpress.presentation.booking.locations.LocationsActivity.LocationMode;
import com.syvino.nationalexpress.presentation.booking.reviews.ReviewFaceSelectedFragment;
import com.syvino.nationalexpress.presentation.booking.reviews.ReviewFacesFragment;
import com.syvino.nationalexpress.presentation.booking.reviews.ReviewRememberFragment;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;
import com.viewpagerindicator.CirclePageIndicator;

import adapters.ReviewsPagerAdapter;
import banners.BannersPagerAdapter;
import base.BaseFragment;
import form.DateBinder;
import form.StopBinder;
import app.dto.Booking;
import app.dto.Journey;
import app.dto.Passenger;
import app.dto.PassengerGroup;
import app.listener.IndexListener;
import picker.PassengerPicker;
import storage.preferences.AppPreferences;
import presenter.BookingListener;
import presenter.BookingPresenter;
import presenter.BookingPresenterImpl;
import presenter.BookingView;
import diagnostics.SiteTracker;
import app.util2.AlertFactory;
import app.util2.AppUtils;
import app.util2.BookingUtils;
import app.util2.DateTimeUtils;
import app.util2.StringUtils;
import app.util2.TransitionHelper;
import app.util2.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.IllegalFieldValueException;

/**
 * This Fragment manages the Booking Engine.
 * It holds a series of binders that populate our booking form.
 */
public class BookingFragment extends BaseFragment implements ObservableScrollView.OnScrollChangedListener, BookingListener, BookingView,
        PassengerPicker.Listener, ReviewFacesFragment.FaceSelectionListener {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to tell a
     * leaving-calendar, returning-calendar, origin or destination result apart, so the four values
     * must stay distinct.
     */
    private static final int CALENDAR_LEFT_REQUEST_CODE = 0;
    private static final int CALENDAR_RIGHT_REQUEST_CODE = 1;
    private static final int REQUEST_LOCATION_FROM = 2;
    private static final int REQUEST_LOCATION_TO = 3;
    /**
     * Assigned at the end of initSearchState and first read in startJourneySearch, so nothing may
     * read it before onViewCreated has run.
     */
    private AppPreferences configManager;

    /**
     * Ordinals of these constants are passed to the presenter in onClickFindMyJourney and compared
     * with PassengerGroup.getChildren in restoreRecentSearch, so reordering them changes what
     * those integers mean.
     */
    public enum TripType {
        SINGLE,
        RETURN,
        OPEN_RETURN
    }

    /**
     * Chosen from stop titles in onLocationChosen. The ordinal is compared with
     * PassengerGroup.getAdults in restoreRecentSearch and passed to bookingPresenter.search, so
     * the order of the constants matters.
     */
    public enum RouteType {
        DOMESTIC,
        EUROLINE
    }

    /**
     * Its scroll position drives the parallax and the host callback in onScrolled, and
     * refreshJourneyButton scrolls it down to the search button.
     */
    @BindView(R.id.scrollView)
    ObservableScrollView mObservableScrollView;

    /**
     * Swap-stops button, hidden in setupViews. updateReverseVisibility and refreshJourneyButton
     * both set its visibility, and whichever runs last wins.
     */
    @BindView(R.id.ivReverse)
    ImageView mIvReverse;

    /**
     * Hidden in setupViews and shown only by refreshJourneyButton while isSearchValid returns
     * true.
     */
    @BindView(R.id.btFindMyJourney)
    Button mBtFindMyJourney;

    // Radio buttons
    @BindView(R.id.radioButtonSingle)
    RadioButton mRbSingle;
    /**
     * Checked from code by onClickReturning so the radio group matches the trip type it forces.
     */
    @BindView(R.id.radioButtonReturn)
    RadioButton mRbReturn;
    @BindView(R.id.radioButtonOpenReturn)
    RadioButton mRbOpenReturn;

    // Date & times
    @BindView(R.id.linearLeaving)
    LinearLayout mLinearLeaving;
    @BindView(R.id.linearReturning)
    LinearLayout mLinearReturning;
    @BindView(R.id.tvLeaving)
    TextView mTvLeaving;
    @BindView(R.id.tvDateLeaving)
    TextView mTvDateLeaving;
    @BindView(R.id.tvHourLeaving)
    TextView mTvHourLeaving;
    @BindView(R.id.tvReturning)
    TextView mTvReturning;
    @BindView(R.id.tvDateReturning)
    TextView mTvDateReturning;
    @BindView(R.id.tvHourReturning)
    TextView mTvHourReturning;

    // Stops
    @BindView(R.id.tvFrom)
    TextView mTvFromLabel;
    /**
     * Slid horizontally by animateStopSwap; the text itself is written through stopBinder.
     */
    @BindView(R.id.tvFromStopValue)
    TextView mTvFromStopValue;
    @BindView(R.id.tvTo)
    TextView mTvToLabel;
    /**
     * Moves in the opposite direction to the origin label when the stops are swapped.
     */
    @BindView(R.id.tvToStopValue)
    TextView mTvToStopValue;

    // Passengers & coachcards
    @BindView(R.id.linearPassengers)
    LinearLayout mLinearPassengers;
    @BindView(R.id.parentCoachcards)
    LinearLayout mLinearCoachcards;

    // Containers
    @BindView(R.id.imgContainer)
    RelativeLayout mImgContainer;

    // View Pager
    @BindView(R.id.pager)
    ViewPager mViewPager;

    /**
     * Bound to mViewPager in showBanners and styled afterwards by styleIndicator.
     */
    @BindView(R.id.indicator)
    CirclePageIndicator mCirclePageIndicator;

    // Promotional area
    @BindView(R.id.tvPlaceValue)
    TextSwitcher mTvPlaceValue;
    /**
     * Hidden by showBannerError and made visible again by showBannerDetails.
     */
    @BindView(R.id.tvPriceValue)
    TextSwitcher mTvPriceValue;
    @BindView(R.id.tvVisitLabel)
    TextSwitcher mTvVisitLabel;

    // Recent searches
    @BindView(R.id.linearRecentSearches)
    LinearLayout mAreaRecentSearches;

    @BindView(R.id.holderRecentSearches)
    LinearLayout mContainerRecentSearches;

    /**
     * Shown in place of the banner pager when loading fails, and hidden again by showBanners.
     */
    @BindView(R.id.ivBannerError)
    ImageView mIvBannerError;

    // Binders
    private DateBinder dateBinder;
    /**
     * Draws the two stop labels. It is addressed by on-screen side, which differs from the logical
     * side while stopsSwapped is true.
     */
    private StopBinder stopBinder;
    /**
     * Owns the seat counts per route type. It is linked to coachcardsBinder in initBinders, and
     * isSearchValid checks it.
     */
    private PassengersViewBinder passengersBinder;
    private CoachcardsViewBinder coachcardsBinder;

    // The current search state
    private Booking searchState;
    /**
     * Created in onCreate, before any view exists, and attached to this fragment as its view in
     * onViewCreated.
     */
    private BookingPresenter bookingPresenter;
    /**
     * The attaching activity, cast in onAttach. onScrolled does nothing while it is null.
     */
    private IndexListener host;
    /**
     * Horizontal distance between the two stop labels in pixels. It is measured on the first swap
     * only, and 0 means it has not been measured yet.
     */
    private int stopOffset = 0;
    /**
     * True while the stop labels sit in each other's places. onLocationChosen uses it to write
     * into the binder side that is currently shown for the chosen stop.
     */
    private boolean stopsSwapped = false;
    /**
     * Booking passed to newInstance. It is restored after recentSearch in onViewCreated, so it
     * overrides a recent search when both are given.
     */
    private Booking initialState;
    /**
     * While true, showBanners only stores the journeys in banners, and hideReviewPages later shows
     * them.
     */
    private boolean reviewShown = false;

    // Reviews
    @BindView(R.id.review_pager)
    ViewPager reviewPager;

    // Banners
    private List<Journey> banners;
    /**
     * Recent search given to newInstance, applied once in onViewCreated.
     */
    private PassengerGroup recentSearch;


    /**
     * Tags the tracker site, stores the native flag as false, passes the stored value to the
     * presenter, then submits searchState. onClickFindMyJourney fills the counts and extras before
     * calling this.
     */
    private void startJourneySearch() {
        SiteTracker.getDefault().setSite("T01_native_vs_webview");
        configManager.setNative(false);
        bookingPresenter.setNativeFlow(configManager.isNative());
        bookingPresenter.submitBooking(searchState);
    }

    /**
     * Stores both values in plain fields rather than the arguments Bundle; onViewCreated reads
     * them after the defaults are set.
     */
    public static BookingFragment newInstance(PassengerGroup passengerGroup, Booking lastState) {
        final BookingFragment fragment = new BookingFragment();
        fragment.recentSearch = passengerGroup;
        fragment.initialState = lastState;
        return fragment;
    }

    /**
     * Writes a chosen stop into the screen and searchState, then derives the route type from the
     * stop titles and pushes it to the passengers binder. mode is the logical side (origin or
     * destination) whatever the labels' on-screen positions.
     */
    private void onLocationChosen(LocationMode mode, Passenger p, boolean fromRestoreState) {
        // When the stops are swapped on screen, the binder's sides are reversed
        LocationMode binderMode = stopsSwapped ? oppositeLocation(mode) : mode;
        stopBinder.setStop(binderMode, p);

        // A new origin discards any chosen destination. The label shown as destination is cleared
        // and returnJourney is nulled, so refreshJourneyButton hides the search button because
        // isSearchValid needs both stops.
        if (mode == LocationMode.FROM) {
            searchState.setOutboundJourney(p);
            if (searchState.getReturnJourney() != null) {
                if (stopsSwapped)
                    stopBinder.clearStop(LocationMode.FROM);
                else
                    stopBinder.clearStop(LocationMode.TO);
                searchState.setReturnJourney(null);
                refreshJourneyButton();
            }
        } else if (mode == LocationMode.TO) {
            searchState.setReturnJourney(p);
        }

        // With both stops known, the route type is recomputed from both titles. The presenter and
        // coachcards binder are told only when it actually changes.
        if (searchState.getReturnJourney() != null) {
            if (searchState.getOutboundJourney() != null) {
                RouteType currentRouteType = searchState.getSeatType();
                RouteType newRouteType = BookingUtils.getJourneyType(searchState.getOutboundJourney().getTitle(), searchState.getReturnJourney().getTitle());

                searchState.setSeatType(newRouteType);
                if (currentRouteType != newRouteType) {
                    bookingPresenter.onRouteTypeChanged();
                    coachcardsBinder.onJourneyTypeChanged(searchState.getSeatType());
                }
            } else {
                // With a destination but no origin, the route type is computed with null in place
                // of the origin title.
                RouteType newRouteType = BookingUtils.getJourneyType(null, searchState.getReturnJourney().getTitle());
                searchState.setSeatType(newRouteType);
            }
        } else {
            // No destination chosen yet
            searchState.setSeatType(BookingUtils.bothStartWithDigit(searchState.getOutboundJourney().getTitle(), null) ? RouteType.DOMESTIC : RouteType.EUROLINE);
        }

        // Runs on every pick, whether or not the route type changed, so the seat options always
        // follow the current route.
        passengersBinder.setRouteType(searchState.getSeatType());
        updateReverseVisibility();
    }

    /**
     * Swaps only the data. The label texts are left as they are, because animateStopSwap moves the
     * labels to each other's places instead.
     */
    private void swapLocations() {
        Passenger temp = searchState.getOutboundJourney();
        searchState.setOutboundJourney(searchState.getReturnJourney());
        searchState.setReturnJourney(temp);
    }

    /**
     * Slides the two stop labels past each other, or back home, and toggles stopsSwapped. Example:
     * origin label at x=40 and destination at x=400 gives an offset of 360; the first swap moves
     * them by +360 and -360, the second returns both to 0.
     */
    private void animateStopSwap() {
        // Measured lazily because on-screen positions are only known after layout; a result of 0
        // would be measured again on the next swap.
        if (stopOffset == 0) {
            final int[] fromLocation = new int[2];
            final int[] toLocation = new int[2];
            mTvFromStopValue.getLocationOnScreen(fromLocation);
            mTvToStopValue.getLocationOnScreen(toLocation);
            stopOffset = toLocation[0] - fromLocation[0];
        }

        // This moves the labels back to their own places.
        if (stopsSwapped) {
            mTvFromStopValue.animate().translationX(0).setDuration(300);
            mTvToStopValue.animate().translationX(0).setDuration(300);
        } else {
            mTvFromStopValue.animate().translationX(stopOffset).setDuration(300);
            mTvToStopValue.animate().translationX(-stopOffset).setDuration(300);
        }

        // Flipped after the animation direction is chosen. onLocationChosen reads this flag to
        // pick the binder side.
        stopsSwapped = !stopsSwapped;
    }

    // Styling for ViewPager Indicator
    private void styleIndicator() {
        // Get color resource
        int selectedColor = ContextCompat.getColor(getContext(), android.R.color.white);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.darkGray);

        mCirclePageIndicator.setFillColor(selectedColor);
        mCirclePageIndicator.setPageColor(unselectedColor);
        // A 4dp radius converted to pixels with the system display density; for example, a density
        // of 2.0 gives 8 pixels.
        mCirclePageIndicator.setRadius((int) (4 * Resources.getSystem().getDisplayMetrics().density));
        mCirclePageIndicator.setSnap(true);
        mCirclePageIndicator.setStrokeWidth(0);
    }

    /**
     * With only an origin the button is hidden, and with both stops it shows only when both titles
     * start with a digit. With no origin it is left unchanged.
     */
    private void updateReverseVisibility() {
        if ((searchState.getOutboundJourney() != null) && (searchState.getReturnJourney() == null)) {
            mIvReverse.setVisibility(View.GONE);
        } else if ((searchState.getOutboundJourney() != null) && (searchState.getReturnJourney() != null)) {
            if (BookingUtils.bothStartWithDigit(searchState.getOutboundJourney().getTitle(), searchState.getReturnJourney().getTitle())) {
                mIvReverse.setVisibility(View.VISIBLE);
            } else {
                mIvReverse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows one banner journey: the destination goes in the place switcher and the origin in the
     * visit label. The price line joins time, stripped price and note with single spaces; when
     * time is null the line starts with a space.
     */
    private void showBannerDetails(Journey journey) {

        String bannerPlace = journey.getDestination();
        String bannerLabel = journey.getOrigin();

        mTvVisitLabel.setText(bannerLabel);
        mTvPlaceValue.setText(bannerPlace);

        String bannerPrice = "";
        if (journey.getTime() != null)
            bannerPrice += journey.getTime();

        if (journey.getPrice() != null) {
            String price = BookingUtils.stripDecimalZero(String.valueOf(journey.getPrice()));
            // stripDecimalZero may return null, in which case the price is left out of the line.
            if (price != null)
                bannerPrice += " " + price;
        }

        if (journey.getNote() != null) {
            bannerPrice += " " + journey.getNote();
        }

        // Forced visible because showBannerError hides this switcher.
        mTvPriceValue.setVisibility(View.VISIBLE);
        mTvPriceValue.setText(bannerPrice);
    }


    /**
     * Reapplies the stored hour strings to the leaving and return dates and pushes them forward
     * when they lie in the past or out of order. Example: at 14:25 with a stored leaving of 13:00
     * today, the leaving date becomes now and its time becomes formatHourMinute(14, 0).
     */
    private void syncTravelTimes() {
        // Only a depart-after leaving time is synced. An arrive-by leaving time (origin null)
        // skips the whole method, return checks included.
        if ((searchState.getOrigin() == null) || (searchState.getOutboundDate() == null))
            return;

        // Adjust dates
        DateTime now = DateTime.now();
        DateTime oldDate = searchState.getOutboundDate();
        DateTime leaving = null;
        try {
            // setCopy throws IllegalFieldValueException for an hour outside 0 to 23; the catch
            // keeps the previous date so the sync can go on.
            leaving = oldDate.hourOfDay().setCopy(DateTimeUtils.parseHour(searchState.getOrigin()));
        } catch (IllegalFieldValueException e) {
            // Keep the previous date if the hour can't be applied
            leaving = searchState.getOutboundDate();
        }
        searchState.setOutboundDate(leaving);

        // A leaving time already past is replaced by the current hour with minutes 0, and the
        // binder is updated to match.
        if (leaving.isBefore(now)) {
            searchState.setOutboundDate(now);
            searchState.setOrigin(DateTimeUtils.formatHourMinute(now.getHourOfDay(), 0));
            dateBinder.updateTime(CalendarActivity.CalendarMode.LEAVING, CalendarActivity.TimeSide.DEPAR, searchState.getOutboundDate(), searchState.getOrigin());
        }

        // The return side is synced only for a Return trip with a depart-after return time;
        // arrive-by return times are left alone.
        if ((searchState.getFareClass() != TripType.RETURN) || (searchState.getDepartureStop() == null))
            return;

        leaving = searchState.getOutboundDate();
        DateTime returning = searchState.getReturnDate();
        try {
            returning = returning.hourOfDay().setCopy(DateTimeUtils.parseHour(searchState.getDepartureStop()));
        } catch (IllegalFieldValueException e) {
            // Keep the previous date if the hour can't be applied
            returning = searchState.getReturnDate();
        }
        searchState.setReturnDate(returning);

        // A return earlier than the leaving is moved to the leaving date, with its time set to the
        // hour after the leaving time.
        if (returning.isBefore(leaving)) {
            searchState.setReturnDate(searchState.getOutboundDate());
            searchState.setDepartureStop(DateTimeUtils.getNextHour(searchState.getOrigin()));
            dateBinder.updateTime(CalendarActivity.CalendarMode.RETURNING, CalendarActivity.TimeSide.DEPAR, searchState.getReturnDate(), searchState.getDepartureStop());
        }
    }

    /**
     * Clears the return date and both return time strings. isSearchValid ignores them for Single
     * and Open Return, and onClickReturn seeds them again.
     */
    private void clearReturnDates() {
        searchState.setReturnDate(null);
        searchState.setDepartureStop(null);
        searchState.setArrivalStop(null);
    }

    // Restores the booking engine state from a previous search
    private void restoreFromState(Booking state) {
        // Trip type
        switch (state.getFareClass()) {
            case SINGLE:
                onClickSingle();
                // The radio button is looked up through the hosting activity rather than the bound
                // field, so it must be found in the activity's view tree.
                RadioButton rb = (RadioButton) getActivity().findViewById(R.id.radioButtonSingle);
                rb.setChecked(true);

                break;
            case RETURN:
                onClickReturn();
                rb = (RadioButton) getActivity().findViewById(R.id.radioButtonReturn);
                rb.setChecked(true);
                break;
            case OPEN_RETURN:
                onClickOpenReturn();
                rb = (RadioButton) getActivity().findViewById(R.id.radioButtonOpenReturn);
                rb.setChecked(true);
                break;
        }

        onLocationChosen(LocationMode.FROM, state.getOutboundJourney(), true);
        onLocationChosen(LocationMode.TO, state.getReturnJourney(), true);

        switch (state.getSeatType()) {
            case DOMESTIC:
                passengersBinder.setRouteType(RouteType.DOMESTIC);
                passengersBinder.setDomesticSeats(state.getSeatCounts());
                break;

            case EUROLINE:
                passengersBinder.setRouteType(RouteType.EUROLINE);
                passengersBinder.setEurolineSeats(state.getSeatCounts());
                break;
        }

        refreshJourneyButton();
    }

    /**
     * PassengerGroup carries the search as plain values: getChildren is the TripType ordinal,
     * getAdults the RouteType ordinal, and the lead and second passengers are the origin and
     * destination stops. A trip value matching no ordinal leaves the trip type as it was.
     */
    private void restoreRecentSearch(PassengerGroup recentSearch) {
        int tripType = recentSearch.getChildren();
        int travelType = recentSearch.getAdults();

        if (tripType == TripType.SINGLE.ordinal()) {
            onClickSingle();
            RadioButton rb = (RadioButton) getActivity().findViewById(R.id.radioButtonSingle);
            rb.setChecked(true);
        }
        if (tripType == TripType.RETURN.ordinal()) {
            onClickReturn();
            RadioButton rb = (RadioButton) getActivity().findViewById(R.id.radioButtonReturn);
            rb.setChecked(true);
        }
        if (tripType == TripType.OPEN_RETURN.ordinal()) {
            onClickOpenReturn();
            RadioButton rb = (RadioButton) getActivity().findViewById(R.id.radioButtonOpenReturn);
            rb.setChecked(true);
        }

        // Origin first, because choosing an origin clears any destination.
        onLocationChosen(LocationMode.FROM, recentSearch.getLeadPassenger(), true);
        onLocationChosen(LocationMode.TO, recentSearch.getSecondPassenger(), true);


        // Any route value other than the DOMESTIC ordinal is treated as Euroline here, whereas the
        // seat counts below are applied only for an exact ordinal.
        coachcardsBinder.onJourneyTypeChanged(travelType == RouteType.DOMESTIC.ordinal() ? RouteType.DOMESTIC : RouteType.EUROLINE);
        // Seats
        if (travelType == RouteType.DOMESTIC.ordinal()) {
            passengersBinder.setRouteType(RouteType.DOMESTIC);
            passengersBinder.setDomesticSeats(recentSearch.getSeatNumbers());
        } else if (travelType == RouteType.EUROLINE.ordinal()) {
            passengersBinder.setRouteType(RouteType.EUROLINE);
            passengersBinder.setEurolineSeats(recentSearch.getSeatNumbers());
        }

        refreshJourneyButton();
    }

    /**
     * Needs ButterKnife.bind to have run, since every binder takes bound views, and the presenter
     * from onCreate for the coachcards binder. The passengers and coachcards binders refer to each
     * other, so bindCoachcards closes the link once both exist.
     */
    private void initBinders() {
        // Instantiate binders
        dateBinder = new DateBinder(getActivity(), mLinearLeaving, mLinearReturning, mTvLeaving, mTvDateLeaving, mTvHourLeaving, mTvReturning,
                mTvDateReturning, mTvHourReturning);
        stopBinder = new StopBinder(mTvFromStopValue, mTvToStopValue);
        passengersBinder = new PassengersViewBinder(getActivity(), mLinearPassengers, this);
        coachcardsBinder = new CoachcardsViewBinder(getActivity(), bookingPresenter, mLinearCoachcards, passengersBinder, this);
        passengersBinder.bindCoachcards(coachcardsBinder);
    }

    /**
     * requestCode decides which branch of onActivityResult handles the result. The extra
     * keys must match what CalendarActivity reads.
     */
    private void openCalendar(CalendarActivity.CalendarMode mode, DateTime leaving, DateTime returning, String departAfter, String arriveBy,
                              String parDepartLeaving, int requestCode) {
        // Dates travel as Serializable DateTime extras and times as strings. Null values are put
        // in as well, so the calendar sees null for times not set.
        Intent i = new Intent(getActivity(), CalendarActivity.class);
        i.putExtra("typeCalendar", mode);
        i.putExtra("leavingDate", leaving);
        i.putExtra("returningDate", returning);
        i.putExtra("deparHour", departAfter);
        i.putExtra("arriveHour", arriveBy);
        i.putExtra("deparLeavingHour", parDepartLeaving);

        // From Lollipop on, the shared-element transition options are attached. Older versions get
        // a slide animation instead, which overridePendingTransition must apply right after the
        // activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            @SuppressWarnings("unchecked") Pair<View, String>[] transEl = TransitionHelper.createTransitionPairs(getActivity(), true);
            ActivityOptionsCompat transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), transEl);

            startActivityForResult(i, requestCode, transitionBundle.toBundle());
        } else {
            startActivityForResult(i, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
        }
    }

    /**
     * Builds a fresh Booking with default values: a single domestic trip leaving today at the next
     * hour. The binders are then set from it, which is why initBinders must run first.
     */
    private void initSearchState() {
        searchState = new Booking();

        // Initialize trip and route type
        searchState.setFareClass(TripType.SINGLE);
        searchState.setSeatType(RouteType.DOMESTIC);

        // Initialize times and dates
        searchState.setOutboundDate(DateTimeUtils.fromCalendar(Calendar.getInstance()));
        searchState.setOrigin(DateTimeUtils.getNextHourTime(true));
        // If it's at 24 show the next day
        if (searchState.getOrigin().equalsIgnoreCase("00:00")) {
            searchState.setOutboundDate(new DateTime(DateTimeUtils.plusOneDay(DateTimeUtils.fromCalendar(Calendar.getInstance()))));
        }

        dateBinder.updateTime(CalendarActivity.CalendarMode.LEAVING, CalendarActivity.TimeSide.DEPAR, searchState.getOutboundDate(),
                searchState.getOrigin());
        dateBinder.setTripType(searchState.getFareClass());

        // Initialize passengers
        passengersBinder.setRouteType(searchState.getSeatType());
        coachcardsBinder.onJourneyTypeChanged(searchState.getSeatType());

        // Assigned last, after all binder updates; startJourneySearch depends on it.
        this.configManager = AppPreferences.getInstance(NXApplication.getInstance());
    }

    /**
     * Passes both current stops so the picker knows the existing choices. A null stop is left out
     * of the Intent altogether, and the mode travels under the key typeCalendar.
     */
    private void openLocations(LocationMode mode, int requestCode, Passenger locationFrom, Passenger locationTo) {
        Intent i = new Intent(getActivity(), LocationsActivity.class);
        i.putExtra("typeCalendar", mode);
        if (locationFrom != null)
            i.putExtra("locationFromKey", locationFrom);
        if (locationTo != null)
            i.putExtra("locationToKey", locationTo);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            @SuppressWarnings("unchecked") Pair<View, String>[] transEl = TransitionHelper.createTransitionPairs(getActivity(), true);
            ActivityOptionsCompat transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), transEl);

            startActivityForResult(i, requestCode, transitionBundle.toBundle());
        } else {
            startActivityForResult(i, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
        }
    }

    /**
     * Each TextSwitcher gets a view factory before any setText, since setText draws on the
     * switcher's child views. The in and out animations are shared by all three switchers, and the
     * search and reverse buttons start hidden until a valid search exists.
     */
    private void setupViews() {
        mObservableScrollView.setOnScrollChangedListener(this);

        // Style the switcher
        mTvPlaceValue.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return ViewHelper.createStyledTextView(getResources().getDimension(R.dimen.font_title_small), Color.WHITE, getContext());
            }
        });

        mTvPriceValue.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return ViewHelper.createStyledTextViewAlt(getResources().getDimension(R.dimen.font_title_small), Color.WHITE, getContext());
            }
        });

        mTvVisitLabel.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return ViewHelper.createStyledTextViewAlt(getResources().getDimension(R.dimen.font_title_medium_lower), Color.WHITE, getContext());
            }
        });

        // Define animations
        Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);
        Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);

        ViewHelper.setSwitcherAnimations(in, out, mTvPriceValue);
        ViewHelper.setSwitcherAnimations(in, out, mTvPlaceValue);
        ViewHelper.setSwitcherAnimations(in, out, mTvVisitLabel);

        mBtFindMyJourney.setVisibility(View.GONE);
        mIvReverse.setVisibility(View.GONE);

        // Returns false, so the listener never consumes a touch and the pager still handles swipes
        // itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void startPresenter() {
        bookingPresenter.loadInitialData();
    }

    /**
     * Maps a logical stop side to the on-screen side when the labels are swapped; used only by
     * onLocationChosen.
     */
    private LocationMode oppositeLocation(LocationMode mode) {
        return mode == LocationMode.FROM ? LocationMode.TO : LocationMode.FROM;
    }

    @Override
    public void refreshSearch() {
        refreshJourneyButton();
    }

    /**
     * Copies the coachcard type counts and seat counts from the binders into searchState before
     * revalidating, so isSearchValid and the search see current numbers.
     */
    @Override
    public void onPassengersUpdated() {
        searchState.setPassengerCounts(coachcardsBinder.getTypeCounts());
        searchState.setSeatCounts(passengersBinder.getPassengerCounts());
        refreshJourneyButton();
    }

    /**
     * Page 0 is the remember page and page 1 the faces page, which is shown first. Setting
     * reviewShown makes showBanners only store incoming journeys while the reviews are up.
     */
    @Override
    public void showReviewPages() {
        reviewPager.removeAllViews();
        ReviewsPagerAdapter adapter = new ReviewsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(ReviewRememberFragment.newInstance(this));
        adapter.addFragment(ReviewFacesFragment.newInstance(this));

        reviewPager.setAdapter(adapter);
        reviewPager.setCurrentItem(1);
        reviewPager.setVisibility(View.VISIBLE);
        reviewShown = true;
    }

    @Override
    public void onFaceSelected(int face) {
        ReviewsPagerAdapter adapter = (ReviewsPagerAdapter) reviewPager.getAdapter();

        // Two pages means the selected-face page hasn't been added yet; once the screen has turned,
        // the restored page takes its place. Later selections update page 2 in place instead of
        // adding more pages.
        if (adapter.getCount() == 2) {
            adapter.addFragment(ReviewFaceSelectedFragment.newInstance(this, face));
            adapter.notifyDataSetChanged();
        }
        ((ReviewFaceSelectedFragment) adapter.getItem(2)).setFace(face);

        // Page 2 is the selected-face page added or updated above.
        reviewPager.refreshDrawableState();
        reviewPager.setCurrentItem(2);
    }

    /**
     * Applies the parallax only when a host is attached. Example: scrollY 100 shifts the image
     * container down by 80 pixels, so it rises just 20 pixels while the content scrolls 100.
     */
    @Override
    public void onScrolled(int x, int y) {
        if (host != null) {
            int scrollY = mObservableScrollView.getScrollY();

            // The parallax effect on the image
            mImgContainer.setTranslationY(scrollY * 0.8f);

            host.onIndexChanged(AppUtils.toColorByte(scrollY));
        }
    }

    @Override
    public void showLocationDisabled() {
        // Uses the application context rather than the fragment's.
        AlertFactory.buildAlertWithHtml(NXApplication.getInstance().getApplicationContext(), "Info", "Location is not enabled", "ok");
    }

    /**
     * Hides the pager and price line and shows the error image. The header texts change only while
     * an activity is attached, since the strings are read from it.
     */
    @Override
    public void showBannerError() {
        mIvBannerError.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mTvPriceValue.setVisibility(View.GONE);
        if (getActivity() != null) {
            mTvVisitLabel.setText(getActivity().getString(R.string.bookingEngine_banners_header));
            mTvPlaceValue.setText(getActivity().getString(R.string.bookingEngine_banners_subheader));
        }
    }

    /**
     * Shows the search button only for a valid search, and then shows the reverse button for
     * domestic routes only, overriding updateReverseVisibility.
     */
    public void refreshJourneyButton() {
        if (isSearchValid()) {
            mBtFindMyJourney.setVisibility(View.VISIBLE);
            if (searchState.getSeatType() == RouteType.DOMESTIC) {
                mIvReverse.setVisibility(View.VISIBLE);
            } else {
                mIvReverse.setVisibility(View.GONE);
            }
            // Scrolls to the button's y position within its parent so the newly shown button comes
            // into view.
            mObservableScrollView.smoothScrollTo(0, (int) mBtFindMyJourney.getY());
        } else {
            mBtFindMyJourney.setVisibility(View.GONE);
            mIvReverse.setVisibility(View.GONE);
        }
    }

    /**
     * Every result ends in refreshJourneyButton, including cancelled ones and unknown request
     * codes. Both calendar branches run syncTravelTimes even when the result was not OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CALENDAR_LEFT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle dateBundle = data.getExtras();
                    if (dateBundle != null) {

                        // The lastResult date
                        DateTime resultDate = new DateTime(dateBundle.getSerializable("resultDateKey"));
                        searchState.setOutboundDate(resultDate);
                        searchState.setOrigin(dateBundle.getString("resultTimeAfterKey"));
                        searchState.setDestination(dateBundle.getString("resultTimeArriveKey"));

                        // Only one leaving time kind is kept. A depart-after time wins and clears
                        // arrive-by; otherwise arrive-by is shown and depart-after is cleared.
                        if (searchState.getOrigin() != null) {
                            dateBinder.updateTime(CalendarActivity.CalendarMode.LEAVING, CalendarActivity.TimeSide.DEPAR,
                                    searchState.getOutboundDate(), searchState.getOrigin());
                            searchState.setDestination(null);
                        } else {
                            dateBinder.updateTime(CalendarActivity.CalendarMode.LEAVING, CalendarActivity.TimeSide.ARRIVE,
                                    searchState.getOutboundDate(), searchState.getDestination());
                            searchState.setOrigin(null);
                        }

                        // If the returning date was before the leaving it needs to be synced as well
                        if ((searchState.getOutboundDate() != null) && (searchState.getReturnDate() != null)) {
                            if (searchState.getOutboundDate().toDate().after(searchState.getReturnDate().toDate())) {
                                dateBinder.resetDate(CalendarActivity.CalendarMode.RETURNING);
                            }
                        }
                    }
                }
                syncTravelTimes();
                break;
            case CALENDAR_RIGHT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle dateBundle = data.getExtras();
                    if (dateBundle != null) {

                        // The lastResult date
                        DateTime resultDate = new DateTime(dateBundle.getSerializable("resultDateKey"));
                        searchState.setReturnDate(resultDate);
                        searchState.setDepartureStop(dateBundle.getString("resultTimeAfterKey"));
                        searchState.setArrivalStop(dateBundle.getString("resultTimeArriveKey"));

                        // Same rule as the leaving side: a depart-after return time clears the
                        // arrive-by one, otherwise the reverse.
                        if (searchState.getDepartureStop() != null) {
                            dateBinder.updateTime(CalendarActivity.CalendarMode.RETURNING, CalendarActivity.TimeSide.DEPAR,
                                    searchState.getReturnDate(), searchState.getDepartureStop());
                            searchState.setArrivalStop(null);
                        } else {
                            dateBinder.updateTime(CalendarActivity.CalendarMode.RETURNING, CalendarActivity.TimeSide.ARRIVE,
                                    searchState.getReturnDate(), searchState.getArrivalStop());
                            searchState.setDepartureStop(null);
                        }
                    }
                }
                // Check for chronologic order in times
                syncTravelTimes();
                break;
            case REQUEST_LOCATION_FROM:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The picked stop comes back as a Serializable Passenger under
                        // locationsItemKey.
                        Passenger p = (Passenger) bundle.getSerializable("locationsItemKey");
                        onLocationChosen(LocationMode.FROM, p, false);
                    }
                }

                break;
            case REQUEST_LOCATION_TO:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Passenger p = (Passenger) bundle.getSerializable("locationsItemKey");
                        onLocationChosen(LocationMode.TO, p, false);
                    }
                }
                break;
        }

        refreshJourneyButton();
    }

    /**
     * The activity must implement IndexListener, otherwise the cast throws ClassCastException
     * during attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (IndexListener) activity;
    }

    /**
     * Syncs the times first so the submitted dates are not in the past, then copies the coachcard
     * names and counts from the binders. The presenter gets the search as ordinals and stops
     * before startJourneySearch submits the whole Booking.
     */
    @OnClick(R.id.btFindMyJourney)
    public void onClickFindMyJourney() {
        syncTravelTimes();
        searchState.setExtras(coachcardsBinder.getCoachcardNames());
        searchState.setPassengerCounts(coachcardsBinder.getTypeCounts());
        searchState.setSeatCounts(passengersBinder.getPassengerCounts());
        bookingPresenter.search(searchState.getSeatType().ordinal(), searchState.getOutboundJourney(), searchState.getReturnJourney(),
                searchState.getFareClass().ordinal(), passengersBinder.getPassengerCounts());

        startJourneySearch();
    }

    @OnClick(R.id.viewFrom)
    public void onClickFrom() {
        // Both current stops go to the picker, whichever side is being chosen.
        openLocations(LocationMode.FROM, REQUEST_LOCATION_FROM, searchState.getOutboundJourney(), searchState.getReturnJourney());
    }

    @OnClick(R.id.btInfoCoachcard)
    public void onClickInfoCoachcard() {
        // Launch the dialog
        final String message = StringUtils.linkify(getString(R.string.bookingEngine_coachcardInfo_message),
                getString(R.string.bookingEngine_coachcardInfo_message_clickable), "https://www.coachbooking.example/en/offers/coachcards");
        AlertFactory.buildAlertWithHtml(getContext(), getString(R.string.bookingEngine_coachcardInfo_title), message,
                getString(R.string.common_actions_ok));
    }

    @OnClick(R.id.linearLeaving)
    public void onClickLeaving() {
        // Leaving mode passes no return date, and the last argument (leaving depart time) is null.
        openCalendar(CalendarActivity.CalendarMode.LEAVING, searchState.getOutboundDate(), null, searchState.getOrigin(),
                searchState.getDestination(), null, CALENDAR_LEFT_REQUEST_CODE);
    }

    @OnClick(R.id.radioButtonOpenReturn)
    public void onClickOpenReturn() {
        // Newlines become break tags because the alert renders HTML, and a paragraph with a
        // warning sign and the final message is appended.
        final String message = getString(R.string.alerts_openReturn_message_android).replace("\n", "<br></br>");
        final String message2 = "<p>" + "<big><b>\u26a0</b></big>&nbsp;" + getString(R.string.alerts_openReturn_message_final) + "</p>";
        AlertFactory.buildAlertWithHtml(getContext(), getString(R.string.alerts_title_openReturn), message + message2,
                getString(R.string.common_actions_accept)).show();

        // An open return keeps no return date or times, so they are cleared after the mode is set.
        searchState.setFareClass(TripType.OPEN_RETURN);
        dateBinder.setTripType(searchState.getFareClass());
        clearReturnDates();
    }

    /**
     * Switches to Return and seeds the return side when needed: the return date defaults to the
     * leaving date. The return time is the hour after the leaving depart-after time, or, failing
     * that, after its arrive-by time, keeping the same time kind.
     */
    @OnClick(R.id.radioButtonReturn)
    public void onClickReturn() {
        searchState.setFareClass(TripType.RETURN);
        dateBinder.setTripType(searchState.getFareClass());

        if (searchState.getReturnDate() == null) {
            searchState.setReturnDate(searchState.getOutboundDate());
        }

        if (searchState.getOrigin() != null) {
            searchState.setDepartureStop(DateTimeUtils.getNextHour(searchState.getOrigin()));
            dateBinder.updateTime(CalendarActivity.CalendarMode.RETURNING, CalendarActivity.TimeSide.DEPAR, searchState.getReturnDate(),
                    searchState.getDepartureStop());
        } else if (searchState.getDestination() != null) {
            searchState.setArrivalStop(DateTimeUtils.getNextHour(searchState.getDestination()));
            dateBinder.updateTime(CalendarActivity.CalendarMode.RETURNING, CalendarActivity.TimeSide.ARRIVE, searchState.getReturnDate(),
                    searchState.getArrivalStop());
        }
    }

    @OnClick(R.id.linearReturning)
    public void onClickReturning() {
        // Tapping the returning area forces Return mode first, so the calendar always opens with a
        // return date to show.
        mRbReturn.setChecked(true);

        onClickReturn();
        // The leaving depart-after time is passed as the last argument so the calendar knows the
        // leaving time when the return date is picked.
        openCalendar(CalendarActivity.CalendarMode.RETURNING, searchState.getOutboundDate(), searchState.getReturnDate(),
                searchState.getDepartureStop(), searchState.getArrivalStop(), searchState.getOrigin(), CALENDAR_RIGHT_REQUEST_CODE);
    }

    @OnClick(R.id.ivReverse)
    public void onClickReverse() {
        // The animation reads stopsSwapped before flipping it, and the data swap does not touch
        // that flag.
        animateStopSwap();
        swapLocations();
    }

    @OnClick(R.id.radioButtonSingle)
    public void onClickSingle() {
        searchState.setFareClass(TripType.SINGLE);
        dateBinder.setTripType(searchState.getFareClass());
        // Dropping to Single clears any return date and times left from an earlier Return choice.
        clearReturnDates();
    }

    @OnClick(R.id.viewTo)
    public void onClickTo() {
        openLocations(LocationMode.TO, REQUEST_LOCATION_TO, searchState.getOutboundJourney(), searchState.getReturnJourney());
    }

    /**
     * The presenter is built here, before any view exists; onViewCreated attaches the view later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingPresenter = new BookingPresenterImpl();
        bookingPresenter.onCreate();
        bookingPresenter.initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.booking_fragment_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bookingPresenter.destroy();
    }

    /**
     * Dismisses the coachcard dialog and releases the passengers binder when the screen leaves the
     * foreground; onResume does not rebuild them.
     */
    @Override
    public void onPause() {
        super.onPause();
        bookingPresenter.pause();
        coachcardsBinder.dismissDialog();
        passengersBinder.release();
    }

    /**
     * The presenter is resumed before refresh is requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        bookingPresenter.resume();
        bookingPresenter.refresh();
    }

    /**
     * ButterKnife must bind first because every later step uses the bound views. The defaults are
     * set before the recent search and saved state are restored so those can overwrite them, and
     * the passenger picker is shown on each view creation with at most 3 adults, 5 children and no
     * infants.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        bookingPresenter.attachView(this);
        setupViews();
        initBinders();
        initSearchState();
        startPresenter();
        Tracker.getInstance(getActivity());
        if (recentSearch != null) {
            restoreRecentSearch(recentSearch);
        }
        if (initialState != null) {
            restoreFromState(initialState);
        }

        PassengerPicker.getInstance().setMaxAdults(3).setMaxChildren(5).setAllowInfants(false).setListener(this).show(getActivity());
    }

    /**
     * Builds one row per recent search, with the lead and second passengers' email values as the
     * From and To texts. Tapping a row restores that search through restoreRecentSearch.
     */
    @Override
    public void showRecentSearches(ArrayList<PassengerGroup> recentSearches) {
        if (!recentSearches.isEmpty()) {
            mAreaRecentSearches.setVisibility(View.VISIBLE);
            mContainerRecentSearches.removeAllViews();
            if (getActivity() == null)
                return;

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (final PassengerGroup s : recentSearches) {
                // Each row is inflated without a parent and then added to the container.
                View item = inflater.inflate(R.layout.booking_recent_search_item, null, false);
                TextView from = (TextView) item.findViewById(R.id.tvFrom);
                from.setText(s.getLeadPassenger().getEmail());
                TextView to = (TextView) item.findViewById(R.id.tvTo);
                to.setText(s.getSecondPassenger().getEmail());

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        restoreRecentSearch(s);
                    }
                });

                mContainerRecentSearches.addView(item);
            }
        } else {
            mAreaRecentSearches.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the banners stored while the reviews were up; banners may still be null if none
     * arrived.
     */
    public void hideReviewPages() {
        reviewShown = false;
        reviewPager.setVisibility(View.GONE);
        showBanners(banners);
    }

    /**
     * Does nothing when the fragment is not added. A null or empty url finishes the hosting
     * activity; otherwise the page opens in WebViewActivity with navigation enabled and the
     * journey title.
     */
    @Override
    public void openUrl(String url) {
        if (!isAdded()) {
            return;
        }
        if (url != null && !url.isEmpty() && getActivity() != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url_webview", url);
            intent.putExtra("navigation_enabled", true);
            intent.putExtra("toolbar_text", getActivity().getString(R.string.bookingEngine_journey_title));
            startActivity(intent);
        } else {
            requireActivity().finish();
        }
    }

    /**
     * While the reviews are shown the journeys are only stored. An empty or null list leaves the
     * pager visible with no new adapter, and the first journey's details are set at once so the
     * text matches page 0 before any page change.
     */
    @Override
    public void showBanners(final List<Journey> journeys) {

        if (reviewShown) {
            banners = journeys;
            return;
        }

        mViewPager.setVisibility(View.VISIBLE);
        mIvBannerError.setVisibility(View.GONE);
        if (journeys == null || journeys.isEmpty()) {
            return;
        }

        showBannerDetails(journeys.get(0));

        if (getFragmentManager() == null || journeys.isEmpty()) {
            return;
        }
        BannersPagerAdapter bannersPagerAdapter = new BannersPagerAdapter(getFragmentManager(), journeys);

        if (mViewPager == null || journeys.isEmpty()) {
            return;
        }

        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(bannersPagerAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);
        styleIndicator();

        // Registered on the indicator, which receives the pager's page changes after setViewPager,
        // so page changes update the banner text.
        mCirclePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same journeys list the adapter was built from, so positions line up.
                Journey journey = journeys.get(position);
                showBannerDetails(journey);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A search needs both stops, a leaving date, valid passengers and no more coachcards than
     * passengers; Return also needs a return date. Example: 2 passengers with 3 coachcards is
     * invalid, and a null trip type falls to the final branch and fails.
     */
    public boolean isSearchValid() {
        if ((searchState.getFareClass() == TripType.SINGLE) || (searchState.getFareClass() == TripType.OPEN_RETURN)) {
            if ((searchState.getOutboundJourney() == null) || (searchState.getReturnJourney() == null) || (searchState.getOutboundDate() == null)
                    || (!passengersBinder.isValid()) || (coachcardsBinder.getCoachcardCount() > passengersBinder.getTotalPassengers()))
                return false;
        } else if (searchState.getFareClass() == TripType.RETURN) {
            if ((searchState.getOutboundJourney() == null) || (searchState.getReturnJourney() == null) || (searchState.getOutboundDate() == null)
                    || (searchState.getReturnDate() == null) || (!passengersBinder.isValid())
                    || (coachcardsBinder.getCoachcardCount() > passengersBinder.getTotalPassengers()))
                return false;
        } else {
            return false;
        }

        return true;
    }
}
