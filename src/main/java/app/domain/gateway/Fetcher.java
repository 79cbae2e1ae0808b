/*
 * Contract for fetching ServiceDetails by service id, with ServiceDetailsNotFoundException
 * declared among its failures.
 */
package app.domain.gateway;

import exception.ConversionException;
import exception.GeneralException;
import exception.ServiceDetailsNotFoundException;
import model.ServiceDetails;

public interface Fetcher {
    ServiceDetails fetch(Integer serviceId) throws ConversionException, GeneralException, ServiceDetailsNotFoundException;
}
