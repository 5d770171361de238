/*
 * Adapts a BiometricEnrollmentManager into a one-argument callback, so each Intention passed in
 * reaches handleIntention together with the bound manager.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

/**
 * Passes each [BiometricEnrollmentManager.Intention] to the manager for handling
 */
@Suppress("FunctionName")
class IntentionHandler(private val manager: BiometricEnrollmentManager) :
    (BiometricEnrollmentManager.Intention) -> Unit {
    override fun invoke(intention: BiometricEnrollmentManager.Intention) =
        BiometricEnrollmentManager.handleIntention(manager, intention)
}
