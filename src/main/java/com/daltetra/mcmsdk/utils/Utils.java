/*
 * Resource and screen helpers: tablet detection from the screen-size bits of the configuration,
 * and lookup of resource ids by name in the app's package.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Utilidades del SDK
 */
public class Utils {

    public static boolean isTablet(Context pContext) {
        // Masks the size bits out of screenLayout; large and xlarge screens count as tablets,
        // small and normal ones do not.
        return (pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Recursos de la aplicacion buscados por nombre
     */
    public static int getResourceIdentifier(Context pContext, String pName, String pType) {
        // Searches the host app's package; getIdentifier returns 0 when no resource has that name
        // and type.
        return pContext.getResources().getIdentifier(pName, pType, pContext.getPackageName());
    }
}
