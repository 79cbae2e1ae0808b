/*
 * Contract that hands out a ClientInfo through a single getter.
 */
package app.domain.gateway;

import model.ClientInfo;

public interface Holder {
    ClientInfo get();
}
