package app.data.repository;

import com.syvino.nationalexpress.data.api.response.routes.ServerRoutesResponse;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;

import model.RouteList;

import retrofit2.Response;

import exception.ConversionException;
import exception.GeneralException;
import exception.NoRoutesException;

import app.domain.gateway.Loader;

import app.image.ApiServiceFactory;

import app.mapper2.RouteMapper;

/**
 * Reads all the available routes from the server using the API service and maps the response
 * to the domain entities. API service and mappers are handled internally to keep domain layer
 * completely agnostic to how data is handled in the infrastructures layers.
 */
public class RouteRepository implements Loader {

  private APIService apiService = ApiServiceFactory.getApiService();

  @Override
  public RouteList load() throws ConversionException, GeneralException, NoRoutesException {
    try {
      // execute() is a blocking Retrofit call, so this method must run off the main thread.
      Response<ServerRoutesResponse> response = apiService.getRoutes(new Object()).execute();
      if (response.isSuccessful()) {
        ServerRoutesResponse routesResponse = response.body();
        // A body code of 100 marks success. Any other body code is reported as no routes.
        if (routesResponse.getCode() == 100) {
          return RouteMapper.toRouteList(routesResponse.getResponse());
        } else {
          throw new NoRoutesException();
        }
      } else {
        // Only error code 516 means no routes. Every other HTTP failure falls through to
        // GeneralException.
        int errorCode = ApiServiceFactory.parseError(response).getCode();
        if (errorCode == 516) {
          throw new NoRoutesException();
        }
      }
      throw new GeneralException();
    } catch (IOException e) {
      // A network or I/O failure surfaces as ConversionException, the connection error.
      throw new ConversionException();
    }
  }
}
