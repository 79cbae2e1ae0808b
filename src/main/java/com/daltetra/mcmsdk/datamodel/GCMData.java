package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Clase para crear los parametros del objecto notification
 */
public class GCMData implements Serializable {

    /**
     * Características de la clase
     */
    //Miembros utilzados en la clase
    //GCM Registration Token
    private String mRegId;
    private String mTrackingId;
    //id notification
    private String mNotificationId;
    //text of the notifcation
    private String mMessage;
    //flag to indicate there url
    private boolean containsURL;
    //url notification
    private String mURL;
    //URL params
    private HashMap<String, Object> mParams;


    /**
     * Setter & getter accessors to properties
     */
    public String getRegId() {
        return mRegId;
    }

    /**
     * Holds the GCM registration token. It stays null until this setter is called.
     */
    public void setRegId(String mRegId) {
        this.mRegId = mRegId;
    }

    public String getmTrackingId() {
        return mTrackingId;
    }

    public void setmTrackingId(String mTrackingId) {
        this.mTrackingId = mTrackingId;
    }

    public String getmNotificationId() {
        return mNotificationId;
    }

    public void setmNotificationId(String mNotificationId) {
        this.mNotificationId = mNotificationId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMensaje) {
        this.mMessage = mMensaje;
    }

    public boolean isContainsURL() {
        return containsURL;
    }

    /**
     * The flag is stored on its own; nothing here keeps it consistent with mURL.
     */
    public void setContainsURL(boolean containsURL) {
        this.containsURL = containsURL;
    }

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    /**
     * Returns the stored map itself, so changes made by the caller are seen by this object.
     */
    public HashMap<String, Object> getmParams() {
        return mParams;
    }

    /**
     * The object is Serializable, but serializing it succeeds only if every value put in this map
     * is serializable too.
     */
    public void setmParams(HashMap<String, Object> mParams) {
        this.mParams = mParams;
    }
}
