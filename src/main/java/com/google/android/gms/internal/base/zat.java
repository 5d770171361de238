/*
 * Holds the executor factory in use, a shared zas by default; volatile makes reads see the latest
 * value.
 */
package com.google.android.gms.internal.base;

public final class zat {
    private static final zaq ICustomTabsCallback = new zas(null);
    private static volatile zaq ICustomTabsCallbackStub = ICustomTabsCallback;

    public static zaq CoroutineDebuggingKt() {
        return ICustomTabsCallbackStub;
    }
}
