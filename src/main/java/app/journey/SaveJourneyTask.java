/*
 * Converts a Passenger DTO to a Location2 as soon as setJourney is called, then passes that model
 * to the entry store's delete call when the action runs. Nothing is reported back.
 */
package app.journey;

import app.action.BaseAction;
import app.data.repository.LocationRepositoryImpl;
import app.domain.gateway.EntryStore;
import app.dto.Passenger;
import app.mapper.JourneyMapper;
import model.Location2;

public class SaveJourneyTask extends BaseAction {

    private Location2 journey;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        service.delete(journey);
    }

    public void setJourney(final Passenger journey) {
        // The conversion happens here, so later changes to the DTO do not reach the stored model.
        this.journey = JourneyMapper.toModel(journey);
    }

}
