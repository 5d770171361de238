package com.velberen.credittracker.authentication.util;

/** The kind of biometric sign-in the device offers, as {@link BiometricsHelper} reports it. */
public enum BiometricsType {
    /**
     * NONE is used when the device offers no biometric sign-in.
     */
    NONE,
    FINGERPRINT
}
