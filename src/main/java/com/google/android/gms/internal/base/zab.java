/*
 * Base for the receiving side of a Binder interface: it registers itself under a descriptor and
 * hands each transaction that Binder does not handle itself to ICustomTabsCallbackStub, which
 * subclasses override.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    public zab(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions, so Binder's own handler tries them first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the request starts with this binder's descriptor
            // token.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return ICustomTabsCallbackStub(code, data, reply, flags);
    }

    // Handles a transaction; subclasses provide the implementation.
    protected boolean ICustomTabsCallbackStub(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
