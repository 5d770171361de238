/*
 * Base binder proxy: builds request parcels stamped with an interface token, sends them as
 * transactions and hands back the reply. Callers obtain a request, write arguments, transact with
 * a code, read the reply and then recycle it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface
{
    private final IBinder ArtificialStackFrames;
    private final String a;
    
    /**
     * Returns a fresh request already carrying the interface token, which the remote side checks
     * before reading arguments.
     */
    protected final Parcel ICustomTabsCallback() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.a);
        return obtain;
    }
    
    /**
     * The request is always recycled here, while the reply is recycled only on a RuntimeException.
     * On success the caller owns the reply and must recycle it; readException rethrows an error
     * that the remote side reported.
     */
    protected final Parcel ICustomTabsCallback(final int code, final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.ArtificialStackFrames.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        }
        catch (RuntimeException ex) {
            obtain.recycle();
            throw ex;
        }
        finally {
            parcel.recycle();
        }
    }
    
    @Override
    public final IBinder asBinder() {
        return this.ArtificialStackFrames;
    }
    
    protected zza(final IBinder binder, final String descriptor) {
        this.ArtificialStackFrames = binder;
        // The token is this fixed service name, whatever descriptor is passed.
        this.a = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }
}
