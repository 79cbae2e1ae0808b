/*
 * Contract for loading every Banner at once, failing with conversion or general errors.
 */
package app.domain.gateway;

import java.util.ArrayList;

import exception.ConversionException;
import exception.GeneralException;
import model.Banner;

public interface ItemSource {
    ArrayList<Banner> loadAll() throws ConversionException, GeneralException;
}
