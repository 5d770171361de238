/*
 * Declares the CLIENT_TELEMETRY feature at version 1, both on its own and inside a one-element
 * array.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zaf {
    public static final Feature ICustomTabsCallback;
    public static final Feature[] a;

    static {
        Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
        ICustomTabsCallback = clientTelemetry;
        a = new Feature[]{clientTelemetry};
    }
}
