package com.google.android.gms.internal.appset;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zze extends zzb implements zzf {
   public zze() {
      super("com.google.android.gms.appset.internal.IAppSetIdCallback");
   }

   /**
    * Only transaction 1 is handled; it carries a Status followed by the id info, read in that
    * order.
    */
   protected final boolean ArtificialStackFrames(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
         this.ArtificialStackFrames(zzc.ICustomTabsCallbackStub(data, Status.CREATOR), zzc.ICustomTabsCallbackStub(data, com.google.android.gms.appset.zzc.CREATOR));
         return true;
      } else {
         // Returning false reports the code as unknown to the binder framework.
         return false;
      }
   }
}
