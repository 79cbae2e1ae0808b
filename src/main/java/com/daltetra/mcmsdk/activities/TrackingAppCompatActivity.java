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

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLifecycleController lifecycle = Tracker.getInstance(this).getmApplicationLifecycle();
        if (lifecycle.getmActivityPresent() == this) {
            lifecycle.setmActivityPresent(null);
            lifecycle.setmApplicationStatus(ApplicationLifecycleController.Status.background);
        }
    }
}
