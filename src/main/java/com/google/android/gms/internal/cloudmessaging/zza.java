/*
 * Holds 33554432 (bit 25) on API 31 and up, otherwise 0.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.Build;

public final class zza {
    public static final int ICustomTabsCallback = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
