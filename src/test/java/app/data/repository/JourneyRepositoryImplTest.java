/*
 * Tests journey searches against the booking server: return fares, changes, sold-out coaches,
 * error responses turned into exceptions, and the web-view session. search() builds a single trip
 * at 06:00 with the given passenger counts and empty coachcard counts. monday() picks a date the
 * server will still sell. Other test classes reuse both helpers. monday() itself queries the
 * server through seatLeft, so the server must already be started when it is called.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.MaintenanceException;
import exception.ServiceOverloadException;
import exception.ServiceUnavailableException;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;

import model.BookingDetails;
import model.CoachcardCounts;
import model.Journey;
import model.JourneyResult;
import model.PassengerCounts;
import model.WebViewJourney;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JourneyRepositoryImplTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    /**
     * A Monday at least two days ahead (every line runs on Mondays, except on 25 December; the
     * tests also go on to the Tuesday and the Wednesday after, so neither may be 25 December),
     * on which a coach from London to Birmingham still has a seat (the server sells some days out).
     */
    public static LocalDate monday() {
        // Starting two days ahead, this steps one day at a time until it reaches a Monday outside
        // 23 to 25 December that still has a seat. A Monday on the 23rd is excluded because its
        // Wednesday falls on the 25th.
        LocalDate d = LocalDate.now().plusDays(2);
        while (d.getDayOfWeek() != DayOfWeek.MONDAY || (d.getMonth() == Month.DECEMBER && d.getDayOfMonth() >= 23 && d.getDayOfMonth() <= 25)
                || !seatLeft(d)) {
            d = d.plusDays(1);
        }
        return d;
    }

    private static boolean seatLeft(LocalDate day) {
        try {
            // Searches for one adult and no children. Any available outbound journey counts as a
            // seat left.
            for (Journey j : new JourneyRepositoryImpl().fetchFirst(search("57366", "41001", day, 1, 0)).getOutboundJourneys()) {
                if (j.getAvailable()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Wrapping the checked failure lets this static helper work without a throws clause,
            // while still failing the test that called it.
            throw new AssertionError(e);
        }
    }

    static BookingDetails search(String from, String to, LocalDate day, int adults, int children) {
        BookingDetails b = new BookingDetails();
        b.setOriginId(from);
        b.setDestinationId(to);
        // Joins the ISO text of the LocalDate with a fixed time of T06:00:00.000.
        b.setOutboundDate(day + "T06:00:00.000");
        // The return test overrides this with 1 and adds an inbound date.
        b.setJourneyType(0);
        PassengerCounts counts = new PassengerCounts();
        counts.setAdults(adults);
        counts.setChildren(children);
        b.setPassengerCounts(counts);
        b.setCoachcards(new CoachcardCounts());
        return b;
    }

    @Test
    public void returnJourneysArePricedForThePassengers() throws Exception {
        LocalDate day = monday();
        BookingDetails b = search("57366", "47001", day, 2, 1);
        // The inbound leg is two days later at 14:00, on the Wednesday after the chosen Monday.
        b.setJourneyType(1);
        b.setInboundDate(day.plusDays(2) + "T14:00:00.000");

        JourneyResult result = new JourneyRepositoryImpl().fetchFirst(b);

        // the 420 leaves London at 07:00, 10:30, 14:00, 18:00 and Manchester at 15:30, 19:00 after 14:00
        assertEquals(4, result.getOutboundJourneys().size());
        assertEquals(2, result.getInboundJourneys().size());
        Journey first = result.getOutboundJourneys().get(0);
        assertEquals(day + "T07:00:00", first.getLegs().get(0).getDeparture().getDate());
        assertEquals(day + "T12:20:00", first.getLegs().get(0).getArrival().getDate());
        // 320 minutes is the span from 07:00 to 12:20.
        assertEquals(Integer.valueOf(320), first.getDuration());
        // The one-adult price of the same first journey is the base. Two adults and one child are
        // expected to cost 2.5 times that base, so a child costs half an adult, within about a
        // penny.
        double adult = Double.parseDouble(new JourneyRepositoryImpl().fetchFirst(search("57366", "47001", day, 1, 0))
                .getOutboundJourneys().get(0).getFare().getNetPrice());
        assertEquals(adult * 2.5, Double.parseDouble(first.getFare().getNetPrice()), 0.011);
    }

    @Test
    public void journeysWithAChangeAndSoldOutOnes() throws Exception {
        JourneyResult result = new JourneyRepositoryImpl().fetchFirst(search("44001", "41001", monday(), 1, 0));
        assertTrue(result.getOutboundJourneys().size() > 0);
        for (Journey j : result.getOutboundJourneys()) {
            // Each journey has two legs, and the first leg ends at 57366, where the change is
            // made.
            assertEquals(2, j.getLegs().size());
            assertEquals("57366", j.getLegs().get(0).getArrival().getLocationId());
        }
        // more passengers than any coach has seats: every journey is unavailable for seats
        for (Journey j : new JourneyRepositoryImpl().fetchFirst(search("57366", "41001", monday(), 30, 30)).getOutboundJourneys()) {
            assertFalse(j.getAvailable());
            assertEquals("Seat Availability", j.getUnbookableReason());
        }
    }

    @Test
    public void unavailableMaintenanceAndOverloadCodes() throws Exception {
        JourneyRepositoryImpl repository = new JourneyRepositoryImpl();
        try {
            repository.fetchFirst(search("57366", "47001", LocalDate.now().minusDays(1), 1, 0));
            fail("a date in the past is outside the sale window");
        } catch (ServiceUnavailableException expected) {
        }
        try {
            repository.fetchSecond(search("FRPAR", "NLAMS", monday(), 1, 0));
            fail("Amsterdam's booking system is in maintenance");
        } catch (MaintenanceException expected) {
        }
        try {
            // 25 searches in a row exceed the limit of 20 a minute, so one of them must throw
            // before the loop ends.
            for (int i = 0; i < 25; i++) {
                repository.fetchFirst(search("57366", "44001", monday(), 1, 0));
            }
            fail("more than 20 searches a minute overload the server");
        } catch (ServiceOverloadException expected) {
        }
    }

    @Test
    public void webViewSearchHandsBackTheSession() throws Exception {
        WebViewJourney journey = new JourneyRepositoryImpl().fetchSecond(search("57366", "FRPAR", monday(), 1, 0));
        // The returned session id must appear as the session value inside the URL.
        assertTrue(journey.getUrl().contains("session=" + journey.getSessionId()));
    }
}
