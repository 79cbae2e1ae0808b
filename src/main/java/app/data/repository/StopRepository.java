package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestStopDetails;
import com.syvino.nationalexpress.data.api.response.stopDetails.ServerStopDetailsResponse;
import com.syvino.nationalexpress.data.api.response.stops.ServerStopResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.PersistStop;
import com.syvino.nationalexpress.data.persistence.PersistStopFavorites;
import com.syvino.nationalexpress.data.persistence.PersistStopRecents;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import model.ProductModel;
import model.StopDetails;

import retrofit2.Response;

import exception.ConversionException;
import exception.GeneralException;
import exception.ItemNotFoundException;
import exception.EmptyResultException;

import app.domain.gateway.Repository;

import app.image.ApiServiceFactory;

import app.mapper2.StopMapper;

/**
 * In charge of loading the Stops from the server, retrieving the most recent searched
 * stops and managing the favorite stored ones. Most of them are handled to the persistence layer
 * to actually manipulate the stored data.
 */
public class StopRepository implements Repository {

  private APIService apiService = ApiServiceFactory.getApiService();

  /**
   * Checks if the supplied item can be found in the collection.
   *
   * @param item      the item to be looked upon.
   * @param iterables the iterable collection of items.
   * @return true if the item is present on the collection
   */
  private boolean containsStop(ProductModel item, List<ProductModel> iterables) {
    // Stops match by code alone, ignoring case, so two stops with different names but the same
    // code count as equal.
    for (ProductModel iterable : iterables) {
      if (item.getCode().equalsIgnoreCase(iterable.getCode())) {
        return true;
      }
    }
    return false;
  }

  private List<ProductModel> getCachedStops() {
    return StopMapper.fromStops(PersistStop.retrieveFromDatabase());
  }

  /**
   * Stores in cache the supplied data.
   *
   * @param data the collection of items to be stored.
   */
  private void cacheStops(List<ProductModel> data) {
    PersistStop.storeToDatabase(StopMapper.toStops(data));
  }

  /**
   * Adds a favourite only when no favourite with the same code exists, so repeated calls store a
   * single entry.
   */
  @Override public void add(final ProductModel item) {
    List<ProductModel> items = getPending();
    if (!containsStop(item, items)) {
      PersistStopFavorites.storeToDatabase(StopMapper.toFavorite(item));
    }
  }

  @Override public StopDetails findByName(String id)
      throws ConversionException, GeneralException, ItemNotFoundException {
    try {
      ServerRequestStopDetails requestStopDetails = new ServerRequestStopDetails(id);
      Response<ServerStopDetailsResponse> responseStopDetails =
          apiService.getStopDetails(requestStopDetails).execute();

      if (responseStopDetails.isSuccessful()) {
        ServerStopDetailsResponse stopDetailsResponse = responseStopDetails.body();
        if (stopDetailsResponse.getCode() == 100) {
          return StopMapper.toStopDetails(stopDetailsResponse.getResponse().getStopDetails());
        } else {
          throw new ItemNotFoundException();
        }
      } else {
        int errorCodeStopDetails = ApiServiceFactory.parseError(responseStopDetails).getCode();
        if (errorCodeStopDetails == 519) {
          throw new ItemNotFoundException();
        }
      }

      throw new GeneralException();
    } catch (IOException e) {
      throw new GeneralException();
    }
  }

  @Override public List<ProductModel> getAll() {
    return StopMapper.fromRecents(PersistStopRecents.retrieveFromDatabase());
  }

  @Override public List<ProductModel> getPending() {
    return StopMapper.fromFavorites(PersistStopFavorites.retrieveFromDatabase());
  }

  /**
   * Removes only a stop whose code is already among the favourites. Any other stop is ignored
   * without error.
   */
  @Override public void delete(ProductModel item) {
    List<ProductModel> items = getPending();
    if (containsStop(item, items)) {
      PersistStopFavorites.removeFromDatabase(StopMapper.toFavorite(item));
    }
  }

  /**
   * Reads the same favourites as getPending, so it answers whether add would skip the item.
   */
  @Override public boolean contains(ProductModel item) {
    List<ProductModel> items =
        StopMapper.fromFavorites(PersistStopFavorites.retrieveFromDatabase());
    return containsStop(item, items);
  }

  /**
   * A stop already among the recents moves to the front. For example, recents A, B, C become
   * D, A, B after saving D, and B, A, C after saving B.
   */
  @Override public void save(final ProductModel item) {
    ArrayDeque<ProductModel> items =
        new ArrayDeque<>(StopMapper.fromRecents(PersistStopRecents.retrieveFromDatabase()));

    for (Iterator<ProductModel> it = items.iterator(); it.hasNext(); ) {
      if (it.next().getId().equals(item.getId())) it.remove();
    }
    // We add the new item at the beginning of the deque(analogous to a list in this case)
    items.addFirst(item);

    // We keep only the maximum of allowed recent searches by removing from the end
    // of the deque
    if (items.size() > 3) {
      items.removeLast();
    }

    // We clear the last recent searches, since we have now everything in the deque
    PersistStopRecents.clear();

    // And we put this collection into our database
    PersistStopRecents.storeToDatabase(StopMapper.toRecents(items));
  }

  @Override
  public List<ProductModel> load(boolean forceReload)
      throws ConversionException, GeneralException, EmptyResultException {
    try {
      // The cache is read from the database. forceReload skips the cache even when it holds stops.
      if (forceReload || (getCachedStops() == null || getCachedStops().isEmpty())) {
        Response<ServerStopResponse> response = apiService.getStops(new Object()).execute();
        if (response.isSuccessful()) {
          ServerStopResponse stopResponse = response.body();
          if (stopResponse.getCode() == 100) {
            List<ProductModel> data =
                StopMapper.fromServerStops(stopResponse.getResponse().getStops());
            // We cache the response in the database.
            cacheStops(data);
            // Only a successful fetch writes the cache. Failures below never touch it, so
            // previously cached stops stay available to later loads.
            return data;
          } else {
            throw new EmptyResultException();
          }
        } else {
          int errorCode = ApiServiceFactory.parseError(response).getCode();
          // 519 means the server has no stops. Any other error code becomes GeneralException.
          if (errorCode == 519) {
            throw new EmptyResultException();
          }
        }
        throw new GeneralException();
      } else {
        // Served from the database with no network call.
        return getCachedStops();
      }
    } catch (IOException e) {
      // Unlike the other network methods here, an I/O failure maps to ConversionException. Callers
      // handling lost connectivity must catch that exception for this method.
      throw new ConversionException();
    }
  }
}
