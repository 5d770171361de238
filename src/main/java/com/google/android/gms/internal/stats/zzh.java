/*
 * Holds the zze in use, one zzg by default; volatile lets every thread read the latest value.
 */
package com.google.android.gms.internal.stats;

public final class zzh {
    private static final zze ICustomTabsCallbackStub = new zzg(null);
    private static volatile zze ArtificialStackFrames = ICustomTabsCallbackStub;

    public static zze ICustomTabsCallbackStub() {
        return ArtificialStackFrames;
    }
}
