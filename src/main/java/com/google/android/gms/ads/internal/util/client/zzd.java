/*
 * A thread that, when run, passes its stored string to a new zzu built with null.
 */
package com.google.android.gms.ads.internal.util.client;

final class zzd extends Thread {
    final String a;

    zzd(zzf adUtilities, String str) {
        this.a = str;
    }

    public final void run() {
        new zzu(null).ICustomTabsCallback(this.a);
    }
}
