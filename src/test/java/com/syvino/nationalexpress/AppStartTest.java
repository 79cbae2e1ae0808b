/*
 * Starts the whole app from the manifest's launcher through AppDriver, with the servers started
 * once for the class. It checks that the splash leads to HomeActivity with a four-tab bottom bar,
 * and that the book-tickets and notifications labels are visible.
 */
package com.syvino.nationalexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.syvino.nationalexpress.presentation.home.HomeActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    @Test
    public void launcherGoesThroughTheSplashToHomeWithFourTabs() {
        Activity screen = AppDriver.startApp();

        assertTrue(screen instanceof HomeActivity);
        TabLayout tabs = screen.findViewById(R.id.bottomBar);
        assertEquals(4, tabs.getTabCount());
        List<String> texts = AppDriver.visibleTexts(screen);
        // The collected texts are passed as the failure message, so a missing label reports what
        // was on screen instead.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.menu_bookTickets)));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.menu_notifications)));
    }
}
