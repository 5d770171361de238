/*
 * Handler bound to a given Looper, or to the calling thread's Looper by default; it also records
 * the main Looper.
 */
package com.google.android.gms.internal.tasks;

import android.os.Handler;
import android.os.Looper;

public final class zza extends Handler {
    private final Looper CoroutineDebuggingKt = Looper.getMainLooper();

    public zza() {
    }

    public zza(Looper looper) {
        super(looper);
    }
}
