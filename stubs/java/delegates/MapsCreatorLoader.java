// Stand-in for the Play services maps module loader: hands out the in-process stand-in renderer
// (com.google.android.gms.maps.MapRenderer) instead of loading Google's renderer.
package delegates;

import android.content.Context;

import com.google.android.gms.maps.MapRenderer;

import services.ServicesUnavailableException;

public final class MapsCreatorLoader {

    private MapsCreatorLoader() {
    }

    public static MapsCreator getCreator(Context context) throws ServicesUnavailableException {
        return MapRenderer.CREATOR;
    }
}
