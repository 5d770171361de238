/*
 * Loads the "com.google.android.gms.ads.dynamite" module through DynamiteModule and either returns
 * its Context or instantiates a named class from it and passes that through a zzq. Any exception
 * is rethrown wrapped in zzr.
 */
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class zzs {
    public static Context ArtificialStackFrames(Context context) throws zzr {
        return CoroutineDebuggingKt(context).getModuleContext();
    }

    /**
     * Each call loads the module again; nothing is cached here.
     */
    private static DynamiteModule CoroutineDebuggingKt(Context context) throws zzr {
        try {
            return DynamiteModule.load(context, DynamiteModule.ICustomTabsCallback, "com.google.android.gms.ads.dynamite");
        } catch (Exception e2) {
            throw new zzr(e2);
        }
    }

    public static Object a(Context context, String str, zzq objectTransformer) throws zzr {
        try {
            // Exceptions thrown by the transformer are caught as well and wrapped in zzr.
            return objectTransformer.ICustomTabsCallback(CoroutineDebuggingKt(context).instantiate(str));
        } catch (Exception e2) {
            throw new zzr(e2);
        }
    }
}
