package app.domain.gateway;

import java.util.List;

import exception.ConversionException;
import exception.GeneralException;
import exception.ServiceTimesNotFoundException;
import model.ServiceTime;

public interface Lister {
    /**
     * crsDestination is passed as a String. No times found raises ServiceTimesNotFoundException.
     */
    List<ServiceTime> listAll(String crsSource, String crsDestination) throws ConversionException, GeneralException, ServiceTimesNotFoundException;
}
