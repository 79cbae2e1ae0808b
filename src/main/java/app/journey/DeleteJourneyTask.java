/*
 * Hands a single Location2, set beforehand through setJourney, to the entry store's update call
 * when the action runs. No result or failure ever reaches a caller.
 */
package app.journey;

import app.action.BaseAction;
import app.data.repository.LocationRepositoryImpl;
import app.domain.gateway.EntryStore;
import exception.ConversionException;
import exception.GeneralException;
import model.Location2;

public class DeleteJourneyTask extends BaseAction {

    /**
     * Null until setJourney is called, and execute passes whatever is held at that moment.
     */
    private Location2 journey;

    private EntryStore service = new LocationRepositoryImpl();

    public void setJourney(Location2 journey) {
        this.journey = journey;
    }

    @Override
    protected void execute() {
        try {
            service.update(journey);
        } catch (ConversionException | GeneralException error) {
            // error is ignored
        }
    }


}
