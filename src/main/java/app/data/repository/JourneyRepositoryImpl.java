/*
 * Fetches priced journeys from the remote API, either as outbound and inbound journey lists or as
 * a web view URL with a session id. For the lists, each leg's origin and destination get a display
 * name looked up by group in the locally stored destination and origin tables. The web view path
 * saves the returned session id in app preferences. Both fetch methods map parsed error codes the
 * same way: 500, 506 and 507 to their own exceptions, and anything else to GeneralException.
 */
package app.data.repository;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.journeys.ServerJourneysResponse;
import com.syvino.nationalexpress.data.api.response.journeys.ServerJourneysResponseWebView;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.persistence.PersistLocationDestination;
import com.syvino.nationalexpress.data.persistence.PersistLocationOrigin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.image.ApiServiceFactory;
import app.domain.gateway.Gateway;
import exception.ConnectionException;
import exception.GeneralException;
import exception.MaintenanceException;
import exception.ServiceOverloadException;
import exception.ServiceUnavailableException;
import app.mapper2.BookingMapper;
import model.BookingDetails;
import model.Journey;
import model.JourneyLeg;
import model.JourneyResult;
import model.WebViewJourney;
import storage.preferences.AppPreferences;

import retrofit2.Response;

public class JourneyRepositoryImpl implements Gateway {

    private APIService service;
    private AppPreferences preferences;

    public JourneyRepositoryImpl() {
        this.service = ApiServiceFactory.getApiService();
        this.preferences = AppPreferences.getInstance(NXApplication.getInstance());
    }

    /**
     * Destinations are checked first, and origins only when no destination has the group. The
     * first match wins. When neither table has the group the result is an empty string, so such
     * legs get a blank name rather than null.
     */
    private String findNameByGroup(String grouped) {
        String name = "";
        List<PersistLocationDestination> destinations = PersistLocationDestination.retrieveFromDatabaseByGroup(grouped);
        if (!destinations.isEmpty()) {
            name = destinations.get(0).getmName();
        } else {
            List<PersistLocationOrigin> origins = PersistLocationOrigin.retrieveFromDatabaseByGroup(grouped);
            if (!origins.isEmpty()) {
                name = origins.get(0).getmName();
            }
        }
        return name;
    }

    /**
     * Names are overwritten in place and the same journey object is returned. The caller's
     * set(...) therefore stores the identical reference.
     */
    private Journey resolveLocationNames(Journey journey) {

        for (JourneyLeg leg : journey.getLegs()) {
            String originName = findNameByGroup(leg.getOrigin().getGroup());
            leg.getOrigin().setName(originName);

            String destinationName = findNameByGroup(leg.getDestination().getGroup());
            leg.getDestination().setName(destinationName);
        }
        return journey;
    }


    @Override
    public JourneyResult fetchFirst(BookingDetails bookingPayload) throws ServiceUnavailableException, ConnectionException, MaintenanceException, GeneralException, IOException, ServiceOverloadException {

        // IOException from execute() is not caught here. It propagates to the caller as declared.
        Response<ServerJourneysResponse> response = service.getPricedJourneys(BookingMapper.toBookingRequest(bookingPayload)).execute();
        if (response.isSuccessful()) {
            ServerJourneysResponse serverResponse = response.body();
            // 101: the journeys found are on another day than the one asked for.
            if (serverResponse.getCode() == 100 || serverResponse.getCode() == ServerJourneysResponse.Code.JOURNEYS_DIFFERENT_DAYS) {
                JourneyResult results = new JourneyResult();

                ArrayList<Journey> outboundJourneys = BookingMapper.toJourneys(serverResponse.getResponse().getmOutboundJourneys());
                // fromCache is false because these results come from a live response.
                results.setFromCache(false);

                // Every outbound journey is resolved before being attached. For example, two
                // journeys of three legs each make 2 × 3 × 2 = 12 group lookups, and each lookup
                // can run up to two database queries.
                int size = outboundJourneys.size();
                for (int i = 0; i < size; i++) {
                    outboundJourneys.set(i, resolveLocationNames(outboundJourneys.get(i)));
                }
                results.setOutboundJourneys(outboundJourneys);

                ArrayList<Journey> inboundJourneys = BookingMapper.toJourneys(serverResponse.getResponse().getmInboundJourneys());
                results.setFromCache(false);

                int sizeIn = inboundJourneys.size();
                for (int i = 0; i < sizeIn; i++) {
                    inboundJourneys.set(i, resolveLocationNames(inboundJourneys.get(i)));
                }
                results.setInboundJourneys(inboundJourneys);
                return results;

            } else throw new GeneralException();

        } else {
            // For a non-2xx response the error body is parsed into a ServerError, and its code
            // selects the exception.
            ServerError error = ApiServiceFactory.parseError(response);
            switch (error.getCode()) {
                case 500:
                    throw new ServiceUnavailableException();

                case 506:
                    throw new MaintenanceException();

                case 507:
                    throw new ServiceOverloadException();


            }
            // This is reached for any parsed code other than 500, 506 or 507, since each case
            // above throws.
            throw new GeneralException();
        }
    }

    @Override
    public WebViewJourney fetchSecond(BookingDetails bookingPayload) throws ServiceUnavailableException, ConnectionException, MaintenanceException, GeneralException, IOException, ServiceOverloadException {
        // As in fetchFirst, an IOException here is not caught and reaches the caller.
        Response<ServerJourneysResponseWebView> response = service.getPricedJourneysWebView(BookingMapper.toBookingRequest(bookingPayload)).execute();
        if (response.isSuccessful()) {
            ServerJourneysResponseWebView serverResponse = response.body();
            // This accepts the same two result codes as fetchFirst.
            if (serverResponse.getCode() == 100 || serverResponse.getCode() == ServerJourneysResponseWebView.Code.JOURNEYS_DIFFERENT_DAYS) {
                WebViewJourney webViewJourney = new WebViewJourney();
                webViewJourney.setUrl(serverResponse.getResponse().getUrlWebView());
                webViewJourney.setSessionId(serverResponse.getResponse().getSessionIdentifier());
                // The session id is saved to preferences as well as returned, so it outlives this
                // call.
                preferences.setSessionId(serverResponse.getResponse().getSessionIdentifier());
                return webViewJourney;
            } else throw new GeneralException();

        } else {
            ServerError error = ApiServiceFactory.parseError(response);

            switch (error.getCode()) {
                case 500:
                    throw new ServiceUnavailableException();

                case 506:
                    throw new MaintenanceException();

                case 507:
                    throw new ServiceOverloadException();

            }
            throw new GeneralException();
        }
    }


}
