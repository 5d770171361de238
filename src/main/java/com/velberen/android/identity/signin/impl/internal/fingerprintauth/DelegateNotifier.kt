/*
 * Stateless function object that passes any BiometricAnalyticDelegate to
 * BiometricEnrollmentManager.notifyDelegate, so one instance can serve every delegate.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

/**
 * Notifies the given [BiometricAnalyticDelegate]
 */
@Suppress("FunctionName")
class DelegateNotifier : (BiometricAnalyticDelegate) -> Unit {
    override fun invoke(delegate: BiometricAnalyticDelegate) =
        BiometricEnrollmentManager.notifyDelegate(delegate)
}
