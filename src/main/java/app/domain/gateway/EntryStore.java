/*
 * Contract for persisting Location2 entries: save writes a whole list, loadAll, load and list read
 * lists back, and delete and update act on one entry; every call but delete may fail with
 * conversion or general errors.
 */
package app.domain.gateway;

import java.util.ArrayList;

import exception.ConversionException;
import exception.GeneralException;
import model.Location2;

public interface EntryStore {
    void save(ArrayList<Location2> items) throws ConversionException, GeneralException;
    ArrayList<Location2> loadAll() throws ConversionException, GeneralException;
    ArrayList<Location2> load(boolean checkFavorites) throws ConversionException, GeneralException;
    ArrayList<Location2> list() throws ConversionException, GeneralException;
    void delete(Location2 route);

    void update(Location2 route) throws ConversionException, GeneralException;
}
