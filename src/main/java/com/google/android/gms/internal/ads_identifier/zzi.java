/*
 * Holds a process-wide zzh, created as a zzg when the class loads and kept in a volatile field.
 */
package com.google.android.gms.internal.ads_identifier;

public final class zzi
{
    private static volatile zzh ICustomTabsCallback;
    
    static {
        zzi.ICustomTabsCallback = new zzg();
    }
    
    public static void a() {
    }
    
    public static void a(final int value) {
    }
}
