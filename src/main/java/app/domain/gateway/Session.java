/*
 * Contract for a Ticket session with open, close and reset calls and state queries.
 */
package app.domain.gateway;

import java.util.List;

import model.Ticket;

public interface Session {
    List<Ticket> getItems();
    Boolean isOpen();
    Boolean isReady();
    Boolean isClosed();

    void open();
    void close();

    void reset();
    List<Ticket> getPending();
}
