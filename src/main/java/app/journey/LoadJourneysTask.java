/*
 * Fetches Location2 entries through the entry store's list call, maps them to Passenger DTOs and
 * posts the result to a JourneysListener through the inherited executor. A ConversionException or
 * GeneralException skips that callback and reaches the matching BaseAction error handler with its
 * message. setListener must be called before the action runs.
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

public class LoadJourneysTask extends BaseAction {

    private JourneysListener listener;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        try {
            final ArrayList<Location2> entries = service.list();
            // Only the mapping and the callback are queued on the executor; the store call has
            // already finished on the current thread.
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    listener.onJourneysLoaded(JourneyMapper.toDtoList(entries));
                }

            });
        } catch (ConversionException error) {
            onConversionError(listener, error.getMessage());
        } catch (GeneralException error) {
            onGeneralError(listener, error.getMessage());
        }
    }

    public void setListener(JourneysListener listener) {
        this.listener = listener;
    }

    public interface JourneysListener extends ActionListener {

        void onJourneysLoaded(ArrayList<Passenger> journeys);

    }

}
