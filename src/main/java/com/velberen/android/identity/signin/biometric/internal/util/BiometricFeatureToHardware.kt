package com.velberen.android.identity.signin.biometric.internal.util

import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.internal.BiometricFeature

/**
 * Maps a [BiometricFeature] to the matching [BiometricHardware]; any feature other than
 * fingerprint or face maps to a generic biometric.
 */
internal fun BiometricFeature.toHardware(): BiometricHardware {
    // The else branch also catches any feature added later, so new values fall back to a generic
    // biometric instead of failing to compile.
    return when (this) {
        BiometricFeature.FINGERPRINT -> BiometricHardware.Available.FingerprintOnly
        BiometricFeature.FACE -> BiometricHardware.Available.FaceUnlockOnly
        else -> BiometricHardware.Available.GenericBiometric
    }
}
