/*
 * Extends the base view contract with a setter for the tracking id.
 */
package app.booking;

import base.BaseView;

public interface BookingContract extends BaseView {

    void setTrackingId(final String trackingId);

}
