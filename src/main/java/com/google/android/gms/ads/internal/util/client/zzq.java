/*
 * Single-method transform from one object to another, applied by zzs.
 */
package com.google.android.gms.ads.internal.util.client;

public interface zzq {
    Object ICustomTabsCallback(Object obj);
}
