/*
 * Turns an IBinder into a zzf: a null binder gives null, an in-process implementation is returned
 * directly, and any other binder is wrapped in a zzd proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zze extends zzb implements zzf
{
    public static zzf ICustomTabsCallback(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof zzf) {
            return (zzf)queryLocalInterface;
        }
        return new zzd(binder);
    }
}
