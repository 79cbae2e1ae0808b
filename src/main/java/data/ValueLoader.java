/*
 * Stores one recent route, built from a name and a value, in the recent-route repository when load
 * runs.
 */
package data;

import app.action.BaseAction;
import app.data.repository.RecentRouteRepositoryImpl;
import app.domain.gateway.Collector;
import model.RecentRoute;

public class ValueLoader extends BaseAction {

    private Collector source;
    private RecentRoute item;

    public ValueLoader() {
        source = new RecentRouteRepositoryImpl();
    }

    @Override
    protected void load() {
        source.add(item);
    }

    /**
     * Must be called before load; each call replaces the pending item with a new one.
     */
    public void setNameAndValue(String name, String value) {
        this.item = new RecentRoute();
        this.item.setName(name);
        this.item.setValue(value);
    }
}
