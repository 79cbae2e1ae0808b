/*
 * Reads all recent routes from the recent-route repository and posts them to the callback through
 * the inherited handler, mapped to Stop items by CardMapper.
 */
package data;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.RecentRouteRepositoryImpl;
import app.domain.gateway.Collector;
import app.dto.Stop;
import app.mapper.CardMapper;
import model.RecentRoute;

import java.util.List;

public class ListLoader extends BaseAction {

    private Collector source;
    private ListCallback callback;

    public ListLoader() {
        source = new RecentRouteRepositoryImpl();
    }

    @Override
    protected void load() {
        final List<RecentRoute> items = source.getAll();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The mapping runs inside the posted runnable, on the handler's thread rather than
                // in load.
                callback.onItems(CardMapper.toDtoList(items));
            }
        });
    }

    /**
     * Must be set before load runs, since the posted runnable calls it without a null check.
     */
    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    public interface ListCallback extends ActionListener {

        void onItems(List<Stop> items);
    }
}
