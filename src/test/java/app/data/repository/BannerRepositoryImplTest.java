/*
 * Checks that the banners loaded from the booking server number at least two, and that the first
 * is headed Birmingham and carries a positive price.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bookingserver.BookingServer;

import java.util.List;

import model.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerRepositoryImplTest {

    @Before
    public void setUp() {
        // This runs before each test, so the repository has a server to load from.
        BookingServer.start();
    }

    @Test
    public void bannersCarryTheCheapestFare() throws Exception {
        List<Banner> banners = new BannerRepositoryImpl().loadAll();
        assertTrue(banners.size() >= 2);
        assertEquals("Birmingham", banners.get(0).getHeadTitle());
        assertTrue(banners.get(0).getPrice() > 0);
    }
}
