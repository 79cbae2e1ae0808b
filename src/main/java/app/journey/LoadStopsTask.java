/*
 * Reads the RecentSearch items held by the Buffer and converts them to PassengerGroup DTOs through
 * SearchMapper. The list is delivered to a StopsListener on the inherited executor. Nothing is
 * caught here, so no error callback is ever sent from this task.
 */
package app.journey;

import java.util.ArrayList;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.RecentSearchRepository;
import app.domain.gateway.Buffer;
import app.dto.PassengerGroup;
import app.mapper.SearchMapper;
import model.RecentSearch;

public class LoadStopsTask extends BaseAction {

    private StopsListener listener;

    private Buffer service = new RecentSearchRepository();

    @Override
    protected void execute() {
        final ArrayList<RecentSearch> items = service.getItems();
        // The items are captured before posting. The mapping happens inside the posted Runnable.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                listener.onStopsLoaded(SearchMapper.toDtoList(items));
            }

        });
    }

    public void setListener(StopsListener listener) {
        this.listener = listener;
    }

    public interface StopsListener extends ActionListener {

        void onStopsLoaded(ArrayList<PassengerGroup> stops);

    }

}
