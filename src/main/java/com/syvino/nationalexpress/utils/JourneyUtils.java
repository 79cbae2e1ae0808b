package com.syvino.nationalexpress.utils;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.journeys.JourneysFragment;

import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Journey helpers of the journeys and fares screens.
 */
public class JourneyUtils {

    /** The passengers travelling: the sum of the seat counts. */
    public static int getPassengerCount(int[] seatCounts) {
        int count = 0;
        for (int seats : seatCounts) {
            count += seats;
        }
        return count;
    }

    /**
     * For a return trip, an outbound journey fits when the given return leaves after it arrives
     * (outbound: arrival, then return departure); a return fits when it leaves after the chosen
     * outbound arrives (inbound: return departure, then outbound arrival). Single trips always fit.
     */
    public static boolean isJourneyAvailable(JourneysFragment.JourneyDirection direction, BookingFragment.TripType tripType,
                                             DateTime first, DateTime second) {
        if (tripType != BookingFragment.TripType.RETURN) {
            return true;
        }
        if (direction == JourneysFragment.JourneyDirection.OUTBOUND) {
            return second.isAfter(first);
        }
        return first.isAfter(second);
    }

    /** A price with two decimals. */
    public static String formatPrice(String amount) {
        return String.format(Locale.UK, "%.2f", Double.parseDouble(amount));
    }
}
