package com.velberen.android.identity.credentialcapture.api;

/**
 * Empty class.
 */
@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
