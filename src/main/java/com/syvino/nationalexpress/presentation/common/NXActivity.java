/*
 * Base activity that wraps its context for ViewPump, attaches itself to a ViewAttacher on
 * creation, and lets subclasses return to HomeActivity.
 */
package com.syvino.nationalexpress.presentation.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvino.nationalexpress.presentation.home.HomeActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NXActivity extends NavigableActivity implements ViewAttacher.ViewAttachable {

    ViewAttacher<ViewAttacher.ViewAttachable> viewAttacher;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping before any layout is inflated lets ViewPump intercept every inflation here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewAttacher = new ViewAttacher<>();
        viewAttacher.attach(this);
    }

    /** After the server lost the booking session: back to the home screen, the booking flow closed. */
    protected void handleSessionExpired() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP reuses an existing HomeActivity in the task and removes everything above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
