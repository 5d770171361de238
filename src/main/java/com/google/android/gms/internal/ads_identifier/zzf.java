/*
 * Three remote calls, one returning a string and two returning booleans; each may throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface
{
    String ArtificialStackFrames() throws RemoteException;
    
    boolean ICustomTabsCallbackStub() throws RemoteException;
    
    boolean CoroutineDebuggingKt(final boolean flag) throws RemoteException;
}
