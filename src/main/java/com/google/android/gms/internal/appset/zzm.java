package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
   public final zzp a;

   public final void CoroutineDebuggingKt(Object client, Object source) throws RemoteException {
      zzp api = this.a;
      zzd appSetClient = (zzd)client;
      // The service interface below is cast to zzg, which zzd's binder conversion always produces
      // for a non-null binder.
      TaskCompletionSource taskSource = (TaskCompletionSource)source;
      ((zzg)appSetClient.MediaBrowserCompatApi23ItemCallbackProxy()).a(new com.google.android.gms.appset.zza((String)null, (String)null), new zzo(api, taskSource));
   }

   public zzm(zzp api) {
      this.a = api;
   }
}
