/*
 * Abstract accessors for retry settings (two ints, a double, a flag), implemented by zzn.
 */
package com.google.android.gms.ads.internal.util.client;

public abstract class zzx {
    public abstract int ArtificialStackFrames();

    public abstract int CoroutineDebuggingKt();

    public abstract double ICustomTabsCallbackStub();

    public abstract boolean a();
}
