/*
 * Builds a RecentSearch from two Passenger DTOs and the trip details given to configure, then
 * passes it to the Buffer's remove call when the action runs. configure has to come first, or
 * remove receives null.
 */
package app.journey;

import app.action.BaseAction;
import app.data.repository.RecentSearchRepository;
import app.domain.gateway.Buffer;
import app.dto.Passenger;
import app.mapper.JourneyMapper;
import model.RecentSearch;

public class JourneySearchTask extends BaseAction {

    private RecentSearch search;

    private Buffer service = new RecentSearchRepository();

    @Override
    protected void execute() {
        service.remove(search);
    }

    /**
     * Each call replaces the held search with a fresh object rather than changing the previous
     * one.
     */
    public void configure(final int type, final Passenger origin, final Passenger destination, final int count, final int[] seats) {
        search = new RecentSearch();
        search.setType(type);
        search.setOrigin(JourneyMapper.toModel(origin));
        search.setDestination(JourneyMapper.toModel(destination));
        search.setCount(count);
        search.setSeatNumbers(seats);
    }

}
