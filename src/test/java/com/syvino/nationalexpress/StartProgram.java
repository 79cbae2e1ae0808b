package com.syvino.nationalexpress;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): the server stand-ins, then the manifest's launcher under
 * Robolectric, through the splash to the home screen; prints what the screen shows.
 * Run by `mvn -B test -Pstart`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @BeforeClass
    public static void servers() {
        AppDriver.startServers();
    }

    @Test
    public void start() {
        Activity screen = AppDriver.startApp();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
