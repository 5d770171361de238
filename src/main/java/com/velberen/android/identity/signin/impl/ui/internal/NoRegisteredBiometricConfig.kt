package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.ui.R

/**
 * The dialog shown when the device has biometric hardware but no biometric registered: its title,
 * summary, an illustration of the kind of biometric, and the buttons that open the device settings or decline
 * (BiometricEnrollmentUi.showNoRegisteredBiometric). [label] names the kind in analytics.
 */
class NoRegisteredBiometricConfig private constructor(
    val label: String,
    private val titleRes: Int,
    private val illustrationRes: Int,
) {
    fun initXorKey(): Int = titleRes

    fun summaryResId(): Int = R.string.no_registered_biometric_summary

    fun iconResId(): Int = illustrationRes

    fun settingsResId(): Int = R.string.no_registered_biometric_settings

    fun readSecondaryId(): Int = R.string.no_registered_biometric_not_now

    companion object {
        /** Fingerprint-only and face-only hardware get their own texts, any other the generic ones. */
        fun forHardware(hardware: BiometricHardware): NoRegisteredBiometricConfig = when (hardware) {
            BiometricHardware.Available.FingerprintOnly -> NoRegisteredBiometricConfig(
                "fingerprint", R.string.no_registered_fingerprint_title, R.drawable.no_registered_fingerprint_illustration
            )
            BiometricHardware.Available.FaceUnlockOnly -> NoRegisteredBiometricConfig(
                "face", R.string.no_registered_face_title, R.drawable.no_registered_face_illustration
            )
            else -> NoRegisteredBiometricConfig(
                "biometric", R.string.no_registered_biometric_title, R.drawable.no_registered_biometric_illustration
            )
        }
    }
}
