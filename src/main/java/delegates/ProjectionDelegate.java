package delegates;

import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The renderer's projection behind {@link maps.Projection}.
 */
public interface ProjectionDelegate {

    VisibleRegion getVisibleRegion() throws RemoteException;
}
