package com.velberen.credittracker.authentication.util;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * What {@link BiometricsHelper} asks of the platform's biometric manager: whether the device has
 * biometric hardware at all, and whether biometrics are enrolled and ready.
 */
public final class BiometricManagerCompat {

    /**
     * Only strong biometrics count, so a device with weaker kinds alone reports none.
     */
    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG;

    private final BiometricManager manager;

    private BiometricManagerCompat(Context context) {
        manager = BiometricManager.from(context);
    }

    /** args[0] is the context; the three keys only pick this factory. */
    public static Object create(Object[] args, int first, int second, int third) {
        // The three int keys are never read. args[0] must be a Context.
        return new BiometricManagerCompat((Context) args[0]);
    }

    /** The device has biometric hardware that could authenticate once something is enrolled. */
    public boolean canAuthenticate() {
        int status = manager.canAuthenticate(AUTHENTICATORS);
        // Counts NONE_ENROLLED as a yes: the hardware is there, though nothing is enrolled yet.
        return status == BiometricManager.BIOMETRIC_SUCCESS || status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /** Biometrics are enrolled and can authenticate now. */
    public boolean isBiometricAvailable() {
        return manager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
