/*
 * Loads Location2 entries, with the nearestOnly flag passed to the store, and scores each by its
 * distance from the origin. Entries at distance zero are dropped. The rest are sorted with
 * NameComparator, and at most the first five go to a NearestJourneysListener through the inherited
 * executor. Without an origin the listener receives onNoOrigin instead. Store failures are routed
 * to the BaseAction error callbacks, so the listener gets exactly one outcome per run.
 */
package app.journey;

import java.util.ArrayList;
import java.util.Collections;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.LocationRepositoryImpl;
import app.domain.gateway.EntryStore;
import app.dto.Passenger;
import exception.ConversionException;
import exception.GeneralException;
import app.mapper.JourneyMapper;
import model.Location2;
import app.util2.LocationUtils;
import app.util2.NameComparator;

public class NearestJourneysTask extends BaseAction {

    private NearestJourneysListener listener;

    /**
     * A coordinate pair used as the first argument to distanceBetween. Null means no origin is
     * known.
     */
    private double[] origin;

    private boolean nearestOnly;

    private EntryStore service = new LocationRepositoryImpl();

    @Override
    protected void execute() {
        try {

            final ArrayList<Location2> locations = service.load(nearestOnly);
            // The store is queried even when origin is null. In that case the loaded list is
            // discarded and only onNoOrigin is sent.
            if(origin != null) {
                ArrayList<ScoredJourney> scoredJourneys = new ArrayList<>();
                ScoredJourney scoredJourney;
                double[] coords;
                for(Location2 location : locations){
                    scoredJourney = new ScoredJourney();
                    scoredJourney.setJourney(location);
                    // Latitude and longitude come from the location's getters and are parsed into
                    // the same array form as origin, so distanceBetween can compare the two.
                    coords = LocationUtils.parseLatLng(location.getLatitude(), location.getLongitude());
                    scoredJourney.setScore(LocationUtils.distanceBetween(origin, coords));
                    // Only an exact zero is filtered out: a location that parses to the origin is
                    // left out, while any positive distance, however small, is kept.
                    if(scoredJourney.getScore() != 0)  // skip locations at the origin itself
                        scoredJourneys.add(scoredJourney);
                }
                // The five entries kept below are the first five in the order NameComparator
                // produces.
                Collections.sort(scoredJourneys, new NameComparator());

                final ArrayList<Location2> nearest = new ArrayList<>();
                // The cap is five. With three scored entries the loop stops at i = 3 and sends
                // three. With none left, an empty list is still delivered.
                for(int i=0;i<5 && i<scoredJourneys.size();i++){
                    nearest.add(scoredJourneys.get(i).getJourney());
                }

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNearestJourneys(JourneyMapper.toDtoList(nearest));
                    }
                });
            }else {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoOrigin();
                    }
                });
            }
        } catch (ConversionException error) {
            onConversionError(listener, error.getMessage());
        } catch (GeneralException error) {
            onGeneralError(listener, error.getMessage());
        }
    }

    public void setListener(NearestJourneysListener listener) {
        this.listener = listener;
    }

    public void setNearestOnly(boolean nearestOnly) {
        this.nearestOnly = nearestOnly;
    }

    public void setOrigin(double[] origin) {
        this.origin = origin;
    }

    public interface NearestJourneysListener extends ActionListener {
        void onNearestJourneys(ArrayList<Passenger> journeys);
        void onNoOrigin();
    }

    /**
     * Pairs a location with its computed distance during one run. It is a non-static inner class,
     * so each instance carries a reference to the enclosing task.
     */
    public class ScoredJourney{

        private Double score;
        private Location2 journey;

        public Double getScore() {
            return score;
        }

        public Location2 getJourney() {
            return journey;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setJourney(Location2 journey) {
            this.journey = journey;
        }

    }

}
