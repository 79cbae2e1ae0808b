/*
 * Loads origins and destinations from the server and checks their counts and first entry. It then
 * stops the server to show that a load still returns eight locations from the cache.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;

import bookingserver.BookingServer;

import java.util.List;

import model.Location2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRepositoryImplTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    @Test
    public void originsAndDestinationsFromTheServerAreCached() throws Exception {
        // true loads origins and false loads destinations.
        List<Location2> origins = new LocationRepositoryImpl().load(true);
        List<Location2> destinations = new LocationRepositoryImpl().load(false);
        assertEquals(8, origins.size());
        assertEquals(8, destinations.size());
        assertEquals("London", origins.get(0).getName());
        assertEquals("57366", origins.get(0).getId());

        // The finally block restarts the server even if the cached load fails, so later tests find
        // it running.
        BookingServer.stop();
        try {
            // served from the cache while the server is down
            assertEquals(8, new LocationRepositoryImpl().load(true).size());
        } finally {
            BookingServer.start();
        }
    }
}
