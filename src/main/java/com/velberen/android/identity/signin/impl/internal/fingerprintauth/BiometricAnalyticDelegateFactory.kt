/*
 * Declares how callers get a BiometricAnalyticDelegate for a handler, the authenticate and enroll
 * analytics names, and whether an enrollment already exists.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate

interface BiometricAnalyticDelegateFactory {
    fun createDelegate(
        analyticsHandler: IdentityAnalyticsHandler,
        authenticateAnalyticsName: String,
        enrollAnalyticsName: String,
        noExistingEnrollment: Boolean,
    ): BiometricAnalyticDelegate
}
