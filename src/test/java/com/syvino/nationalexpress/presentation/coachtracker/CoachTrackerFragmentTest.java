/*
 * Opens the home screen's coach tracker tab against the MCM server and the booking server. Each
 * test gets the booking server on the fixed clock set by TrackerTestSupport.startServer, and
 * tearDown idles the looper and restores the system clock. trackerTab polls the SDK configuration
 * until it is non-empty, builds HomeActivity, selects tab 1 and waits for the coach button to
 * appear. One test buys a ticket for today and checks that it is listed and opens its details. The
 * other checks that the track button opens a WebViewActivity loading the configured tracker URL.
 */
package com.syvino.nationalexpress.presentation.coachtracker;

import static com.syvino.nationalexpress.presentation.coachtracker.TrackerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.server.McmServer;
import com.google.android.material.tabs.TabLayout;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.InfoTicketActivity;
import com.syvino.nationalexpress.presentation.coachtracker.ticket.TicketPurchase;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.data.repository.TicketRepository;
import model.Ticket;

@RunWith(RobolectricTestRunner.class)
public class CoachTrackerFragmentTest {

    @Before
    public void setUp() {
        McmServer.start();
        // Also sets ButterKnife's debounce flag back to true and fixes the booking server's clock
        // before starting it.
        TrackerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs what is left on the looper and puts the server back on the system clock, so later
        // tests do not inherit the fixed time.
        TrackerTestSupport.settle();
    }

    private static HomeActivity trackerTab() {
        // the remote configuration (the tracker's endpoint, the banners' image host) is loaded
        // first, as the splash does
        final Tracker tracker = Tracker.getInstance(RuntimeEnvironment.getApplication());
        await(() -> {
            tracker.startConfig();
            // startConfig is retried on every poll until the configuration is non-null and
            // non-empty; await fails after 15 seconds.
            return tracker.getMo2oConfigApp() != null && !tracker.getMo2oConfigApp().isEmpty();
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.bottomBar)).getTabAt(1).select();
        // The coach button's presence shows the tab's view has been inflated.
        await(() -> home.findViewById(R.id.coachtracker_coach) != null);
        return home;
    }

    @Test
    public void anUpcomingTicketIsListedAndOpensItsDetails() throws Exception {
        String number = TicketPurchase.buy(LocalDate.now());
        // The ticket is looked up by its number and the purchase email before the tab is opened.
        new TicketRepository().fetchTicket(new ServerRequestFindByTicket(number, TicketPurchase.EMAIL));

        HomeActivity home = trackerTab();
        final ViewGroup upcoming = home.findViewById(R.id.upcoming_journeys_container);
        // Exactly one upcoming row is expected, starting from London.
        await(() -> upcoming.getChildCount() == 1);
        assertTrue(((TextView) upcoming.getChildAt(0).findViewById(R.id.tvFromValue)).getText().toString().startsWith("London"));

        upcoming.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoTicketActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the ticket as a serializable extra, matched here by ticket
        // number.
        assertEquals(number, ((Ticket) details.getSerializableExtra("ticketDataKey")).getTicketNumber());

        // scrolling the tab fades the home toolbar in
        home.findViewById(R.id.scrollView).scrollTo(0, 450);
        // After a 450-pixel scroll the toolbar background is fully opaque, alpha 255.
        assertEquals(255, home.findViewById(R.id.toolbar).getBackground().getAlpha());
    }

    @Test
    public void trackYourCoachOpensTheConfiguredWebTracker() {
        HomeActivity home = trackerTab();
        home.findViewById(R.id.coachtracker_coach).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The button passes its title as the "toolbar_text" extra.
        assertEquals("Track your coach", web.getStringExtra("toolbar_text"));

        // Building the WebViewActivity from that same intent checks that it loads the URL and
        // shows the title.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String url = web.getStringExtra("url_webview");
        // The URL comes from the remote configuration and must end with "tracker".
        assertTrue(url, url.endsWith("tracker"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Track your coach", ((TextView) page.findViewById(R.id.toolbar_title_text)).getText().toString());
    }
}
