/*
 * Two background jobs feed the passenger form. loadLocationLists fetches countries and counties
 * from the server and keeps them for findLocation. loadPassenger reads the stored passenger and
 * the repository's enabled flag and posts both to the view through mainThread. savePassenger
 * replaces whatever row is stored with the given passenger, and clearSavedPassenger removes it.
 * initialize must run before any load or save, and attachView before the load methods.
 */
package com.syvino.nationalexpress.presentation.passenger;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.response.countries.ServerCountriesResponse;
import com.syvino.nationalexpress.data.api.response.countries.ServerCountry;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.model.Location;
import com.syvino.nationalexpress.data.model.Locations;
import com.syvino.nationalexpress.data.persistence.PersistPassenger;
import com.syvino.nationalexpress.presentation.model.PassengerData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.action.BaseAction;
import app.data.repository.PassengerRepositoryImpl;
import app.image.ApiServiceFactory;
import app.mapper.PassengerTransformer;
import crypto.Encoder;
import repository.Dispatchers;
import retrofit2.Response;

/**
 * Loads the country and county lists from the server and the saved passenger from the database,
 * where its details are kept encrypted; saves or forgets the passenger when the form is done.
 */
public class PassengerPresenter {

    public interface PassengerView {
        void onLocationListsLoaded(Locations locationLists);

        void onPassengerLoaded(PassengerData passenger);

        void showLoading();

        void hideLoading();

        void showErrorDialog();
    }

    private PassengerView view;
    private APIService service;
    private PassengerRepositoryImpl passengerRepository;
    /**
     * Set only after a successful load; until then findLocation returns null for every code.
     */
    private Locations locationLists;
    /** The "save my data" choice: on while a passenger is saved, then as the form last had it. */
    private boolean saveData;

    public void initialize() {
        service = ApiServiceFactory.getApiService();
        passengerRepository = new PassengerRepositoryImpl();
    }

    public void attachView(PassengerView view) {
        this.view = view;
    }

    public void loadLocationLists() {
        // Only this load shows the loading state; loadPassenger runs without it.
        view.showLoading();
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                Locations result = null;
                try {
                    Response<ServerCountriesResponse> response = service.getCountries(new Object()).execute();
                    // An HTTP failure, a missing body or a missing country list each leave result
                    // null, which shows the error dialog.
                    if (response.isSuccessful() && response.body() != null && response.body().getCountries() != null) {
                        result = new Locations();
                        result.setCountries(toLocations(response.body().getCountries()));
                        // The form's country spinners take position 0 as nothing chosen
                        Location none = new Location();
                        none.setName(NXApplication.getInstance().getString(R.string.user_country));
                        // Its code stays null, so findLocation never returns it.
                        result.getCountries().add(0, none);
                        // Counties get no placeholder and stay null when the server sends none.
                        result.setCounties(toLocations(response.body().getCounties()));
                    }
                } catch (IOException e) {
                    // A network failure is shown the same way as a bad reply.
                    result = null;
                }
                final Locations lists = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                        if (lists == null) {
                            view.showErrorDialog();
                        } else {
                            // Stored on the main thread before the view is told, so findLocation
                            // already works inside onLocationListsLoaded.
                            locationLists = lists;
                            view.onLocationListsLoaded(lists);
                        }
                    }
                });
            }
        });
    }

    private static List<Location> toLocations(List<ServerCountry> serverCountries) {
        // Null in gives null out; otherwise each server entry becomes one Location with its code
        // and name, in order.
        if (serverCountries == null) {
            return null;
        }
        List<Location> locations = new ArrayList<>();
        for (ServerCountry serverCountry : serverCountries) {
            Location location = new Location();
            location.setCode(serverCountry.getCode());
            location.setName(serverCountry.getName());
            locations.add(location);
        }
        return locations;
    }

    public void loadPassenger() {
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                // saveData follows isEnabled, not whether a row was found.
                final boolean saved = passengerRepository.isEnabled();
                List<PersistPassenger> stored = PersistPassenger.retrieveFromDatabase();
                // Only the first stored row is used; with no rows, onPassengerLoaded gets null.
                final PassengerData passenger = stored.isEmpty() ? null : toPassengerData(stored.get(0), Encoder.getInstance());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set in the posted runnable, on the main thread, just before the view is
                        // told.
                        saveData = saved;
                        view.onPassengerLoaded(passenger);
                    }
                });
            }
        });
    }

    /** Keeps this passenger as the only saved one. */
    public void savePassenger(final PassengerData passenger) {
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                // Both steps run in one background action in this order; storing before clearing
                // would remove the new row as well.
                PersistPassenger.clear();
                // The passenger is mapped to a PersistPassenger and passed through
                // PassengerTransformer with the Encoder, then stored. toPassengerData reads it
                // back with encoder.decrypt.
                PersistPassenger.storeToDatabase(PassengerTransformer.transformFields(toPersistPassenger(passenger), Encoder.getInstance()));
            }
        });
    }

    public void clearSavedPassenger(PassengerData passenger) {
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                // The same removal savePassenger runs before storing, here with nothing stored
                // after it.
                PersistPassenger.clear();
            }
        });
    }

    /** The country or county with this code, from the lists loaded. */
    public Location findLocation(String code) {
        // Also null before loadLocationLists has succeeded.
        if (locationLists == null || code == null) {
            return null;
        }
        // Countries are searched before counties and the first case-insensitive match wins, so a
        // code found in both lists returns the country.
        for (List<Location> list : new List[]{locationLists.getCountries(), locationLists.getCounties()}) {
            if (list != null) {
                for (Location location : list) {
                    if (code.equalsIgnoreCase(location.getCode())) {
                        return location;
                    }
                }
            }
        }
        return null;
    }

    public boolean isFormValid() {
        // Returns the saveData flag as last set by loadPassenger or updateFormState.
        return saveData;
    }

    public void updateFormState(boolean enabled) {
        // Overwrites the value loadPassenger set; a later loadPassenger overwrites it again.
        saveData = enabled;
    }

    private static PersistPassenger toPersistPassenger(PassengerData p) {
        PersistPassenger s = new PersistPassenger();
        s.setmEmail(p.getEmail());
        // The spinner position goes to mTitle and the title text to mTitleName; toPassengerData
        // reverses the same pairing.
        s.setmTitle(p.getTitlePosition());
        s.setmTitleName(p.getTitle());
        s.setmName(p.getName());
        s.setmLastName(p.getLastName());
        s.setmAddress(p.getAddress());
        s.setmTown(p.getTown());
        s.setmPostcode(p.getPostCode());
        s.setmPhone(p.getPhoneNumber());
        // Each spinner position is stored as its text in the mId fields.
        s.setmIdCountry(p.getCountryPosition());
        s.setmCountryName(p.getCountryName());
        s.setmCountryCode(p.getCountryCode());
        s.setmIdCounty(p.getCountyPosition());
        s.setmCountyName(p.getCountyName());
        s.setmCountyCode(p.getCountyCode());
        s.setmSameBillingAddress(p.isSameBillingAddress());
        s.setmBillingAddress(p.getBillingAddress());
        s.setmBillingTown(p.getBillingTown());
        s.setmBillingPostcode(p.getBillingPostCode());
        s.setmBillingIdCountry(p.getBillingCountryPosition());
        s.setmBillingCountryName(p.getBillingCountryName());
        s.setmBillingCountryCode(p.getBillingCountryCode());
        s.setmBillingIdCounty(p.getBillingCountyPosition());
        s.setmBillingCountyName(p.getBillingCountyName());
        s.setmBillingCountyCode(p.getBillingCountyCode());
        // saveData and the three PayPal fields are not copied, so they do not reach storage from
        // here.
        return s;
    }

    private static PassengerData toPassengerData(PersistPassenger s, Encoder encoder) {
        PassengerData p = new PassengerData();
        // Each text field goes through encoder.decrypt and is mapped back by the same pairs
        // toPersistPassenger uses.
        p.setEmail(encoder.decrypt(s.getmEmail()));
        p.setTitlePosition(encoder.decrypt(s.getmTitle()));
        p.setTitle(encoder.decrypt(s.getmTitleName()));
        p.setName(encoder.decrypt(s.getmName()));
        p.setLastName(encoder.decrypt(s.getmLastName()));
        p.setAddress(encoder.decrypt(s.getmAddress()));
        p.setTown(encoder.decrypt(s.getmTown()));
        p.setPostCode(encoder.decrypt(s.getmPostcode()));
        p.setPhoneNumber(encoder.decrypt(s.getmPhone()));
        p.setCountryPosition(encoder.decrypt(s.getmIdCountry()));
        p.setCountryName(encoder.decrypt(s.getmCountryName()));
        p.setCountryCode(encoder.decrypt(s.getmCountryCode()));
        p.setCountyPosition(encoder.decrypt(s.getmIdCounty()));
        p.setCountyName(encoder.decrypt(s.getmCountyName()));
        p.setCountyCode(encoder.decrypt(s.getmCountyCode()));
        // Boolean.TRUE.equals makes a null stored flag read as false.
        p.setSameBillingAddress(Boolean.TRUE.equals(s.getmSameBillingAddress()));
        p.setBillingAddress(encoder.decrypt(s.getmBillingAddress()));
        p.setBillingTown(encoder.decrypt(s.getmBillingTown()));
        p.setBillingPostCode(encoder.decrypt(s.getmBillingPostcode()));
        p.setBillingCountryPosition(encoder.decrypt(s.getmBillingIdCountry()));
        p.setBillingCountryName(encoder.decrypt(s.getmBillingCountryName()));
        p.setBillingCountryCode(encoder.decrypt(s.getmBillingCountryCode()));
        p.setBillingCountyPosition(encoder.decrypt(s.getmBillingIdCounty()));
        p.setBillingCountyName(encoder.decrypt(s.getmBillingCountyName()));
        p.setBillingCountyCode(encoder.decrypt(s.getmBillingCountyCode()));
        // A passenger built from a stored row is marked as one whose data is saved.
        p.setSaveData(true);
        return p;
    }
}
