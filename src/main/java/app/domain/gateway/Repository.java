/*
 * Contract for a ProductModel store: load takes a refresh flag and may raise EmptyResultException,
 * the other basic calls save, check, add, delete and list models, including pending ones, and
 * findByName looks up StopDetails for a code string, possibly raising ItemNotFoundException.
 */
package app.domain.gateway;

import java.util.List;

import exception.ConversionException;
import exception.EmptyResultException;
import exception.GeneralException;
import exception.ItemNotFoundException;
import model.ProductModel;
import model.StopDetails;

public interface Repository {

    // Basic
    List<ProductModel> load(boolean refresh) throws ConversionException, GeneralException, EmptyResultException;
    void save(ProductModel products);
    boolean contains(ProductModel model);
    List<ProductModel> getPending();
    void delete(ProductModel model);
    List<ProductModel> getAll();
    void add(ProductModel model);

    // Custom
    StopDetails findByName(String code) throws ConversionException, GeneralException, ItemNotFoundException;
}
