/*
 * Tests the route list on a fixed server day. It moves BookingServer's shared static clock and
 * puts it back after each test.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.NoRoutesException;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;

import model.Route;
import model.RouteList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteRepositoryTest {

    /** The server's clock at 10:00 on the given day. */
    static Clock at(LocalDate day) {
        // Fixes the clock at 10:00 local time on the given day, in the system zone. The route,
        // stop, service-time and service-detail tests all use it, so they see the same day.
        return Clock.fixed(day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @Before
    public void setUp() {
        BookingServer.start();
    }

    @After
    public void tearDown() {
        // Restores the real clock so that later tests, whose searches are relative to now, do not
        // run against a fixed day.
        BookingServer.clock = Clock.systemDefaultZone();
    }

    @Test
    public void routesRunningTodayInBothDirections() throws Exception {
        BookingServer.clock = at(LocalDate.of(2030, 1, 8)); // a Tuesday: EL201 does not run
        RouteList routes = new RouteRepository().load();
        // Expects eight routes covering both directions, with EL201 left out on this day.
        assertEquals(8, routes.getRoutes().size());
        Route first = routes.getRoutes().get(0);
        assertEquals("London Victoria Coach Station", first.getDepartName());
        assertEquals("Manchester Shudehill Interchange", first.getArrivalName());
        for (Route r : routes.getRoutes()) {
            assertTrue(!r.getServiceName().equals("EL201"));
        }
    }

    @Test
    public void noRoutesOnChristmasDay() throws Exception {
        BookingServer.clock = at(LocalDate.of(2030, 12, 25));
        try {
            new RouteRepository().load();
            fail("516");
        } catch (NoRoutesException expected) {
        }
    }
}
