/*
 * Loads all routes from the route repository and passes the callback either those matching a name
 * and type filter or, when both filters are empty, the whole list. Results reach the callback
 * through the inherited handler: matches go to onItemsLoaded, a NoRoutesException to onEmpty, and
 * conversion or general errors through the base class helpers. configure must run before load,
 * since both filters are read and must not be null.
 */
package data;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.RouteRepository;
import app.domain.gateway.Loader;
import exception.ConversionException;
import exception.GeneralException;
import exception.NoRoutesException;
import model.Route;
import model.RouteList;

import java.util.ArrayList;
import java.util.List;

public class FilteredLoader extends BaseAction {

    public interface FilterCallback extends ActionListener {

        void onItemsLoaded(List<Route> items);

        void onEmpty();
    }

    private Loader source;
    private FilterCallback callback;

    private String nameFilter;
    private String typeFilter;

    public FilteredLoader() {
        source = new RouteRepository();
    }

    private List<Route> filterItems(RouteList list) {
        List<Route> filtered = new ArrayList<Route>();
        for (Route item : list.getRoutes()) {

            // an empty filter matches any value
            boolean isSuitable = false;
            // An item passes if name and type both match, or if one filter is empty and the other
            // field matches; name "" with type "bus" keeps every bus route whatever its name.
            isSuitable = isSuitable || (item.getName().equals(nameFilter) && item.getType().equals(typeFilter));
            isSuitable = isSuitable || (nameFilter.isEmpty() && item.getType().equals(typeFilter));
            isSuitable = isSuitable || (typeFilter.isEmpty() && item.getName().equals(nameFilter));

            if (isSuitable) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    protected void load() {
        try {
            RouteList routes = source.load();
            // With both filters empty the repository's list is passed on as returned.
            final List<Route> filtered =
                nameFilter.isEmpty() && typeFilter.isEmpty() ? routes.getRoutes() : filterItems(routes);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onItemsLoaded(filtered);
                }
            });

        } catch (NoRoutesException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onEmpty();
                }
            });

        } catch (ConversionException e) {
            handleConversionError(callback, e.getMessage());
        } catch (GeneralException e) {
            handleGeneralError(callback, e.getMessage());
        }
    }

    public void configure(FilterCallback callback, String nameFilter, String typeFilter) {
        this.callback = callback;
        this.nameFilter = nameFilter;
        this.typeFilter = typeFilter;
    }
}
