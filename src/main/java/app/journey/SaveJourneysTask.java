/*
 * Converts a list of Passenger DTOs into Location2 models up front, then hands the whole list to
 * the entry store's save call when the action runs. Conversion and general failures are swallowed,
 * so callers never learn whether the save happened.
 */
package app.journey;

import java.util.ArrayList;

import app.action.BaseAction;
import app.data.repository.LocationRepositoryImpl;
import app.domain.gateway.EntryStore;
import app.dto.Passenger;
import exception.ConversionException;
import exception.GeneralException;
import app.mapper.JourneyMapper;
import model.Location2;

public class SaveJourneysTask extends BaseAction {

    private ArrayList<Location2> journeys;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        try {
            service.save(journeys);
        } catch (ConversionException error) {
            // error is ignored
        } catch (GeneralException error) {
            // error is ignored
        }
    }

    public void setJourneys(final ArrayList<Passenger> journeys) {
        // A new list is built on every call, replacing any earlier one. A null argument throws
        // NullPointerException in the loop below.
        this.journeys = new ArrayList<Location2>();
        for (final Passenger dto : journeys) {
            this.journeys.add(JourneyMapper.toModel(dto));
        }
    }

}
