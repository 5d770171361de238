package com.velberen.android.identity.signin.biometric.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

/**
 * The analytics of a biometric enrolment the client app runs for a user with no enrolment yet: the
 * prompt's results are reported as the SDK reports them, under the client's authenticate name, and
 * the prompt itself under the client's enrol name.
 */
internal class ClientBiometricEnrollmentAnalyticDelegate(
    private val handler: IdentityAnalyticsHandler,
    private val authenticateAnalyticsName: String,
    private val enrollAnalyticsName: String,
) : BiometricAnalyticDelegate() {

    /**
     * The SDK delegate builds the result analytics. This handler renames each one under
     * authenticateAnalyticsName before passing it on to handler.
     */
    private val results = SdkBiometricAnalyticDelegate(object : IdentityAnalyticsHandler {
        override fun track(analytic: IdentityAnalytic) {
            handler.track(buildAnalytic(analytic, authenticateAnalyticsName))
        }
    })

    override fun onResult(result: BiometricPromptResult, code: Int?) {
        results.onResult(result, code)
    }

    /**
     * Reports the biometric prompt page once at the end, under enrollAnalyticsName, apart from the
     * results.
     */
    override fun onEnd() {
        handler.track(buildAnalytic(SignInAnalyticConstants.SignInOptions.Page.biometricPrompt(), enrollAnalyticsName))
    }
}
