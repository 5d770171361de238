/*
 * Captures a NetworkCapabilities snapshot as a transport type plus internet, foreground and
 * validated states, each fixed at construction and set only to YES or NO. Only internet and
 * validated have accessors; foreground is read only by toString.
 */
package com.torrinix.sdk.mobileauth.internal.network;

import android.net.NetworkCapabilities;

class NetCaps {

    private final NetworkType type;
    private final CapabilityState internet;
    private final CapabilityState foreground;
    private final CapabilityState validated;

    public final CapabilityState internet() {
        return internet;
    }

    public final CapabilityState validated() {
        return validated;
    }

    public NetCaps(NetworkCapabilities caps) {
        // Transports are tested in this order, so a network reporting both cellular and Wi-Fi
        // counts as CELLULAR, and any transport not tested here falls to OTHER.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = NetworkType.CELLULAR;
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = NetworkType.WIFI;
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = NetworkType.WIRED;
        } else {
            type = NetworkType.OTHER;
        }

        internet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?
            CapabilityState.YES :
            CapabilityState.NO;
        foreground = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND) ?
            CapabilityState.YES :
            CapabilityState.NO;

        validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?
            CapabilityState.YES :
            CapabilityState.NO;
    }

    @Override
    public String toString() {
        return "type=" + type.name() + ", " +
            "foreground=" + foreground + ", " +
            "internet capable=" + internet + ", " +
            "validated=" + validated;
    }
}
