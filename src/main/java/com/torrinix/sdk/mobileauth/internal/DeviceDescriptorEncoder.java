/*
 * Holds only the Android Context passed at construction.
 */
package com.torrinix.sdk.mobileauth.internal;

import android.content.Context;

public class DeviceDescriptorEncoder {
    private final Context context;

    public DeviceDescriptorEncoder(Context context) {
        this.context = context;
    }
}
