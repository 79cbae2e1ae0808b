/*
 * Converts stop data between server responses, three stored record types and the app's models.
 * Stop-detail responses become a StopDetails: toStopDetails calls toServiceList, which calls
 * toService for each entry. ProductModel sits at the centre of the stop mappings. fromFavorite,
 * fromRecent, fromStop and fromServerStop read into it, and toFavorite, toRecent and toStop write
 * it back, each moving the same eight fields: id, title, subtitle, name, lat, lon, direction and
 * number of routes. The list methods apply the single-item mappers in iteration order into fresh
 * lists.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.stopDetails.ServerStopDetailsData;
import com.syvino.nationalexpress.data.api.response.stopDetails.ServerStopDetailsService;
import com.syvino.nationalexpress.data.api.response.stops.ServerStop;
import com.syvino.nationalexpress.data.persistence.PersistStop;
import com.syvino.nationalexpress.data.persistence.PersistStopFavorites;
import com.syvino.nationalexpress.data.persistence.PersistStopRecents;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import model.ServiceRoute;
import model.ProductModel;
import model.StopDetails;

public class StopMapper {

    /**
     * Maps each stop-details service through toService into a new ArrayList in the given order; an
     * empty input gives an empty list.
     */
    public static ArrayList<ServiceRoute> toServiceList( List<ServerStopDetailsService> response) {
        ArrayList<ServiceRoute> models = new ArrayList<>();
        for (ServerStopDetailsService service: response) {
            models.add(toService(service));
        }
        return models;
    }

    /**
     * Copies identity, route and journey-start fields one to one, then the expected and scheduled
     * arrival and departure times and the late and layover flags, with no conversion or delay
     * calculation.
     */
    public static ServiceRoute toService(ServerStopDetailsService response) {
        ServiceRoute model = new ServiceRoute();
        model.setEtaId(response.getEtaId());
        model.setColourCode(response.getColourCode());
        model.setServiceNumber(response.getServiceNumber());
        model.setDirection(response.getDirection());
        model.setDepartName(response.getDepartName());
        model.setArrivalName(response.getArrivalName());
        model.setJourneyStartDate(response.getJourneyStartDate());
        model.setJourneyStartHour(response.getJourneyStartHour());

        model.setDatetimeArrivalExpected(response.getDatetimeArrivalExpected());
        model.setDatetimeArrivalScheduled(response.getDatetimeArrivalScheduled());
        model.setDatetimeDepartureExpected(response.getDatetimeDepartureExpected());
        model.setDatetimeDepartureScheduled(response.getDatetimeDepartureScheduled());
        model.setLate(response.isLate());
        model.setLayover(response.isLayover());
        return model;
    }

    /**
     * Copies the stop's title, subtitle, direction, coordinates and ticket name, and builds the
     * nested service list through toServiceList.
     */
    public static StopDetails toStopDetails(ServerStopDetailsData response) {
        StopDetails model = new StopDetails();
        model.setTitle(response.getTitle());
        model.setSubtitle(response.getSubtitle());
        model.setDirection(response.getDirection());
        model.setLat(response.getLat());
        model.setLon(response.getLon());
        model.setTicketName(response.getTicketName());
        model.setServices(toServiceList(response.getServices()));
        return model;
    }

    /**
     * Reads a favourite record into a new ProductModel. fromRecent, fromStop and fromServerStop
     * set the same eight fields, so models from any of the four sources carry the same data.
     */
    public static ProductModel fromFavorite(PersistStopFavorites persist) {
        ProductModel model = new ProductModel();
        model.setId(persist.getmId());
        model.setTitle(persist.getmTitle());
        model.setSubtitle(persist.getmSubtitle());
        model.setName(persist.getmName());
        model.setLat(persist.getmLat());
        model.setLon(persist.getmLon());
        model.setDirection(persist.getmDirection());
        model.setNumRoutes(persist.getmNumRoutes());
        return model;
    }

    /**
     * Inverse of fromFavorite. It writes the same eight fields into a fresh favourite record, so a
     * model read from any source can be saved as a favourite.
     */
    public static PersistStopFavorites toFavorite(ProductModel product) {
        PersistStopFavorites model = new PersistStopFavorites();
        model.setmId(product.getId());
        model.setmTitle(product.getTitle());
        model.setmSubtitle(product.getSubtitle());
        model.setmName(product.getName());
        model.setmLat(product.getLat());
        model.setmLon(product.getLon());
        model.setmNumRoutes(product.getNumRoutes());
        model.setmDirection(product.getDirection());
        return model;
    }

    /**
     * Does the same eight-field copy as fromFavorite, but from the general stored stop record.
     */
    public static ProductModel fromStop( PersistStop persist) {
        ProductModel model = new ProductModel();
        model.setId(persist.getmId());
        model.setName(persist.getmName());
        model.setDirection(persist.getmDirection());
        model.setLat(persist.getmLat());
        model.setLon(persist.getmLon());
        model.setNumRoutes(persist.getmNumRoutes());
        model.setTitle(persist.getmTitle());
        model.setSubtitle(persist.getmSubtitle());
        return model;
    }

    /**
     * Builds the model straight from a stop in a server response, with no stored record in
     * between, so fetched stops and saved stops end up as the same model type.
     */
    public static ProductModel fromServerStop(ServerStop server) {
        ProductModel model = new ProductModel();
        model.setId(server.getId());
        model.setName(server.getName());
        model.setDirection(server.getDirection());
        model.setLat(server.getLat());
        model.setLon(server.getLon());
        model.setNumRoutes(server.getNumRoutes());
        model.setTitle(server.getTitle());
        model.setSubtitle(server.getSubtitle());
        return model;
    }

    /**
     * Reads a recent-stop record; it sets the same fields as fromFavorite.
     */
    public static ProductModel fromRecent(PersistStopRecents persist) {
        ProductModel model = new ProductModel();
        model.setId(persist.getmId());
        model.setTitle(persist.getmTitle());
        model.setSubtitle(persist.getmSubtitle());
        model.setName(persist.getmName());
        model.setLat(persist.getmLat());
        model.setLon(persist.getmLon());
        model.setDirection(persist.getmDirection());
        model.setNumRoutes(persist.getmNumRoutes());
        return model;
    }

    /**
     * Writes a model into a new recent-stop record; toRecents calls it for each element.
     */
    public static PersistStopRecents toRecent(ProductModel product) {
        PersistStopRecents model = new PersistStopRecents();
        model.setmId(product.getId());
        model.setmTitle(product.getTitle());
        model.setmSubtitle(product.getSubtitle());
        model.setmName(product.getName());
        model.setmLat(product.getLat());
        model.setmLon(product.getLon());
        model.setmNumRoutes(product.getNumRoutes());
        model.setmDirection(product.getDirection());
        return model;
    }

    /**
     * Writes a model into a new general stop record; toStops calls it for each element.
     */
    public static PersistStop toStop( ProductModel product) {
        PersistStop model = new PersistStop();
        model.setmId(product.getId());
        model.setmName(product.getName());
        model.setmDirection(product.getDirection());
        model.setmTitle(product.getTitle());
        model.setmSubtitle(product.getSubtitle());
        model.setmLat(product.getLat());
        model.setmLon(product.getLon());
        model.setmNumRoutes(product.getNumRoutes());
        return model;
    }

    /**
     * Converts each favourite record in list order; an empty list gives an empty list.
     */
    public static List<ProductModel> fromFavorites(List<PersistStopFavorites> response) {
        List<ProductModel> models = new ArrayList<>();
        for (PersistStopFavorites fav: response) {
            models.add( fromFavorite(fav));
        }
        return models;
    }

    /**
     * Converts each stored stop in list order through fromStop.
     */
    public static List<ProductModel> fromStops( List<PersistStop> persist) {
        List<ProductModel> models = new ArrayList<>();
        for (PersistStop stop: persist) {
            models.add( fromStop(stop));
        }
        return models;
    }


    /**
     * Converts each stop from a server response in list order through fromServerStop.
     */
    public static List<ProductModel> fromServerStops(List<ServerStop> response) {
        List<ProductModel> models = new ArrayList<>();
        for (ServerStop stop: response) {
            models.add( fromServerStop(stop));
        }
        return models;
    }


    /**
     * Converts each recent-stop record in list order through fromRecent.
     */
    public static List<ProductModel> fromRecents(List<PersistStopRecents> response) {
        List<ProductModel> models = new ArrayList<>();
        for (PersistStopRecents recent: response) {
            models.add( fromRecent(recent));
        }
        return models;
    }

    /**
     * Iterates the deque from head to tail, so the stored list keeps the deque's order. For
     * example, a deque holding A, B, C with A at the head yields records for A, B and C in that
     * order.
     */
    public static List<PersistStopRecents> toRecents(ArrayDeque<ProductModel> product) {
        List<PersistStopRecents> models = new ArrayList<>();

        for (ProductModel model: product) {
            models.add( toRecent(model));
        }
        return models;
    }

    /**
     * Converts each model to a general stop record, keeping list order.
     */
    public static List<PersistStop> toStops(List<ProductModel> product) {
        List<PersistStop> models = new ArrayList<>();

        for (ProductModel model: product) {
            models.add( toStop(model));
        }
        return models;
    }


}
