/*
 * Client proxy for Binder calls to a remote object under a fixed interface descriptor. The
 * no-argument CoroutineDebuggingKt returns a request Parcel that already starts with the
 * descriptor token. Callers write their arguments into it and pass it to one of the send methods,
 * which recycle it, so it must not be reused afterwards.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder ICustomTabsCallbackStub;
    private final String a;

    // One-way transaction with code 1; no reply is read.
    public final void ArtificialStackFrames(int code, Parcel data) throws RemoteException {
        try {
            ICustomTabsCallbackStub.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    public final Parcel CoroutineDebuggingKt() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(a);
        return parcel;
    }

    public final void CoroutineDebuggingKt(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            ICustomTabsCallbackStub.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return ICustomTabsCallbackStub;
    }

    public zaa(IBinder binder, String descriptor) {
        ICustomTabsCallbackStub = binder;
        a = descriptor;
    }
}
