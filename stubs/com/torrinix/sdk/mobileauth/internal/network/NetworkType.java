// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: the kind of network a request is bound to.
package com.torrinix.sdk.mobileauth.internal.network;

public enum NetworkType {
    CELLULAR,
    WIFI,
    WIRED,
    OTHER
}
