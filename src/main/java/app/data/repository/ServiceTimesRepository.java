package app.data.repository;

import com.syvino.nationalexpress.data.api.request.ServerRequestServiceTimes;
import com.syvino.nationalexpress.data.api.response.servicetimes.ServerServiceTimesResponse;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;
import java.util.List;

import model.ServiceTime;

import retrofit2.Response;

import exception.ConversionException;
import exception.GeneralException;
import exception.ServiceTimesNotFoundException;

import app.domain.gateway.Lister;

import app.image.ApiServiceFactory;

import app.mapper2.ServiceTimesMapper;

/**
 * It uses the rest API service to reach for the available routes between two stops. These
 * routes are actually trips from one stop to another that can take place on a specific date
 * and time. It maps the response from the server to the domain entities and gives a list of them
 * or one of the exceptions that can be thrown by the network layer.
 */
public class ServiceTimesRepository implements Lister {

	private APIService apiService = ApiServiceFactory.getApiService();

	/**
	 * The two codes are sent to the server as given, and no check is made on them here.
	 */
	@Override
	public List<ServiceTime> listAll(String crsSource, String crsDestination)
		throws ConversionException, GeneralException, ServiceTimesNotFoundException {
		try {
			ServerRequestServiceTimes requestServiceTimes =
				new ServerRequestServiceTimes(crsSource, crsDestination);
			// execute() is a blocking call, so this method must not run on the main thread.
			Response<ServerServiceTimesResponse> responseServiceTimes =
				apiService.getServiceTimes(requestServiceTimes).execute();

			if (responseServiceTimes.isSuccessful()) {
				ServerServiceTimesResponse serviceTimesResponse = responseServiceTimes.body();
				// Code 100 returns the mapped list. Any other body code is treated as no service
				// times.
				if (serviceTimesResponse.getCode() == 100) {
					return ServiceTimesMapper.toModelList(serviceTimesResponse.getResponse());
				} else {
					throw new ServiceTimesNotFoundException();
				}
			} else {
				// Error 518 means no times were found, and 900 means the response could not be
				// converted. Every other code becomes GeneralException.
				int errorCodeServiceTimes =
					ApiServiceFactory.parseError(responseServiceTimes).getCode();
				if (errorCodeServiceTimes == 518) {
					throw new ServiceTimesNotFoundException();
				} else if (errorCodeServiceTimes == 900) {
					throw new ConversionException();
				}
			}

			throw new GeneralException();
		} catch (IOException e) {
			throw new GeneralException();
		}
	}
}
