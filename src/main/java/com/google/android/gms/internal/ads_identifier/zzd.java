/*
 * Client side of zzf over a binder: each method sends one transaction (codes 1, 6 and 2) through
 * zza and reads a single result from the reply. Replies are recycled after reading, and zzc
 * handles the boolean encoding.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf
{
    @Override
    public final String ArtificialStackFrames() throws RemoteException {
        // Transaction 1 takes no arguments and returns one string.
        final Parcel transactAndRead = this.ICustomTabsCallback(1, this.ICustomTabsCallback());
        final String string = transactAndRead.readString();
        transactAndRead.recycle();
        return string;
    }
    
    @Override
    public final boolean ICustomTabsCallbackStub() throws RemoteException {
        // Transaction 6 takes no arguments; zzc reads the boolean result.
        final Parcel transactAndRead = this.ICustomTabsCallback(6, this.ICustomTabsCallback());
        final boolean result = zzc.ICustomTabsCallback(transactAndRead);
        transactAndRead.recycle();
        return result;
    }
    
    @Override
    public final boolean CoroutineDebuggingKt(final boolean flag) throws RemoteException {
        final Parcel obtainParcel = this.ICustomTabsCallback();
        // Transaction 2 carries one boolean, written by zzc.a after the interface token.
        zzc.a(obtainParcel, true);
        final Parcel transactAndRead = this.ICustomTabsCallback(2, obtainParcel);
        final boolean result = zzc.ICustomTabsCallback(transactAndRead);
        transactAndRead.recycle();
        return result;
    }
    
    zzd(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
