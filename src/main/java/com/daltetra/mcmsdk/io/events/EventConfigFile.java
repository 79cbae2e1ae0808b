/*
 * Event object for the result of a configuration fetch. It pairs a success flag with the
 * ConfigData received; both are set in the constructor and can be replaced through the setters.
 */
package com.daltetra.mcmsdk.io.events;

import com.daltetra.mcmsdk.datamodel.ConfigData;

/**
 * Clase EventBus utilizado en la obtencion de la configuracion
 */
public class EventConfigFile {

    //event parameters
    private ConfigData mConfigFile;
    private boolean mSuccess;


    //Contructor
    public EventConfigFile(boolean pSuccess, ConfigData pConfigFile) {
        this.mSuccess = pSuccess;
        this.mConfigFile = pConfigFile;
    }

    //Setter  &  getter
    public ConfigData getmConfigFile() {
        return mConfigFile;
    }

    public void setmConfigFile(ConfigData mConfigFile) {
        this.mConfigFile = mConfigFile;
    }

    public boolean ismSuccess() {
        return mSuccess;
    }

    public void setmSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }

}
