/*
 * Declares the moduleinstall feature at version 7, alone and in a one-element array.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zav {
    public static final Feature ICustomTabsCallback;
    public static final Feature[] a;

    static {
        Feature moduleInstall = new Feature("moduleinstall", 7L);
        ICustomTabsCallback = moduleInstall;
        a = new Feature[]{moduleInstall};
    }
}
