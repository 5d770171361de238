/*
 * Reports whether the device runs API level 33 or later.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

final class zan {
    static boolean ArtificialStackFrames() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
