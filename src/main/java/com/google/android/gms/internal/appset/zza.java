/*
 * Client-side Binder proxy base: a() starts a request Parcel stamped with the service interface
 * token, the caller writes its arguments into it, and CoroutineDebuggingKt sends it and recycles
 * both Parcels.
 */
package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
   private final IBinder a;
   private final String ArtificialStackFrames;

   protected final void CoroutineDebuggingKt(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.a.transact(1, data, reply, 0);
         // readException rethrows any exception the remote side wrote into the reply, so remote
         // failures surface here as exceptions.
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   protected final Parcel a() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.ArtificialStackFrames);
      return data;
   }

   public final IBinder asBinder() {
      return this.a;
   }

   protected zza(IBinder binder, String descriptor) {
      this.a = binder;
      this.ArtificialStackFrames = "com.google.android.gms.appset.internal.IAppSetService";
   }
}
