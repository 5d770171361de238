/*
 * Answers the fingerprint hardware check through FingerprintManagerCompat, which is created once
 * from the given Context and then queried on every call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

class FingerprintHardwareAvailableCompat(context: Context) :
    FingerprintHardwareAvailable {
    private val fingerprintManager: FingerprintManagerCompat =
        FingerprintManagerCompat.from(context)

    override fun isHardwareAvailable(): Boolean {
        return fingerprintManager.isHardwareDetected
    }
}
