/*
 * Turns biometric prompt outcomes into sign-in analytics events and sends them to the injected
 * handler. onResult picks one page event for each result kind. Canceled, error and lockout events
 * also carry a name built by BiometricAnalytics. ExceptionOccurred sends nothing.
 */
package com.velberen.android.identity.signin.biometric.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import com.velberen.android.identity.signin.biometric.internal.BiometricAnalytics
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants

internal class SdkBiometricAnalyticDelegate(private val handler: IdentityAnalyticsHandler) :
    BiometricAnalyticDelegate() {

    override fun onResult(result: BiometricPromptResult, errorCode: Int?) {
        when (result) {
            is BiometricPromptResult.Success -> {
                handler.track(SignInAnalyticConstants.SignInOptions.Page.biometricSuccess())
            }

            // Matched by equality rather than by type, unlike its sibling branches.
            BiometricPromptResult.Failure.BiometricReceivedButNotRecognized -> {
                handler.track(SignInAnalyticConstants.SignInOptions.Page.biometricNotRecognized())
            }

            is BiometricPromptResult.Failure.Canceled -> {
                // The canceled name comes from the result instance itself.
                handler.track(
                    buildAnalytic(
                        SignInAnalyticConstants.SignInOptions.Page.biometricCanceled(),
                        BiometricAnalytics.canceledName(result)
                    )
                )
            }

            is BiometricPromptResult.Failure.ExceptionOccurred -> {}

            is BiometricPromptResult.Failure.Error -> errorCode?.let {
                // Sent only when an errorCode was passed, because the name is built from that
                // code; a null code sends nothing.
                handler.track(
                    buildAnalytic(
                        SignInAnalyticConstants.SignInOptions.Page.biometricError(),
                        BiometricAnalytics.errorName(errorCode)
                    )
                )
            }

            is BiometricPromptResult.Failure.Lockout -> {
                // Follows the same null-code rule and naming as Error and differs only in its page
                // event.
                errorCode?.let {
                    handler.track(
                        buildAnalytic(
                            SignInAnalyticConstants.SignInOptions.Page.biometricLockout(),
                            BiometricAnalytics.errorName(errorCode)
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the biometricPrompt event whether or not onResult sent anything.
     */
    override fun onEnd() {
        handler.track(SignInAnalyticConstants.SignInOptions.Page.biometricPrompt())
    }
}
