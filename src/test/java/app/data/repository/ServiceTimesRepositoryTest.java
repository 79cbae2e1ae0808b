/*
 * Lists the departures of a service in one direction on the fixed server day, and checks that a
 * service not running that day throws.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.ServiceTimesNotFoundException;

import java.time.Clock;
import java.time.LocalDate;
import java.util.List;

import model.ServiceTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTimesRepositoryTest {

    @Before
    public void setUp() {
        BookingServer.start();
        // The clock is set after start and reset in tearDown, because every test class shares the
        // field.
        BookingServer.clock = RouteRepositoryTest.at(LocalDate.of(2030, 1, 8));
    }

    @After
    public void tearDown() {
        BookingServer.clock = Clock.systemDefaultZone();
    }

    @Test
    public void todaysDeparturesOfAServiceInADirection() throws Exception {
        List<ServiceTime> times = new ServiceTimesRepository().listAll("561", "INBOUND");
        assertEquals(3, times.size());
        // The first time is 08:30, and its date is the clock's day, both held as text.
        assertEquals("08:30", times.get(0).getJourneyStartHour());
        assertEquals("2030-01-08", times.get(0).getJourneyStartDate());
    }

    @Test
    public void aServiceNotRunningTodayHasNoTimes() throws Exception {
        try {
            // EL201 does not run on this Tuesday, so there are no times to list.
            new ServiceTimesRepository().listAll("EL201", "OUTBOUND");
            fail("518");
        } catch (ServiceTimesNotFoundException expected) {
        }
    }
}
