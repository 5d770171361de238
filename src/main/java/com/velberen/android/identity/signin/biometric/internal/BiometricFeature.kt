package com.velberen.android.identity.signin.biometric.internal

import android.content.pm.PackageManager

/** A biometric sensor kind: the system feature that tells the device has it, and the SDK level it needs. */
internal enum class BiometricFeature(val packageManagerConstant: String, val minSdk: Int) {
    /**
     * minSdk is the API level that added each PackageManager feature constant.
     */
    FINGERPRINT(PackageManager.FEATURE_FINGERPRINT, 23),
    FACE(PackageManager.FEATURE_FACE, 29)
}
