/*
 * Exercises PassengerPresenter without an activity. A recording PassengerView is attached, then
 * the location lists are loaded, a passenger is saved, read back and cleared. Each step is
 * followed by waitFor, because the presenter reports through the view callbacks or the database
 * only after background work and a looper pass. The saved row is read directly through
 * PersistPassenger to check that the name and email are not stored as typed.
 */
package com.syvino.nationalexpress.presentation.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvino.nationalexpress.data.model.Locations;
import com.syvino.nationalexpress.data.persistence.PersistPassenger;
import com.syvino.nationalexpress.presentation.model.PassengerData;

import bookingserver.BookingServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The passenger form's lists come from the server; a saved passenger is kept encrypted. */
@RunWith(RobolectricTestRunner.class)
public class PassengerPresenterTest {

    /**
     * Written by the anonymous view and read by the waits. passengerLoaded is kept apart from
     * loaded, so a null passenger still ends the wait.
     */
    private Locations locations;
    private PassengerData loaded;
    private boolean passengerLoaded;

    @Before
    public void setUp() {
        BookingServer.start();
    }

    /**
     * Same bounded poll as in the activity test: about ten seconds of 20 ms sleeps, each followed
     * by a main looper pass that delivers posted callbacks.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void loadsTheListsAndKeepsTheSavedPassengerEncrypted() throws Exception {
        PassengerPresenter presenter = new PassengerPresenter();
        presenter.initialize();
        presenter.attachView(new PassengerPresenter.PassengerView() {
            @Override public void onLocationListsLoaded(Locations locationLists) { locations = locationLists; }
            @Override public void onPassengerLoaded(PassengerData passenger) { loaded = passenger; passengerLoaded = true; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void showErrorDialog() { }
        });

        presenter.loadLocationLists();
        waitFor(() -> locations != null);
        assertFalse(locations.getCountries().isEmpty());
        assertFalse(locations.getCounties().isEmpty());
        String county = locations.getCounties().get(0).getCode();
        // The lookup runs only after the lists are in, since it is checked against the loaded
        // county entry itself.
        assertEquals(locations.getCounties().get(0), presenter.findLocation(county));

        PassengerData ann = new PassengerData();
        ann.setEmail("ann.lee@example.com");
        ann.setName("Ann");
        ann.setLastName("Lee");
        ann.setPostCode("B5 4BU");
        ann.setCountyCode(county);
        ann.setSameBillingAddress(true);
        presenter.savePassenger(ann);
        // Saving is asynchronous, so the test polls the table until exactly one row exists. Any
        // other row present would keep the count off one and time out.
        waitFor(() -> PersistPassenger.retrieveFromDatabase().size() == 1);
        PersistPassenger row = PersistPassenger.retrieveFromDatabase().get(0);
        assertNotNull(row.getmEmail());
        // Only the absence of the plain text is checked, not any format of the stored value.
        assertFalse(row.getmEmail().contains("ann.lee"));
        assertFalse(row.getmName().contains("Ann"));

        presenter.loadPassenger();
        waitFor(() -> passengerLoaded);
        assertEquals("ann.lee@example.com", loaded.getEmail());
        assertEquals("Lee", loaded.getLastName());
        assertEquals("B5 4BU", loaded.getPostCode());
        assertEquals(county, loaded.getCountyCode());
        assertTrue(loaded.isSameBillingAddress());
        // With the loaded passenger applied, the form is expected to count as valid.
        assertTrue(presenter.isFormValid());

        // Clearing must empty the table again, which the wait below checks.
        presenter.clearSavedPassenger(loaded);
        waitFor(() -> PersistPassenger.retrieveFromDatabase().isEmpty());
    }
}
