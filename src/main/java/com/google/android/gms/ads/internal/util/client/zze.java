/*
 * Contract for handing off a string and getting back a zzt.
 */
package com.google.android.gms.ads.internal.util.client;

public interface zze {
    zzt ICustomTabsCallback(String str);
}
