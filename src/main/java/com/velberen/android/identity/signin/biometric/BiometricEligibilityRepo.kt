/*
 * Declares a source reporting biometric hardware and whether the device is eligible.
 */
package com.velberen.android.identity.signin.biometric

interface BiometricEligibilityRepo {
    fun hardware(): BiometricHardware
    fun isEligible(): Boolean
}
