/*
 * Loads stored Location2 entries through the entry store's load, passing it the favouritesOnly
 * flag. It maps them to Passenger DTOs and hands the list to a FavouritesListener through the
 * inherited executor. Conversion and general failures go to the BaseAction error callbacks
 * instead. Both the listener and the flag must be set before the action runs.
 */
package app.journey;

import java.util.ArrayList;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.LocationRepositoryImpl;
import app.domain.gateway.EntryStore;
import app.dto.Passenger;
import exception.ConversionException;
import exception.GeneralException;
import app.mapper.JourneyMapper;
import model.Location2;

public class LoadFavouritesTask extends BaseAction {

    private FavouritesListener listener;

    /**
     * Defaults to false until setFavouritesOnly is called. The value is passed unchanged to the
     * store, which decides what it filters.
     */
    private boolean favouritesOnly;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        try {
            final ArrayList<Location2> favourites = service.load(favouritesOnly);
            // The mapping to DTOs and the listener call run on the executor, not on the thread
            // that loaded the data.
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    listener.onFavouritesLoaded(JourneyMapper.toDtoList(favourites));
                }

            });
        } catch (ConversionException error) {
            onConversionError(listener, error.getMessage());
        } catch (GeneralException error) {
            onGeneralError(listener, error.getMessage());
        }
    }

    public void setListener(FavouritesListener listener) {
        this.listener = listener;
    }

    public void setFavouritesOnly(boolean favouritesOnly) {
        this.favouritesOnly = favouritesOnly;
    }

    public interface FavouritesListener extends ActionListener {

        void onFavouritesLoaded(ArrayList<Passenger> favourites);

    }

}
