/*
 * Client-side base for Binder calls: a subclass gets a Parcel with the interface token already
 * written from obtainToken, writes its arguments, then hands it to transactRemote, which sends it
 * synchronously to the remote binder and rethrows any exception the other side wrote.
 */
package app.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainToken() {
        Parcel token = Parcel.obtain();
        token.writeInterfaceToken(this.descriptor);
        return token;
    }

    protected final void transactRemote(final int code, final Parcel token) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.remote.transact(code, token, result, 0);
            result.readException();
        } finally {
            // Both parcels are recycled here even on failure, so callers must not use the token
            // after transactRemote returns or throws.
            token.recycle();
            result.recycle();
        }
    }

}
