/*
 * Robolectric tests of the journeys screen, together with shared helpers that the other screen
 * tests use to build bookings and wait for asynchronous answers. search builds a single-trip query
 * and withJourney adds the first bookable journey found through the repository. until polls the
 * main looper, and closedWhileLoading checks that a screen destroyed mid-request ignores its
 * answer. The tests cover picking a journey, paging Earlier and Later, and the alerts for a day
 * with no coaches and for a search that starts too late.
 */
package com.syvino.nationalexpress.presentation.journeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.data.repository.JourneyRepositoryImpl;
import app.data.repository.JourneyRepositoryImplTest;
import app.data.repository.LocationRepositoryImpl;
import app.dto.Booking;
import app.dto.Passenger;
import app.dto.TravelSummary;
import app.mapper.BookingMapper;
import app.mapper.FareMapper;

import bookingserver.BookingServer;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.fares.FaresSelectorActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class JourneysActivityTest {

    @Before
    public void setUp() {
        // Every test here queries the local booking server, directly or through the screen.
        BookingServer.start();
    }

    /** Runs the main thread until the condition holds (the presenters answer from a worker thread). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 seconds in all. Each round sleeps so the worker
        // thread can progress, then idles the main looper so posted callbacks run. A condition
        // that is already true ends the loop before any sleep.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If time runs out, this assertion fails the test rather than letting the caller go on
        // with stale views.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A screen closed while its first request waits at the server (which answers nothing while this
     * thread holds it), once the same screen opened again has had its answer.
     */
    public static <T extends Activity> T closedWhileLoading(Class<T> screen, Intent intent) throws Exception {
        ActivityController<T> closed;
        // Per the javadoc, the server stays silent while this monitor is held. The first screen's
        // request is therefore still waiting while that screen is paused, stopped and destroyed.
        synchronized (BookingServer.class) {
            closed = Robolectric.buildActivity(screen, intent).setup();
            closed.pause().stop().destroy();
        }
        // Opened only after the monitor is released, this second screen's request can be answered.
        final T again = Robolectric.buildActivity(screen, intent).setup().get();
        // Waiting for the second screen's answer gives the destroyed screen's request time to come
        // back as well, before callers check that its progress bar is still visible.
        until(() -> again.findViewById(R.id.containerProgressBar).getVisibility() == View.GONE);
        // Returns the destroyed activity itself; the callers assert that its progress bar stays
        // visible.
        return closed.get();
    }

    /**
     * Packs a stop into a Passenger with the id in the title field and the name in the email
     * field. search uses this form for both its origin and destination.
     */
    private static Passenger stop(String id, String name) {
        Passenger stop = new Passenger();
        stop.setTitle(id);
        stop.setEmail(name);
        return stop;
    }

    /** A single trip London - Birmingham for one adult on a Monday ahead, departing after 06:00. */
    public static Booking search() {
        return search(JourneyRepositoryImplTest.monday());
    }

    private static Booking search(LocalDate day) {
        Booking booking = new Booking();
        // The outbound journey field carries the origin stop and the return journey field the
        // destination.
        booking.setOutboundJourney(stop("57366", "London"));
        booking.setReturnJourney(stop("41001", "Birmingham"));
        booking.setFareClass(BookingFragment.TripType.SINGLE);
        booking.setSeatType(BookingFragment.RouteType.DOMESTIC);
        // One passenger, in the first of the five seat-count slots.
        booking.setSeatCounts(new int[]{1, 0, 0, 0, 0});
        // Midnight of the chosen day; the earliest departure time comes from setOrigin below
        // instead.
        booking.setOutboundDate(new DateTime(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0));
        booking.setOrigin("06:00");
        return booking;
    }

    /** The search with its first bookable journey chosen (the stop names come from the cached locations). */
    public static Booking withJourney() throws Exception {
        new LocationRepositoryImpl().load(true);
        Booking booking = search();
        // Asks the repository for the first page of outbound journeys for this search and maps
        // them to TravelSummary objects.
        for (TravelSummary journey : FareMapper.toDtoList(new JourneyRepositoryImpl()
                .fetchFirst(BookingMapper.populateStep(booking, BookingMapper.BookingStep.JOURNEYS)).getOutboundJourneys())) {
            // Sold-out journeys are skipped. If none is available, the booking goes back with no
            // outbound summary.
            if (journey.getAvailable()) {
                booking.setOutboundSummary(journey);
                break;
            }
        }
        return booking;
    }

    @Test
    public void chosenOutboundJourneyGoesOnToTheFares() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneysActivity.class);
        // A fresh search, without any chosen journey, is what the journeys screen expects.
        intent.putExtra("bookingDataKey", search());
        final JourneysActivity activity = Robolectric.buildActivity(JourneysActivity.class, intent).setup().get();

        until(() -> activity.findViewById(R.id.listViewJourneys) != null);
        // The sticky-header list wraps a plain ListView, and the adapter and item clicks are
        // reached through getWrappedList.
        final ListView list = ((StickyListHeadersListView) activity.findViewById(R.id.listViewJourneys)).getWrappedList();
        ListAdapter adapter = list.getAdapter();
        // the 420 leaves London for Birmingham at 07:00, 10:30, 14:00 and 18:00 (sold-out ones are left out)
        assertTrue(adapter.getCount() > 0 && adapter.getCount() <= 4);
        TravelSummary first = (TravelSummary) adapter.getItem(0);
        assertEquals(View.GONE, activity.findViewById(R.id.containerProgressBar).getVisibility());

        // Picking row 0 should hand exactly that journey on to the fares screen.
        list.performItemClick(null, 0, 0);
        Intent fares = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaresSelectorActivity.class.getName(), fares.getComponent().getClassName());
        Booking chosen = (Booking) fares.getSerializableExtra("bookingDataKey");
        assertNotNull(chosen.getOutboundSummary());
        // Both the id and the start time are compared, so the chosen journey is the row that was
        // clicked.
        assertEquals(first.getId(), chosen.getOutboundSummary().getId());
        assertEquals(first.getStartTimestamp(), chosen.getOutboundSummary().getStartTimestamp());

        // a screen left while the journeys load takes no answer
        intent.putExtra("bookingDataKey", search());
        // search() is put in again so the repeat screen starts from a booking with no journey
        // chosen.
        assertEquals(View.VISIBLE, closedWhileLoading(JourneysActivity.class, intent).findViewById(R.id.containerProgressBar).getVisibility());
    }

    /** The journeys on sale in the list. */
    private static List<TravelSummary> shown(JourneysActivity activity) {
        // Reads every row through the wrapped list's adapter, so the result holds exactly what the
        // list shows.
        ListAdapter adapter = ((StickyListHeadersListView) activity.findViewById(R.id.listViewJourneys)).getWrappedList().getAdapter();
        List<TravelSummary> journeys = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            journeys.add((TravelSummary) adapter.getItem(i));
        }
        return journeys;
    }

    /**
     * The journeys on sale of the page a click on Earlier or Later asks for: none where the list
     * stays as it was (the page had none on sale).
     */
    private static List<TravelSummary> page(JourneysActivity activity, int button) throws Exception {
        // The adapter is captured before the click. A page with journeys on sale installs a new
        // adapter, while an empty page leaves the old one.
        ListView list = ((StickyListHeadersListView) activity.findViewById(R.id.listViewJourneys)).getWrappedList();
        ListAdapter before = list.getAdapter();
        // Clicks are turned back on first, since an earlier click in the same test can leave them
        // off.
        com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase.enableClicks();
        activity.findViewById(button).performClick();
        // The progress bar disappears once the page request has been answered, whether or not the
        // list changed.
        until(() -> activity.findViewById(R.id.containerProgressBar).getVisibility() == View.GONE);
        // When the adapter is the same object as before, the page had nothing on sale and an empty
        // list is returned.
        return list.getAdapter() == before ? new ArrayList<>() : shown(activity);
    }

    /** The departure times (HH:mm) of a day's journeys with a seat left. */
    private static List<String> onSale(LocalDate day) throws Exception {
        List<String> times = new ArrayList<>();
        for (TravelSummary journey : FareMapper.toDtoList(new JourneyRepositoryImpl()
                .fetchFirst(BookingMapper.populateStep(search(day), BookingMapper.BookingStep.JOURNEYS)).getOutboundJourneys())) {
            if (journey.getAvailable()) {
                // Characters 11 to 15 of the timestamp are its HH:mm part; a start ending in
                // T07:00:00 gives "07:00".
                times.add(journey.getStartTimestamp().substring(11, 16));
            }
        }
        return times;
    }

    private static JourneysActivity open(LocalDate day, String time) throws Exception {
        Booking booking = search(day);
        // The time replaces search's "06:00", so the list begins at the first departure after it.
        booking.setOrigin(time);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneysActivity.class);
        intent.putExtra("bookingDataKey", booking);
        final JourneysActivity activity = Robolectric.buildActivity(JourneysActivity.class, intent).setup().get();
        // Both conditions are needed: the list view exists and the progress bar has gone, so the
        // first answer has been shown.
        until(() -> activity.findViewById(R.id.listViewJourneys) != null
                && activity.findViewById(R.id.containerProgressBar).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void laterAndEarlierAskFromTheJourneysShown() throws Exception {
        // a Monday whose first (07:00) and last (18:00) journeys have seats, as have the days either side
        LocalDate day = JourneyRepositoryImplTest.monday();
        // Steps forward a week at a time until such a Monday is found. Later from the last journey
        // and Earlier from the first need neighbouring days that have seats.
        while (!onSale(day).containsAll(Arrays.asList("07:00", "18:00")) || onSale(day.minusDays(1)).isEmpty()
                || onSale(day.plusDays(1)).isEmpty()) {
            day = day.plusWeeks(1);
        }
        // Starting from 10:00, the shown list ends before the day's 18:00 departure, so Later has
        // more to bring.
        JourneysActivity activity = open(day, "10:00");
        List<TravelSummary> shown = shown(activity);
        List<TravelSummary> later = page(activity, R.id.tvLater);
        assertFalse(later.isEmpty());
        for (TravelSummary journey : later) {
            // Each later journey starts after the last shown journey ends. This compares timestamp
            // strings that share one format.
            assertTrue(journey.getStartTimestamp().compareTo(shown.get(shown.size() - 1).getEndTimestamp()) > 0);
        }
        // from a later journey, and from the day's first (the page then holds the day before's)
        for (String time : new String[]{"10:00", "06:00"}) {
            // Opening at "06:00" makes the 07:00 journey come first, so Earlier has to reach back
            // into the previous day.
            activity = open(day, time);
            String first = shown(activity).get(0).getStartTimestamp();
            List<TravelSummary> earlier = page(activity, R.id.tvEarlier);
            assertFalse(earlier.isEmpty());
            for (TravelSummary journey : earlier) {
                // Each earlier journey ends no later than the first shown journey starts.
                assertTrue(journey.getEndTimestamp().compareTo(first) <= 0);
            }
        }
    }

    private static String alertAfterSearch(Booking booking) throws InterruptedException {
        // The dialog shown before the search is remembered, so the wait below ends only on a new
        // alert.
        final android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JourneysActivity.class);
        intent.putExtra("bookingDataKey", booking);
        Robolectric.buildActivity(JourneysActivity.class, intent).setup();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // Returns the new alert's message for the caller to compare with a string resource.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void noCoachesOnChristmasAndLateSearchesGetTheNextDay() throws Exception {
        Booking christmas = search();
        // Picks the next 25 December still ahead. On 26 December or later it uses next year; on 24
        // December or earlier, this year.
        int year = LocalDate.now().getMonthValue() == 12 && LocalDate.now().getDayOfMonth() > 24
                ? LocalDate.now().getYear() + 1 : LocalDate.now().getYear();
        christmas.setOutboundDate(new DateTime(year, 12, 25, 0, 0));
        // On Christmas Day the screen reports no availability.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alerts_noAvailability_message), alertAfterSearch(christmas));

        Booking late = search();
        // With 23:00 as the earliest departure, the day has no journeys left, and the screen shows
        // the unavailable-date alert.
        late.setOrigin("23:00");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bookingEngine_alert_unavailableJourneys_date_title),
                alertAfterSearch(late));
    }
}
