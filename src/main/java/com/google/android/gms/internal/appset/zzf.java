package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzf extends IInterface {
   /**
    * Called once per request with the outcome status and the returned id info, which may be null.
    */
   void ArtificialStackFrames(Status status, com.google.android.gms.appset.zzc info) throws RemoteException;
}
