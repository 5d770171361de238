/*
 * A do-nothing Closeable: the factory ignores its arguments and returns one shared instance, and
 * close has no effect.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    private static final zzb ICustomTabsCallback = new zzb(false, null);

    public static zzb ICustomTabsCallbackStub(boolean flag, zzc settings) {
        return ICustomTabsCallback;
    }

    private zzb(boolean flag, zzd metrics) {
    }

    @Override
    public final void close() {
    }
}
