package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zzd extends GmsClient {
   protected zzd(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      super(context, looper, 300, settings, callbacks, listener);
   }

   public final IInterface ICustomTabsCallbackStub(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         // queryLocalInterface finds an object only when the service is in the same process; a zzg
         // found there is reused, otherwise a new zzg wraps the binder, so a non-null binder
         // always yields a zzg.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
         return (IInterface)(local instanceof zzg ? (zzg)local : new zzg(binder));
      }
   }

   public final Feature[] MediaBrowserCompatItemCallbackStubApi23() {
      return com.google.android.gms.appset.zze.CoroutineDebuggingKt;
   }

   public final String ICustomTabsCallback() {
      return "com.google.android.gms.appset.service.START";
   }

   public final String ArtificialStackFrames() {
      return "com.google.android.gms.appset.internal.IAppSetService";
   }

   public final int ICustomTabsCallbackStub() {
      // Same value zzp passes to its availability check before making any call.
      return 212800000;
   }

   public final boolean MediaDescriptionCompatApi21() {
      return true;
   }

   public final boolean MediaDescriptionCompatBuilder() {
      return true;
   }
}
