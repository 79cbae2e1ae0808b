/*
 * Manages origin and destination locations. The full lists come from the remote API and are cached
 * in local tables, while favourites and recently used locations have their own local tables. load
 * serves both lists from the cache when both cached tables are non-empty; otherwise it fetches
 * them, stores both and returns the one asked for. save, list and update work on favourites.
 * loadAll and delete read and rewrite the recents, which delete keeps at three entries at most.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.locations.ServerLocationsResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.PersistLocationDestination;
import com.syvino.nationalexpress.data.persistence.PersistLocationFavorites;
import com.syvino.nationalexpress.data.persistence.PersistLocationOrigin;
import com.syvino.nationalexpress.data.persistence.PersistLocationRecents;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.image.ApiServiceFactory;
import base.ApiRepository;
import app.domain.gateway.EntryStore;
import exception.ConnectionException;
import exception.GeneralException;
import exception.ServiceUnavailableException;
import app.mapper2.LocationMapper;
import model.Location2;

import retrofit2.Response;

public class LocationRepositoryImpl extends ApiRepository implements EntryStore {

    private APIService service;

    public LocationRepositoryImpl() {
        this.service = ApiServiceFactory.getApiService();
    }

    /**
     * Obtain cached location destinations
     */
    private ArrayList<Location2> getCachedDestinations() {
        List<PersistLocationDestination> cacheDestinations = PersistLocationDestination.retrieveFromDatabase();
        return LocationMapper.destinationsToLocations(cacheDestinations);
    }

    /**
     * Obtain cached location origins
     */
    private ArrayList<Location2> getCachedOrigins() {
        List<PersistLocationOrigin> cacheOrigins = PersistLocationOrigin.retrieveFromDatabase();
        return LocationMapper.originsToLocations(cacheOrigins);
    }

    /**
     * Store in cache the received destinations
     */
    private void storeDestinations(ArrayList<Location2> destinations) {
        PersistLocationDestination.storeToDatabase(LocationMapper.locationsToDestinations(destinations));
    }

    /**
     * Store in cache the received origins
     */
    private void storeOrigins(ArrayList<Location2> origins) {
        PersistLocationOrigin.storeToDatabase(LocationMapper.locationsToOrigins(origins));
    }

    @Override
    public void save(ArrayList<Location2> locations) throws ConnectionException, GeneralException {
        // Favourites are replaced wholesale because the table is emptied first. Passing an empty
        // list therefore clears every favourite.
        PersistLocationFavorites.cleanFromDatabase();
        for (Location2 location : locations) {
            PersistLocationFavorites.storeToDatabase(LocationMapper.locationToFavorite(location));
        }
    }

    @Override
    public ArrayList<Location2> loadAll() throws ConnectionException, GeneralException {
        List<PersistLocationRecents> recents = PersistLocationRecents.retrieveFromDatabase();
        return new ArrayList<>(LocationMapper.recentsToLocations(recents));
    }

    @Override
    public ArrayList<Location2> load(boolean isOrigin) throws ConnectionException, GeneralException {
        try {

            // The cache is used only when both origins and destinations are present. If either
            // table is empty, both lists are fetched and rewritten. Each getCached call queries
            // the database again.
            if (getCachedOrigins() != null && getCachedOrigins().size() != 0 && getCachedDestinations() != null && getCachedDestinations().size() != 0) {
                return isOrigin ? getCachedOrigins() : getCachedDestinations();
            } else {
                Response<ServerLocationsResponse> response = service.getLocations(new Object()).execute();
                if (response.isSuccessful()) {
                    ServerLocationsResponse serverResponse = response.body();

                    if (serverResponse.getCode() == 100) {

                        ArrayList<Location2> origins = LocationMapper.mapServerLocations(serverResponse.getResponse().getmListOriginLocations());
                        // Both lists are cached even though only one is returned, so a later call
                        // for the other side can be served from the cache.
                        storeOrigins(origins);
                        ArrayList<Location2> destinations = LocationMapper.mapServerLocations(serverResponse.getResponse().getmListDestinationLocations());
                        storeDestinations(destinations);

                        // isOrigin picks which of the freshly mapped lists is returned; the other
                        // one is only stored.
                        return isOrigin ? origins : destinations;
                    }
                    throw new GeneralException();
                } else {
                    ServerError error = ApiServiceFactory.parseError(response);
                    // Only 500 has its own exception. Any other code becomes a GeneralException
                    // carrying the server's message.
                    switch (error.getCode()) {
                        case 500:
                            throw new ServiceUnavailableException();

                        default:
                            throw new GeneralException(error.getMessage());
                    }
                }
            }
        } catch (IOException e) {
            throw new ConnectionException();
        } catch (GeneralException e) {
            throw e;
        } catch (Exception e) {
            throw new GeneralException();
        }
    }

    @Override
    public ArrayList<Location2> list() throws ConnectionException, GeneralException {
        List<PersistLocationFavorites> favorites = PersistLocationFavorites.retrieveFromDatabase();

        return LocationMapper.favoritesToLocations(favorites);
    }

    /**
     * Puts the location first among the recents, keeping at most three.
     */
    @Override
    public void delete(Location2 location) {
        // Existing recents are loaded into a deque. Any entry with the same id as the new location
        // is removed, so it cannot appear twice.
        ArrayDeque<Location2> toInsert = new ArrayDeque<>(LocationMapper.recentsToLocations(PersistLocationRecents.retrieveFromDatabase()));
        for (Iterator<Location2> it = toInsert.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(location.getId())) it.remove();
        }
        // Example: recents A, B, C with B passed in give B, A, C. Recents A, B, C with a new D
        // give D, A, B, C, which the size check trims to D, A, B.
        toInsert.addFirst(location);

        if (toInsert.size() > 3)
            toInsert.removeLast();

        // The table is cleared and rewritten, so the stored order matches the deque's order.
        PersistLocationRecents.clear();
        PersistLocationRecents.storeToDatabase(LocationMapper.locationsToRecents(toInsert));
    }

    @Override
    public void update(Location2 location) throws ConnectionException, GeneralException {
        // update only removes the given location from favourites; it neither adds nor changes
        // records.
        PersistLocationFavorites.removeFromDatabase(LocationMapper.locationToFavorite(location));
    }


}
