package com.daltetra.mcmsdk.interfaces;

/**
 * Respuesta a la alerta de version
 */
public interface IAlertVersionAction {

    void onAlertVersionContinue();

    void onAlertVersionUpdate();

    void onAlertVersionShowed(boolean showed);
}
