/*
 * Fetches travel information for an origin and destination pair from the remote API and maps it to
 * RouteModel objects. A parsed error code of 500 is thrown as ServiceUnavailableException, and I/O
 * failures become ConnectionException. Other failures become GeneralException.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestTravelInfo;
import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.payment.ServerTravelInformationResponse;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;
import java.util.ArrayList;

import app.image.ApiServiceFactory;
import app.domain.gateway.Searcher;
import exception.ConnectionException;
import exception.GeneralException;
import exception.ServiceUnavailableException;
import app.mapper2.TravelInfoMapper;
import model.RouteModel;

import retrofit2.Response;

public class TravelInfoRepositoryImpl implements Searcher {

    private APIService service;

    public TravelInfoRepositoryImpl() {
        this.service = ApiServiceFactory.getApiService();
    }

    @Override
    public ArrayList<RouteModel> search(String origin, String destination) throws ConnectionException, GeneralException {
        try {
            Response<ServerTravelInformationResponse> response = service.getTravelInformation(new ServerRequestTravelInfo(origin, destination)).execute();

            if (response.isSuccessful()) {
                ServerTravelInformationResponse serverResponse = response.body();

                // Only code 100 is accepted. A 2xx response with any other code is still a
                // failure.
                if (serverResponse.getCode() == 100) {
                    return TravelInfoMapper.toInformationList(serverResponse.getResponse().getmTravelInformation());
                } else {
                    throw new GeneralException();
                }
            } else {
                ServerError error = ApiServiceFactory.parseError(response);
                // Only 500 has its own exception. Every other code reaches the GeneralException
                // after the switch.
                switch (error.getCode()) {

                    case 500:
                        throw new ServiceUnavailableException();
                }
                throw new GeneralException();
            }
        } catch (IOException e) {
            throw new ConnectionException();
        } catch (GeneralException e) {
            // GeneralException is passed on unchanged, so the catch-all below does not wrap it
            // again.
            throw e;
        } catch (Exception e) {
            // Any other exception, such as a runtime failure in mapping, becomes GeneralException.
            // Anything thrown in the try therefore reaches the caller as ConnectionException or
            // GeneralException.
            throw new GeneralException();
        }

    }
}
