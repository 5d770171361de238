package com.velberen.android.identity.signin.biometric

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * A wrapper class to return instances of [FingerprintManagerCompat]
 */
class FingerprintManagerWrapper(
    private val context: Context,
    private val fingerprintCompat: (Context) -> FingerprintManagerCompat = { FingerprintManagerCompat.from(context) }
) {
    /**
     * Asks the [FingerprintManagerCompat] created for [context] for its availability check.
     */
    fun isHardwareAvailable(): Boolean = fingerprintCompat(context).isHardwareDetected
}
