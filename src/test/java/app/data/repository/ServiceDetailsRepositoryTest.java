/*
 * Checks the tracking URL of one service time, and that an unknown id is not found, with the
 * server clock fixed on a Tuesday.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.ServiceDetailsNotFoundException;

import java.time.Clock;
import java.time.LocalDate;

import model.ServiceTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsRepositoryTest {

    @Before
    public void setUp() {
        BookingServer.start();
        // Uses the same fixed day as the route tests, so service 420 has outbound times on that
        // day.
        BookingServer.clock = RouteRepositoryTest.at(LocalDate.of(2030, 1, 8));
    }

    @After
    public void tearDown() {
        BookingServer.clock = Clock.systemDefaultZone();
    }

    @Test
    public void trackingUrlOfAServiceTime() throws Exception {
        // Takes the second outbound time of 420. Its eta id both drives the lookup and ends the
        // expected URL.
        ServiceTime time = new ServiceTimesRepository().listAll("420", "OUTBOUND").get(1);
        String url = new ServiceDetailsRepository().fetch(time.getEtaId()).getUrl();
        assertEquals("https://127.0.0.1:18443/track/" + time.getEtaId(), url);
    }

    @Test
    public void unknownServiceIsNotFound() throws Exception {
        try {
            new ServiceDetailsRepository().fetch(42);
            fail("519");
        } catch (ServiceDetailsNotFoundException expected) {
        }
    }
}
