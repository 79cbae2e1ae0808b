/*
 * Presenter behind the booking form. onCreate takes the shared runner, initialize builds the tasks
 * and the coach-card store, and attachView keeps the view. All three must happen before loading or
 * searching, because those paths use the runner, tasks and view without null checks. Banners and
 * recent searches come back through the listener callbacks and go straight to the view.
 * submitBooking either starts the native journeys screen or asks the web task for a page URL,
 * depending on nativeFlow.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.syvino.nationalexpress.NXApplication;

import java.util.ArrayList;

import app.data.repository.CoachCardRepositoryImpl;
import app.domain.gateway.ItemStore;
import app.dto.Booking;
import app.dto.CoachcardEntry;
import app.dto.Journey;
import app.dto.Passenger;
import app.dto.PassengerGroup;
import app.journey.FindJourneysTask;
import app.journey.JourneySearchTask;
import app.journey.LoadStopsTask;
import app.mapper.ServiceMapper;
import app.prefs.ReviewPrefs;
import base.BaseView2;
import repository.BookingsRepository;
import repository.Dispatchers;

/**
 * Loads the banners and the recent searches, decides on the review prompt, keeps the coach cards
 * and submits the search: to the web flow, or natively to the journeys screen.
 */
public class BookingPresenterImpl implements BookingPresenter, LocationsPresenter.LocationsView, LoadStopsTask.StopsListener {

    /**
     * Thresholds for the review prompt: more than five recorded starts, counted after this start's
     * increment, and at least three elapsed days as ReviewPrefs reports them.
     */
    private static final int REVIEW_STARTS = 5;
    private static final int REVIEW_DAYS = 3;

    private BookingView view;
    private BookingsRepository dispatcher;
    private LocationsPresenter bannersTask;
    private LoadStopsTask recentSearchesTask;
    private JourneySearchTask saveSearchTask;
    private FindJourneysTask findJourneysTask;
    private ItemStore coachcards;
    /**
     * False until setNativeFlow(true), so by default submitBooking takes the web path.
     */
    private boolean nativeFlow;

    @Override
    public void onCreate() {
        dispatcher = Dispatchers.getInstance();
    }

    @Override
    public void initialize() {
        bannersTask = new LocationsPresenter();
        bannersTask.setView(this);
        recentSearchesTask = new LoadStopsTask();
        recentSearchesTask.setListener(this);
        saveSearchTask = new JourneySearchTask();
        findJourneysTask = new FindJourneysTask();
        coachcards = new CoachCardRepositoryImpl();
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (BookingView) view;
    }

    @Override
    public void loadInitialData() {
        dispatcher.execute(true, bannersTask);

        Context context = NXApplication.getInstance();
        // The timestamp is saved on the start whose stored count, read before the increment, is 1.
        if (ReviewPrefs.getStartCount(context) == 1) {
            ReviewPrefs.saveDaysTimestamp(context);
        }
        ReviewPrefs.incrementStartCount(context);
        // Example: a stored count of 5 becomes 6 after the increment and passes the greater-than-5
        // test, so the prompt shows if isShowReview holds and at least 3 days are reported.
        if (ReviewPrefs.isShowReview(context) && ReviewPrefs.getStartCount(context) > REVIEW_STARTS
                && ReviewPrefs.getDaysElapsed(context) >= REVIEW_DAYS) {
            view.showReviewPages();
        }
    }

    @Override
    public void refresh() {
        dispatcher.execute(true, recentSearchesTask);
    }

    @Override
    public void search(int routeType, Passenger from, Passenger to, int tripType, int[] seatCounts) {
        saveSearchTask.configure(routeType, from, to, tripType, seatCounts);
        dispatcher.execute(true, saveSearchTask);
    }

    @Override
    public void setNativeFlow(boolean nativeFlow) {
        this.nativeFlow = nativeFlow;
    }

    @Override
    public void submitBooking(Booking booking) {
        if (nativeFlow) {
            Intent intent = new Intent().setClassName(NXApplication.getInstance(), "com.syvino.nationalexpress.presentation.journeys.JourneysActivity");
            intent.putExtra("bookingDataKey", booking);
            // The activity is started from the application context rather than from an activity,
            // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NXApplication.getInstance().startActivity(intent);
        } else {
            // The listener is set anew on each web submission and passes the returned page URL to
            // the view.
            findJourneysTask.setBooking(new FindJourneysTask.FindJourneysListener() {
                @Override
                public void onJourneysPage(String url) {
                    view.openUrl(url);
                }
            }, booking);
            dispatcher.execute(true, findJourneysTask);
        }
    }

    @Override
    public void onRouteTypeChanged() {
        clearCoachcards();
    }

    @Override
    public void removeCoachcard(CoachcardEntry entry) {
        coachcards.remove(ServiceMapper.toModel(entry));
    }

    @Override
    public void clearCoachcards() {
        // Calls the store's remove with null instead of a mapped entry, and onRouteTypeChanged
        // goes through this same call.
        coachcards.remove(null);
    }

    @Override
    public void showLocations(ArrayList<Journey> banners) {
        view.showBanners(banners);
    }

    @Override
    public void onStopsLoaded(ArrayList<PassengerGroup> recentSearches) {
        view.showRecentSearches(recentSearches);
    }

    /**
     * Any error reported to this presenter through these callbacks shows the banner error,
     * whichever task raised it.
     */
    @Override
    public void onConversionError(String message) {
        view.showBannerError();
    }

    @Override
    public void onGeneralError(String message) {
        view.showBannerError();
    }
}
