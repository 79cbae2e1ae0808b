/*
 * Contract for loading one RouteList; it may fail with conversion, general or NoRoutesException
 * errors.
 */
package app.domain.gateway;

import exception.ConversionException;
import exception.GeneralException;
import exception.NoRoutesException;
import model.RouteList;

public interface Loader {
    RouteList load() throws ConversionException, GeneralException, NoRoutesException;
}
