/*
 * Service-side Binder base that registers itself under a descriptor, so local callers get this
 * object directly, and routes incoming calls to onCustomTransact, which subclasses override and
 * which by default handles nothing.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String pDescriptor) {
        this.attachInterface(this, pDescriptor);
    }

    @Override
    public boolean onTransact(int pCode, Parcel pData, Parcel pReply, int pFlags) throws RemoteException {
        boolean handled = false;

        // System codes above the call range go to Binder; call codes must carry the matching
        // interface token, or enforceInterface throws.
        if (pCode > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(pCode, pData, pReply, pFlags);
        } else {
            pData.enforceInterface(this.getInterfaceDescriptor());
        }

        if (!handled) {
            handled = this.onCustomTransact(pCode, pData, pReply, pFlags);
        }

        return handled;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean onCustomTransact(int pCode, Parcel pData, Parcel pReply, int pFlags) throws RemoteException {
        return false;
    }
}
