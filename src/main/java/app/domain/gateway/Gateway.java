/*
 * Contract for two lookups driven by the same BookingDetails query: fetchFirst returns a
 * JourneyResult and fetchSecond a WebViewJourney. Both declare the same failures, from IO and
 * conversion errors to maintenance, overload and unavailable service, so callers can tell these
 * apart.
 */
package app.domain.gateway;

import java.io.IOException;

import exception.ConversionException;
import exception.GeneralException;
import exception.MaintenanceException;
import exception.ServiceOverloadException;
import exception.ServiceUnavailableException;
import model.BookingDetails;
import model.JourneyResult;
import model.WebViewJourney;

public interface Gateway {
    JourneyResult fetchFirst(BookingDetails query) throws ServiceUnavailableException, ConversionException, MaintenanceException, GeneralException, IOException, ServiceOverloadException;
    WebViewJourney fetchSecond(BookingDetails query) throws ServiceUnavailableException, ConversionException, MaintenanceException, GeneralException, IOException, ServiceOverloadException;
}
