/*
 * Reads every stored Location2 through the entry store's loadAll and maps the list to Passenger
 * DTOs. The result goes to an AllJourneysListener through the inherited executor. Store failures
 * go to the BaseAction error callbacks instead, so the listener gets exactly one of the three
 * outcomes. setListener must be called before the action runs.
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

public class LoadAllJourneysTask extends BaseAction {

    private AllJourneysListener listener;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        try {
            final ArrayList<Location2> journeys = service.loadAll();
            // The load itself runs on the calling thread. Only the DTO mapping and the listener
            // callback are posted to the executor.
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    listener.onAllJourneysLoaded(JourneyMapper.toDtoList(journeys));
                }

            });
        } catch (ConversionException error) {
            // Each exception type has its own base-class callback, which receives only the message
            // text. No success callback follows a failure.
            onConversionError(listener, error.getMessage());
        } catch (GeneralException error) {
            onGeneralError(listener, error.getMessage());
        }
    }

    public void setListener(AllJourneysListener listener) {
        this.listener = listener;
    }

    public interface AllJourneysListener extends ActionListener {

        void onAllJourneysLoaded(ArrayList<Passenger> journeys);

    }

}
