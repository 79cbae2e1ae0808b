/*
 * Serializable search answer holding outbound and inbound journey lists; both are stored and
 * returned by reference and stay null until set.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class JourneyResult implements Serializable {

    /**
     * No getter reads this flag, so it is kept only as part of the serialized state.
     */
    private boolean fromCache;
    private ArrayList<Journey> outboundJourneys;
    private ArrayList<Journey> inboundJourneys;

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public ArrayList<Journey> getOutboundJourneys() {
        return outboundJourneys;
    }

    public void setOutboundJourneys(ArrayList<Journey> outboundJourneys) {
        this.outboundJourneys = outboundJourneys;
    }

    public ArrayList<Journey> getInboundJourneys() {
        return inboundJourneys;
    }

    public void setInboundJourneys(ArrayList<Journey> inboundJourneys) {
        this.inboundJourneys = inboundJourneys;
    }
}
