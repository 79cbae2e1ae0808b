/*
 * Contract for a CoachCard collection with membership checks, single-card add and remove, and
 * select, which takes a card list and returns one.
 */
package app.domain.gateway;

import java.util.ArrayList;

import exception.ConversionException;
import exception.GeneralException;
import model.CoachCard;

public interface ItemStore {
    ArrayList<CoachCard> select(ArrayList<CoachCard> items) throws ConversionException, GeneralException;
    boolean contains(CoachCard item);
    void remove(CoachCard item);
    void add(CoachCard item);
}
