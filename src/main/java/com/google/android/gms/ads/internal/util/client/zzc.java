/*
 * Handles a string by starting a zzd thread for it and returning zzt.zza at once, without waiting
 * for that thread to finish.
 */
package com.google.android.gms.ads.internal.util.client;

public final class zzc implements zze {
    public final zzf ICustomTabsCallback;

    public final zzt ICustomTabsCallback(String str) {
        new zzd(this.ICustomTabsCallback, str).start();
        return zzt.zza;
    }

    public zzc(zzf adUtilities) {
        this.ICustomTabsCallback = adUtilities;
    }
}
