/*
 * Drives the booking tab of the home screen under Robolectric. Each test goes through
 * openBookingTab, which builds HomeActivity, takes the BookingFragment from the first fragment's
 * child manager, and answers the passenger picker that opens on start with adults and then
 * children. Before each test the booking and MCM servers are started and the SDK configuration is
 * polled until it is present. Asynchronous results such as server replies, started activities and
 * dialogs are awaited with waitFor. Clicks go through click, which drains the main looper before
 * and after. The fields screen, home and booking are reassigned whenever a test rebuilds or
 * recreates the activity, so view and text read the live fragment.
 */
package com.syvino.nationalexpress.presentation.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.server.McmServer;
import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.coachcard.CoachcardDialogFragment;
import com.syvino.nationalexpress.presentation.booking.locations.LocationsActivity;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysActivityTest;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dto.Booking;
import app.dto.Passenger;
import app.prefs.ReviewPrefs;
import app.util2.SslCertificates;
import bookingserver.BookingServer;

/**
 * The booking tab of the home screen, against the booking server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFragmentTest {

    /**
     * Kept so a test can recreate the same activity and then re-read home and booking from it.
     */
    private ActivityController<HomeActivity> screen;
    private HomeActivity home;
    /**
     * view(), text() and chooseStops all read this field, so it must be reassigned after any
     * rebuild or recreate.
     */
    private BookingFragment booking;

    /**
     * Runs before every test, so both servers are started again each time.
     */
    @Before
    public void startServers() throws Exception {
        BookingServer.start();
        McmServer.start();
        // the SDK configuration (it holds the banner image template) as the splash screen waits for it
        final Tracker tracker = Tracker.getInstance(RuntimeEnvironment.getApplication());
        // startConfig is called on every poll rather than once, so a config fetch that has not
        // answered yet is retried until getMo2oConfigApp is non-null or waitFor fails.
        waitFor(() -> {
            tracker.startConfig();
            return tracker.getMo2oConfigApp() != null;
        });
    }

    private void openBookingTab() throws Exception {
        // Default form: no earlier booking, and the picker answered with 2 adults and 1 child.
        openBookingTab(null, 2, 1);
    }

    /** The home screen, with the booking of an earlier search if any, and the picker answered. */
    private void openBookingTab(Booking last, int adults, int children) throws Exception {
        // a click left over from an earlier test must not hold back ButterKnife's clicks
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The private static flag is opened by reflection and set to true before any click is
        // made.
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The last booking goes in as the "bookingDataKey" extra; null leaves the form without
        // one. setup() takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("bookingDataKey", last)).setup();
        home = screen.get();
        // Assumes the booking fragment is the first child of the activity's first fragment; if
        // that nesting changes, this cast picks up the wrong fragment.
        booking = (BookingFragment) home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // the passenger picker the form opens on every start: adults, then children, then done
        answerPicker(adults);
        // Order matters: the first picker shown sets adults and the second sets children, so
        // swapping these calls swaps the counts.
        answerPicker(children);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 20 ms, about 8 seconds, checking before each sleep; the looper is
        // idled each round so callbacks posted by background work get to run.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only a picker whose dialog is showing counts, so a dismissed picker still held by the
     * fragment manager is not taken for the next one; null when none is showing.
     */
    private PassengersSelectorDialogFragment picker() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PassengersSelectorDialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) return (PassengersSelectorDialogFragment) f;
        }
        return null;
    }

    private void answerPicker(int count) throws Exception {
        waitFor(() -> picker() != null);
        View dialog = picker().getView();
        ((HorizontalPicker) dialog.findViewById(R.id.horizontalPicker)).setSelectedItem(count);
        // Done closes the dialog, so picker() returns null until the form opens the next one.
        click(dialog.findViewById(R.id.btDone));
    }

    /**
     * Fetches a page over TLS 1.2 with the app's own key and trust managers, so the request
     * presents the same certificates the app uses; OkHttp needs the X509TrustManager alongside the
     * socket factory, hence the cast of trust[0].
     */
    private static okhttp3.Response get(String url) throws Exception {
        SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        TrustManager[] trust = SslCertificates.createTrustManagers(RuntimeEnvironment.getApplication());
        ssl.init(SslCertificates.createKeyManagers(RuntimeEnvironment.getApplication()), trust, null);
        return new OkHttpClient.Builder().sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) trust[0]).build()
                .newCall(new Request.Builder().url(url).build()).execute();
    }

    private static void click(View v) {
        // Idling first runs anything still pending on the looper, and idling after runs what the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return booking.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Builds a stop with its id in the title field and its name in the email field, in the form
     * the booking form reads from "locationsItemKey".
     */
    private static Passenger stop(String id, String name) {
        Passenger stop = new Passenger();
        stop.setTitle(id);
        stop.setEmail(name);
        return stop;
    }

    private void chooseStops() {
        // Request code 2 fills the from stop and 3 the to stop, as the assertions that follow
        // show; the results are handed straight to the fragment without opening LocationsActivity.
        booking.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("locationsItemKey", stop("57366", "London")));
        booking.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("locationsItemKey", stop("41001", "Birmingham")));
    }

    @Test
    public void tripTypeSetsTheReturnSide() throws Exception {
        openBookingTab();
        assertEquals(View.INVISIBLE, view(R.id.tvDateReturning).getVisibility());

        // Choosing a return shows the return date, which starts equal to the leaving date.
        click(view(R.id.radioButtonReturn));
        assertEquals(View.VISIBLE, view(R.id.tvDateReturning).getVisibility());
        assertEquals(text(R.id.tvDateLeaving), text(R.id.tvDateReturning));
        // the return time is the one to depart after, an hour after the outbound one
        assertTrue(text(R.id.tvHourReturning).startsWith(home.getString(R.string.bookingEngine_legends_departAfter)));

        click(view(R.id.radioButtonSingle));
        // Going back to single clears the return date text to an empty string.
        assertEquals("", text(R.id.tvDateReturning));
    }

    @Test
    public void stopsAreChosenInTheLocationsScreenAndCanBeSwapped() throws Exception {
        openBookingTab();
        click(view(R.id.viewFrom));
        // getNextStartedActivity consumes this intent, so the later peek sees only the launch made
        // by the search.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LocationsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LocationsActivity.LocationMode.FROM, started.getSerializableExtra("typeCalendar"));

        chooseStops();
        assertEquals("London", text(R.id.tvFromStopValue));
        assertEquals("Birmingham", text(R.id.tvToStopValue));
        assertEquals(View.VISIBLE, view(R.id.btFindMyJourney).getVisibility());

        // After the swap the from stop is 41001 and the to stop 57366, which is the order the URL
        // is checked for.
        click(view(R.id.ivReverse));
        click(view(R.id.btFindMyJourney));
        // peek rather than get, so polling does not consume the intent that is read on the next
        // line.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url_webview").contains("originId=41001&destinationId=57366"));
    }

    @Test
    public void thePickersAnswersAreTheSearchsPassengersOnItsJourneysPage() throws Exception {
        // a new booking after a failed payment starts from the earlier search's stops
        openBookingTab(JourneysActivityTest.search(), 2, 1);
        // The counts shown are the picker's answers, even when an earlier booking is passed in.
        assertEquals("2", text(R.id.tvAdultsNum));
        assertEquals("1", text(R.id.tvChildrenNum));
        click(view(R.id.btFindMyJourney));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        String url = shadowOf(home).getNextStartedActivity().getStringExtra("url_webview");
        // The page for the search's URL on the booking server must name the route, the passenger
        // counts and at least one list item.
        String page = get(url).body().string();
        assertTrue(page, page.contains("London - Birmingham") && page.contains("2 adults, 1 children") && page.contains("<li>"));
        // The same URL with the session replaced answers 404, so the page is tied to the search's
        // session.
        assertEquals(404, get(url.replaceFirst("session=[^&]*", "session=none")).code());

        // A rebuild with no earlier booking takes its counts from the new picker answers.
        openBookingTab(null, 3, 0);
        assertEquals("3", text(R.id.tvAdultsNum));
        assertEquals("0", text(R.id.tvChildrenNum));
    }

    @Test
    public void passengerCountsComeFromTheSelectorWithTheBindersRules() throws Exception {
        openBookingTab();
        // Tapping the children row opens the picker again for answerPicker to set 3.
        click(view(R.id.linearChildren));
        answerPicker(3);
        assertEquals("3", text(R.id.tvChildrenNum));

        click(view(R.id.linearAdults));
        answerPicker(0);
        assertEquals("0", text(R.id.tvAdultsNum));
        // children without an adult are told they must travel with one
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Setting adults to 0 while children is 3 raises this alert.
        assertTrue(alert.isShowing());
        assertEquals(home.getString(R.string.bookingEngine_alerts_children_title), shadowOf(alert).getTitle().toString());

        // on a Euroline route one adult leaves eight seats for children, however often the row is opened
        booking.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("locationsItemKey", stop("57366", "London")));
        // With Paris as destination the children picker is limited by the adult count.
        booking.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("locationsItemKey", stop("FR001", "Paris")));
        click(view(R.id.linearChildren));
        answerPicker(8);
        // The children row is opened a second time after 8 was chosen, to check the range does not
        // change.
        click(view(R.id.linearChildren));
        waitFor(() -> picker() != null);
        // The reopened picker holds 9 items, which with the index used as the count covers 0 to 8.
        assertEquals(9, ((ViewGroup) picker().getView().findViewById(R.id.horizontalPicker)).getChildCount());
    }

    @Test
    public void coachcardsAreCheckedByTheServer() throws Exception {
        openBookingTab();
        final ViewGroup cards = (ViewGroup) view(R.id.containerCoachcards);

        // The last CoachcardDialogFragment in the manager's list is taken as the open dialog.
        click(view(R.id.btAddCoachcard));
        shadowOf(Looper.getMainLooper()).idle();
        CoachcardDialogFragment dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoachcardDialogFragment) dialog = (CoachcardDialogFragment) f;
        }
        ((EditText) dialog.getView().findViewById(R.id.etCoachcardNumber)).setText("1234567890");
        click(dialog.getView().findViewById(R.id.btValidateCoachcard));
        final EditText number = dialog.getView().findViewById(R.id.etCoachcardNumber);
        // The server's rejection comes back asynchronously as an error on the number field, and no
        // card row is added.
        waitFor(() -> number.getError() != null);
        assertEquals(0, cards.getChildCount());

        number.setText("4111111111111111");
        click(dialog.getView().findViewById(R.id.btValidateCoachcard));
        // An accepted number is added as one row holding that number.
        waitFor(() -> cards.getChildCount() == 1);
        assertEquals("4111111111111111", ((TextView) cards.getChildAt(0).findViewById(R.id.tvCoachcardNumber)).getText().toString());

        click(cards.getChildAt(0).findViewById(R.id.btDeleteCoachcard));
        // Deletion removes the row at once, with no server round trip awaited.
        assertEquals(0, cards.getChildCount());
        // a deleted card goes with no search
        chooseStops();
        click(view(R.id.btFindMyJourney));
        // searchState is private, so it is read by reflection; its empty extras show that the
        // deleted card is not carried into the search.
        java.lang.reflect.Field search = BookingFragment.class.getDeclaredField("searchState");
        search.setAccessible(true);
        assertTrue(((Booking) search.get(booking)).getExtras().isEmpty());
    }

    @Test
    public void aSearchOpensTheJourneysPageAndIsKeptAsRecent() throws Exception {
        openBookingTab();
        chooseStops();
        click(view(R.id.btFindMyJourney));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url_webview").startsWith("https://127.0.0.1:18443/booking?session="));

        // back on the form the search is offered again, and reusing it restores the stops
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This is a new activity, not screen, so screen still refers to the first one.
        booking = (BookingFragment) home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        final ViewGroup recents = (ViewGroup) view(R.id.holderRecentSearches);
        // The recent search row is added asynchronously; the wait is for exactly one row.
        waitFor(() -> recents.getChildCount() == 1);
        assertEquals("London", ((TextView) recents.getChildAt(0).findViewById(R.id.tvFrom)).getText().toString());
        // Tapping the row restores the stops, which the to stop shows.
        click(recents.getChildAt(0));
        assertEquals("Birmingham", text(R.id.tvToStopValue));
    }

    @Test
    public void bannersComeFromTheServer() throws Exception {
        openBookingTab();
        // The pager gets its adapter once the banners arrive from the server, and it must hold at
        // least two pages.
        waitFor(() -> ((ViewPager) view(R.id.pager)).getAdapter() != null);
        assertTrue(((ViewPager) view(R.id.pager)).getAdapter().getCount() >= 2);
        assertEquals("Birmingham", ((TextView) ((TextSwitcher) view(R.id.tvPlaceValue)).getCurrentView()).getText().toString());
    }

    /** The booking tab once the app has been started often enough to ask for a review. */
    private NXApplication openAfterSomeUse() throws Exception {
        NXApplication app = NXApplication.getInstance();
        // A start count of 10 and a "countdays" of 0 in "reviewsconfig" make the prompt due;
        // commit writes synchronously, before the activity reads the values.
        ReviewPrefs.setStartCount(app, 10);
        app.getSharedPreferences("reviewsconfig", 0).edit().putLong("countdays", 0L).commit();
        openBookingTab();
        return app;
    }

    @Test
    public void theReviewPromptComesAfterSomeUseAndCanBeDismissed() throws Exception {
        NXApplication app = openAfterSomeUse();
        ViewPager reviews = (ViewPager) view(R.id.review_pager);
        assertEquals(View.VISIBLE, reviews.getVisibility());
        // The prompt opens on page 1, the middle page; the unhappy face moves it to page 2.
        assertEquals(1, reviews.getCurrentItem());

        click(view(R.id.unhappy_face));
        assertEquals(2, reviews.getCurrentItem());
        // Measuring and laying out the pager makes it build the page for the current item before
        // its title is read.
        reviews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        reviews.layout(0, 0, 1080, 600);
        assertEquals(home.getString(R.string.review_unhappy_title), text(R.id.review_title));
        click(view(R.id.button_review_action));
        // The started intent wraps the feedback intent in EXTRA_INTENT; the wrapped one sends to a
        // mailto address.
        Intent feedback = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertTrue(feedback.getData().toString().startsWith("mailto:"));
        assertEquals(View.GONE, reviews.getVisibility());
        // After the action the prompt is hidden and marked as no longer to be shown.
        assertTrue(!ReviewPrefs.isShowReview(app));
    }

    @Test
    public void theReviewPagesStillAnswerAfterTheScreenTurns() throws Exception {
        openAfterSomeUse();
        click(view(R.id.unhappy_face));

        // recreate rebuilds the activity as a configuration change does, so home and booking must
        // be read again from the new instance.
        screen.recreate();
        home = screen.get();
        booking = (BookingFragment) home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // Idling lets the restored fragments finish attaching before their views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager reviews = (ViewPager) view(R.id.review_pager);
        click(view(R.id.happy_face));
        assertEquals(2, reviews.getCurrentItem());
        assertEquals(home.getString(R.string.review_happy_title), text(R.id.review_title));
        // Page 0 holds the later button, which hides the prompt.
        reviews.setCurrentItem(0);
        click(view(R.id.button_review_later));
        assertEquals(View.GONE, reviews.getVisibility());
    }
}
