/*
 * Searches travel information between two places and expects three entries, from the departure
 * station to a passports note. It then expects an unknown destination to throw GeneralException.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bookingserver.BookingServer;

import exception.GeneralException;

import java.util.List;

import model.RouteModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelInfoRepositoryImplTest {

    @Before
    public void setUp() {
        BookingServer.start();
    }

    @Test
    public void travelInformationForBothEnds() throws Exception {
        // Entries come back in a fixed order: index 0 is the departure station and index 2 the
        // passports item.
        List<RouteModel> info = new TravelInfoRepositoryImpl().search("57366", "FRPAR");
        assertEquals(3, info.size());
        assertEquals("London Victoria Coach Station", info.get(0).getTitle());
        assertEquals("Passports", info.get(2).getTitle());
        try {
            new TravelInfoRepositoryImpl().search("57366", "nowhere");
            fail("500");
        } catch (GeneralException expected) {
        }
    }
}
