package com.syvino.nationalexpress.presentation.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.R;
import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.listener.IndexListener;
import booking.BookingRootFragment;

import bookingserver.BookingServer;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.server.McmServer;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookingFragmentTest {

    /** Hosts the booking tab as the home screen does. */
    public static class Host extends AppCompatActivity implements IndexListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.viewpager);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.viewpager, BookingRootFragment.newInstance(null, null)).commitNow();
        }

        @Override
        public void onIndexChanged(int index) {
        }
    }

    private Host home;
    private BookingFragment booking;

    @Before
    public void openBookingTab() throws Exception {
        BookingServer.start();
        McmServer.start();
        Tracker tracker = Tracker.getInstance(RuntimeEnvironment.getApplication());
        tracker.startConfig();
        for (int i = 0; i < 200 && tracker.getMo2oConfigApp() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        home = controller.get();
        booking = findBooking();
        assertNotNull(booking);
    }

    private BookingFragment findBooking() {
        for (Fragment root : home.getSupportFragmentManager().getFragments()) {
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                if (f instanceof BookingFragment) return (BookingFragment) f;
            }
        }
        return null;
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bannersComeFromTheServer() throws Exception {
        settle();
        View view = booking.getView();
        System.out.println("pager visible " + view.findViewById(R.id.pager).getVisibility());
        TextView place = (TextView) ((android.widget.TextSwitcher) view.findViewById(R.id.tvPlaceValue)).getCurrentView();
        System.out.println("place " + place.getText());
        assertEquals("Birmingham", place.getText().toString());
    }
}
