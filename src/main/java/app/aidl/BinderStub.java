/*
 * Service-side base for Binder calls: onTransact checks the interface token for call codes up to
 * LAST_CALL_TRANSACTION, gives higher system codes to Binder's own handling, and otherwise falls
 * through to onTransactInternal, which subclasses override to read arguments and write the reply.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ret = false;
        if(code <= IBinder.LAST_CALL_TRANSACTION) {
            // enforceInterface throws SecurityException when the caller's token differs from the
            // attached descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        } else {
            ret = super.onTransact(code, data, reply, flags);
        }

        if (ret) return true;
        return onTransactInternal(code, data, reply, flags);
    }

    protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
