package com.syvino.nationalexpress.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;

import app.config.ApiConfig;

/**
 * Hands the ticket's pass (served by the booking server) to the wallet app of the device.
 */
public class PkpassUtils {

    public static void addPassToWallet(Activity activity, String ticketNumber, String email, BookingFragment.TripType tripType) {
        Uri pass = Uri.parse(ApiConfig.getHost()).buildUpon().appendPath("pkpass")
                .appendQueryParameter("ticketNumber", ticketNumber)
                .appendQueryParameter("email", email)
                .appendQueryParameter("tripType", tripType.name())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pass, "application/vnd.apple.pkpass");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no wallet app on the device
        }
    }
}
