package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.repository.JourneyRepositoryImpl;
import app.image.ApiServiceFactory;
import app.mapper2.BookingMapper;

import bookingserver.BookingServer;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;

import model.BookingDetails;
import model.CoachcardCounts;
import model.Journey;
import model.Passenger;
import model.PassengerCounts;
import model.PaymentType;

/** Test helper: buys a ticket from the booking server stand-in, as the booking flow does. */
public final class TicketPurchase {

    public static final String EMAIL = "ada@example.org";

    private TicketPurchase() {
    }

    /**
     * A single London - Birmingham ticket for one adult, on the first day after the given one
     * with seats left.
     */
    public static String buy(LocalDate after) throws Exception {
        BookingServer.clock = Clock.fixed(after.atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        try {
            BookingDetails booking = new BookingDetails();
            booking.setOriginId("57366");
            booking.setDestinationId("41001");
            booking.setJourneyType(0);
            PassengerCounts counts = new PassengerCounts();
            counts.setAdults(1);
            booking.setPassengerCounts(counts);
            booking.setCoachcards(new CoachcardCounts());
            for (LocalDate day = after.plusDays(1); booking.getOutboundJourneyId() == null && day.isBefore(after.plusDays(30)); day = day.plusDays(1)) {
                booking.setOutboundDate(day + "T06:00:00.000");
                for (Journey journey : new JourneyRepositoryImpl().fetchFirst(booking).getOutboundJourneys()) {
                    if (journey.getAvailable()) {
                        booking.setOutboundJourneyId(journey.getId());
                        break;
                    }
                }
            }
            booking.setFareType("STANDARD");
            Passenger passenger = new Passenger();
            passenger.setTitle("Ms");
            passenger.setFirstName("Ada");
            passenger.setLastName("Lovelace");
            passenger.setEmail(EMAIL);
            passenger.setPayerId("payer-1");
            passenger.setPaymentNonce("nonce-" + System.nanoTime());
            booking.setPassenger(passenger);
            booking.setPaymentType(PaymentType.PAYPAL);
            return ApiServiceFactory.getApiService().checkoutPaypal(BookingMapper.toBookingRequest(booking))
                    .execute().body().getResponse().getmTicketNumber();
        } finally {
            BookingServer.clock = Clock.systemDefaultZone();
        }
    }

    /**
     * ButterKnife lets a click through and turns clicks back on from the main looper; a test that
     * ended before the looper ran leaves them off for the next one.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds: the use cases answer from worker threads. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
