package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
   protected zzb(String descriptor) {
      this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
   }

   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the last user transaction are handled by the framework first
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface throws SecurityException when the caller's token does not match, so a
         // mis-addressed Parcel is stopped before its payload is read.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.ArtificialStackFrames(code, data, reply, flags);
   }

   protected boolean ArtificialStackFrames(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      throw null;
   }

   public final IBinder asBinder() {
      return this;
   }
}
