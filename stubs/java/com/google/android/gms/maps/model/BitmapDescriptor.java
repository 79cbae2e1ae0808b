// Stand-in for Google Play services maps' com.google.android.gms.maps.model.BitmapDescriptor (not served without Play services).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: a drawable resource or a bitmap. The stand-in renderer draws nothing, so it only keeps it.
 */
public final class BitmapDescriptor {

    public final int resourceId;
    public final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
