package com.google.android.gms.internal.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements IInterface {
   zzg(IBinder binder) {
      super(binder, "com.google.android.gms.appset.internal.IAppSetService");
   }

   public final void a(com.google.android.gms.appset.zza request, zzf callback) throws RemoteException {
      Parcel data = this.a();
      // The request is written before the callback, and the receiving side must read them in this
      // same order.
      zzc.CoroutineDebuggingKt(data, request);
      zzc.ArtificialStackFrames(data, callback);
      this.CoroutineDebuggingKt(1, data);
   }
}
