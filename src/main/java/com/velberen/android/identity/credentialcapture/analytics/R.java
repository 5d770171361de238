package com.velberen.android.identity.credentialcapture.analytics;

/**
 * Empty class.
 */
@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
