/*
 * Contract for searching RouteModel results between a from string and a destination string.
 */
package app.domain.gateway;

import java.util.ArrayList;

import exception.ConversionException;
import exception.GeneralException;
import model.RouteModel;

public interface Searcher {
    ArrayList<RouteModel> search(String from, String destination) throws ConversionException, GeneralException;
}
