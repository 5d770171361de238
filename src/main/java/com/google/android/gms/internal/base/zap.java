/*
 * Holds 33554432 (bit 25) on API 31 and up, otherwise 0.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zap {
    public static final int ArtificialStackFrames = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
