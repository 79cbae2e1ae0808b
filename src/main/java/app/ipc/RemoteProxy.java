/*
 * Client-side base for Binder calls: obtainParcel starts a request tagged with the interface
 * descriptor, and transactRemote sends it synchronously, rethrows any exception the remote side
 * wrote and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder pRemote, String pDescriptor) {
        remote = pRemote;
        descriptor = pDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The request parcel is always recycled; the reply is recycled on failure and otherwise
     * belongs to the caller to recycle.
     */
    protected final Parcel transactRemote(int pCode, Parcel pData) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(pCode, pData, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException ex) {
            reply.recycle();
            throw ex;
        } finally {
            pData.recycle();
        }

        return reply;
    }

}
