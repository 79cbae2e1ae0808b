package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.MCMNotification;

/**
 * Cierre del dialogo de una notificacion recibida con la app abierta
 */
public interface INotificationClosed {

    void onNotificationClosed(MCMNotification mcmNotification);
}
