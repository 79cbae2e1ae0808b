/*
 * Builds a ServiceDetails model from a service-details response by copying only its url.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.servicedetails.ServerServiceDetailsData;

import model.ServiceDetails;

public class ServiceDetailsMapper {

    public static ServiceDetails toModel(ServerServiceDetailsData response) {
        ServiceDetails details = new ServiceDetails();
        details.setUrl(response.getUrl() );
        return details;
    }
}
