/*
 * Decides how biometric enrollment proceeds. It reads the enrollment state and the optional UI,
 * then tracks one event on each of two handlers. Next it either sends an intention into the
 * enrollment channel or, when the all-users access dialog is requested, asks the biometric SDK
 * whether biometrics are registered and shows the matching prompt on the UI.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.HasRegisteredBiometricsResult
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager.Intention.EnrollInBiometricsWithPrompt
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager.Intention.SilentBiometricEnrollment
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants.Login

internal suspend fun BiometricEnrollmentManager.startBiometricEnrollment(
    showAllUsersAccessDialog: Boolean,
    biometricEnrollmentId: String
) {
    val ui = biometricUi()
    // The state is read once and drives both the event choice and the routing below.
    val enrollmentState = checkEnrollmentState()
    if (!enrollmentState) {
        keyPairEventHandler().track(SignInEvents.enrollmentEvent(hardware))
        analyticsHandler().track(Login.Page.create())
    } else {
        keyPairEventHandler().track(hardware.toEvent())
        analyticsHandler().track(Login.Page.createPage())
    }
    // Without enabled biometrics or a UI to show, fall back to the enrollment prompt
    if (!enrollmentState || ui == null) {
        enrollmentChannel().send(EnrollInBiometricsWithPrompt(biometricEnrollmentId))
    } else if (!showAllUsersAccessDialog) {
        // The UI and enabled state are present but the dialog flag is off, so the silent intention
        // is sent.
        enrollmentChannel().send(SilentBiometricEnrollment(biometricEnrollmentId))
    } else {
        // Reached only when the state is true, the UI is non-null and the dialog flag is set; any
        // result other than Registered takes the no-registered path.
        when (biometricSdk().hasRegisteredBiometrics()) {
            is HasRegisteredBiometricsResult.Registered -> {
                notifyDelegate(createAnalyticDelegate()) { delegate ->
                    delegate.trackBiometricPromptDisplayed()
                    delegate.trackAllUsersAccessDialogDisplayed()
                }
                ui.showRegisteredBiometricPrompt()
            }
            else -> {
                notifyDelegate(createAnalyticDelegate()) { delegate ->
                    delegate.trackNoRegisteredBiometricDisplayed()
                }
                ui.showNoRegisteredBiometric(noRegisteredConfig())
            }
        }
    }
}
