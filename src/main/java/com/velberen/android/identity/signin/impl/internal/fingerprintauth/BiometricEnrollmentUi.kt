/*
 * Screen operations for the enrollment flow; startBiometricEnrollment calls the registered and
 * no-registered prompts.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig

internal interface BiometricEnrollmentUi {
    fun showRegisteredBiometricPrompt()
    fun showNoRegisteredBiometric(noRegisteredBiometricConfig: NoRegisteredBiometricConfig)
    fun showAllUsersAccessDialog()
    fun showMessage(message: String)
}
