package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.io.events.EventNotificationsInbox;

/**
 * Fin de la descarga del buzon de notificaciones
 */
public interface INotificationsInbox {

    void onNotificationsInbox(EventNotificationsInbox pEvent);
}
