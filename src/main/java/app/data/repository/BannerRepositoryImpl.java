/*
 * Loads the banner list from the remote API through a blocking Retrofit call and maps the server
 * payload to Banner models. Transport failures become ConnectionException. A non-2xx response or
 * any result code other than 100 becomes GeneralException.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.api.response.banners.ServerBannersResponse;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;
import java.util.ArrayList;

import app.image.ApiServiceFactory;
import app.domain.gateway.ItemSource;
import exception.ConnectionException;
import exception.GeneralException;
import app.mapper2.BannerMapper;
import model.Banner;

import retrofit2.Response;

public class BannerRepositoryImpl implements ItemSource {

    private APIService service;


    public BannerRepositoryImpl() {
        this.service = ApiServiceFactory.getApiService();
    }


    @Override
    public ArrayList<Banner> loadAll() throws ConnectionException, GeneralException {
        try {
            // execute() blocks the calling thread until a response arrives or an IOException is
            // thrown.
            Response<ServerBannersResponse> response = service.getBanners(new Object()).execute();
            if (response.isSuccessful()) {
                ServerBannersResponse serverResponse = response.body();

                // Only result code 100 counts as success. Every other code falls through to the
                // GeneralException below, as does an unsuccessful HTTP response.
                if (serverResponse.getCode() == 100) {
                    return BannerMapper.toBanners(serverResponse);
                }
            }
            throw new GeneralException();

        } catch (IOException e) {
            throw new ConnectionException();
        }

    }
}
