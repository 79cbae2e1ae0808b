package com.daltetra.mcmsdk.interfaces;

/**
 * Fin de la descarga de la configuracion
 */
public interface IConfigurationWSFinish {

    void onFinishConfigurationWS(boolean cargado);
}
