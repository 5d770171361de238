/*
 * Holds the zzb in use, one zzd by default; volatile lets every thread read the latest value.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class zze {
    private static final zzb ICustomTabsCallbackStub = new zzd(null);
    private static volatile zzb ICustomTabsCallback = ICustomTabsCallbackStub;

    public static zzb ArtificialStackFrames() {
        return ICustomTabsCallback;
    }
}
