/*
 * Fetches one service's details from the remote API by id and maps them to the domain model,
 * turning each failure into an exception for the calling layer. The id is wrapped in a request
 * body and the call runs synchronously through execute(). Both the HTTP status and the code inside
 * the body are checked before mapping.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestServiceDetails;
import com.syvino.nationalexpress.data.api.response.servicedetails.ServerServiceDetailsResponse;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;

import model.ServiceDetails;

import retrofit2.Response;

import exception.ConversionException;
import exception.GeneralException;
import exception.ServiceDetailsNotFoundException;

import app.domain.gateway.Fetcher;

import app.image.ApiServiceFactory;

import app.mapper2.ServiceDetailsMapper;

/**
 * Loads the details of a given service based on the service id handing it over to the API
 * service. Based on their results it throws the appropriate exceptions to be handled on
 * the other layers.
 */
public class ServiceDetailsRepository implements Fetcher {

  private APIService apiService = ApiServiceFactory.getApiService();

  @Override
  public ServiceDetails fetch(Integer id)
      throws ConversionException, GeneralException, ServiceDetailsNotFoundException {
    try {
      ServerRequestServiceDetails requestServiceDetails = new ServerRequestServiceDetails(id);
      Response<ServerServiceDetailsResponse> responseServiceDetails =
          apiService.getServiceDetails(requestServiceDetails).execute();
      if (responseServiceDetails.isSuccessful()) {
        ServerServiceDetailsResponse serviceDetailsResponse = responseServiceDetails.body();
        // A body code of 100 is the only success; any other code inside a successful HTTP reply
        // means the service was not found.
        if (serviceDetailsResponse.getCode() == 100) {
          return ServiceDetailsMapper.toModel(
              serviceDetailsResponse.getResponse().getServiceDetails());
        } else {
          throw new ServiceDetailsNotFoundException();
        }
      } else {
        int errorCodeServiceDetails =
            ApiServiceFactory.parseError(responseServiceDetails).getCode();
        // Of the parsed HTTP error codes only 519 means not found; every other code falls through
        // to GeneralException below, as does an I/O failure in the catch.
        if (errorCodeServiceDetails == 519) {
          throw new ServiceDetailsNotFoundException();
        }
      }
      throw new GeneralException();
    } catch (IOException e) {
      throw new GeneralException();
    }
  }
}
