// Stand-in for a class of the Torrinix mobile-auth SDK (not served) that the source lacks: whether a network has a capability.
package com.torrinix.sdk.mobileauth.internal.network;

public enum CapabilityState {
    YES,
    NO
}
