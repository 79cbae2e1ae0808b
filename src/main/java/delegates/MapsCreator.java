package delegates;

import android.os.RemoteException;

import dynamic.WrappedObject;

/**
 * Entry point of a loaded map renderer: its factories.
 */
public interface MapsCreator {

    CameraUpdateFactoryDelegate cameraUpdateFactory() throws RemoteException;

    WrappedObject modelFactory() throws RemoteException;
}
