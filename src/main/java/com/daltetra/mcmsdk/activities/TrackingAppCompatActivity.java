package com.daltetra.mcmsdk.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;

/**
 * Actividad base: informa al SDK de la actividad en primer plano
 */
public class TrackingAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLifecycleController lifecycle = Tracker.getInstance(this).getmApplicationLifecycle();
        lifecycle.setmActivityPresent(this);
        lifecycle.setmApplicationStatus(ApplicationLifecycleController.Status.foreground);
    }

    /**
     * Stays the present activity until stopped: the next screen is created after this one pauses
     * and before it stops, so the SDK knows a present activity throughout the hand-over.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ApplicationLifecycleController lifecycle = Tracker.getInstance(this).getmApplicationLifecycle();
        if (lifecycle.getmActivityPresent() == this) {
            lifecycle.setmActivityPresent(null);
            lifecycle.setmApplicationStatus(ApplicationLifecycleController.Status.background);
        }
    }
}
