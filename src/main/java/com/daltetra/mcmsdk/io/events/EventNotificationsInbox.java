/*
 * Event object for the result of the online inbox service. It pairs a success flag with a list of
 * InboxNotificationMo2o entries. The list is kept by reference, so whoever posts the event and
 * whoever receives it share the same ArrayList.
 */
package com.daltetra.mcmsdk.io.events;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

/**
 * Clase EventBus utilizado en la gestion del servicio on line
 */
public class EventNotificationsInbox {

    //event parameters
    private ArrayList<InboxNotificationMo2o> mInboxNotificationMo2o;
    private boolean mSuccess;


    //Contructor
    public EventNotificationsInbox(boolean pSuccess, ArrayList<InboxNotificationMo2o> pInboxNotificationMo2o) {
        this.mSuccess = pSuccess;
        this.mInboxNotificationMo2o = pInboxNotificationMo2o;
    }

    //Setter  &  getter
    public boolean ismSuccess() {
        return mSuccess;
    }

    public void setmSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

    public ArrayList<InboxNotificationMo2o> getmInboxNotificationMo2o() {
        return mInboxNotificationMo2o;
    }

    public void setmInboxNotificationMo2o(ArrayList<InboxNotificationMo2o> mInboxNotificationMo2o) {
        this.mInboxNotificationMo2o = mInboxNotificationMo2o;
    }
}
