package com.velberen.android.identity.signin.impl.internal.fingerprintauth

/**
 * Provides the label string for the given manager
 */
@Suppress("FunctionName")
class LabelProvider(private val manager: BiometricEnrollmentManager) : () -> String {
    /**
     * Re-read from the manager on each call; no caching here.
     */
    override fun invoke(): String =
        BiometricEnrollmentManager.label(manager)
}
