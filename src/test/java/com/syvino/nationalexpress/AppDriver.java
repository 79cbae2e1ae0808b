package com.syvino.nationalexpress;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import analytics.AnalyticsServiceStandIn;
import bookingserver.BookingServer;
import com.daltetra.mcmsdk.server.McmServer;

/**
 * Drives the app under Robolectric as a user starts it: the server stand-ins on this machine,
 * the manifest's launcher, the main looper run in frame steps while background work finishes.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static void startServers() {
        try {
            BookingServer.start();
            McmServer.start();
            AnalyticsServiceStandIn.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper in 16 ms frames until the condition holds or the real time runs out. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that an earlier activity asked for. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher activity of the manifest, run until it starts the next screen; that screen. */
    public static Activity startApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        final Activity splash = follow(launcher);
        final Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30000);
        if (next[0] == null) {
            throw new IllegalStateException(splash.getClass().getName() + " started no screen");
        }
        Activity home = follow(next[0]);
        runUntil(() -> false, 1500);
        return home;
    }

    /** The texts that are shown on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // views that are hidden, or laid out off the screen (the pager's other pages), show nothing
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
