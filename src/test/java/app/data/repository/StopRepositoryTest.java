/*
 * Tests the stop list and one stop's upcoming departures against the server at 10:00 on a fixed
 * Tuesday. It also tests the errors for an unknown stop and for Christmas Day, when no stops are
 * served.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.EmptyResultException;
import exception.ItemNotFoundException;

import java.time.Clock;
import java.time.LocalDate;
import java.util.List;

import model.ProductModel;
import model.ServiceRoute;
import model.StopDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopRepositoryTest {

    @Before
    public void setUp() {
        BookingServer.start();
        BookingServer.clock = RouteRepositoryTest.at(LocalDate.of(2030, 1, 8));
    }

    @After
    public void tearDown() {
        BookingServer.clock = Clock.systemDefaultZone();
    }

    @Test
    public void stopsAndAStopsNextDepartures() throws Exception {
        List<ProductModel> stops = new StopRepository().load(true);
        assertEquals(8, stops.size());

        // findByName is called here with a stop code and returns that stop's details, including
        // its services.
        StopDetails birmingham = new StopRepository().findByName("43000211101");
        assertEquals("Birmingham Coach Station", birmingham.getTitle());
        // after 10:00: 420 out 10:30+190, 14:00+190, ...; every departure is after the clock's 10:00
        assertTrue(birmingham.getServices().size() > 0);
        // Starting from an empty string means the first comparison passes. Each later departure
        // must be no earlier than the one before it.
        String previous = "";
        for (ServiceRoute s : birmingham.getServices()) {
            // The times are ISO text, so comparing them as strings orders them as times.
            assertTrue(s.getDatetimeDepartureExpected().compareTo("2030-01-08T10:00:00") >= 0);
            assertTrue(s.getDatetimeDepartureExpected().compareTo(previous) >= 0);
            previous = s.getDatetimeDepartureExpected();
        }
    }

    @Test
    public void unknownStopAndNoStopsServed() throws Exception {
        try {
            new StopRepository().findByName("nowhere");
            fail("519");
        } catch (ItemNotFoundException expected) {
        }
        // tearDown still resets this clock change, even though it is made inside the test.
        BookingServer.clock = RouteRepositoryTest.at(LocalDate.of(2030, 12, 25));
        try {
            new StopRepository().load(true);
            fail("519");
        } catch (EmptyResultException expected) {
        }
    }
}
