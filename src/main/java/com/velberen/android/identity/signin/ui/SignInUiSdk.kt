/*
 * Defines the operations the sign-in UI offers for routing authentication outcomes to a hosting
 * Fragment: login results, fix-ups, challenge results and challenges. Each operation takes the
 * Fragment to act on. All of them except handleFixUp also take an AnalyticsFeatureName.
 */
package com.velberen.android.identity.signin.ui

import androidx.fragment.app.Fragment
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.networking.internal.LoginResult

interface SignInUiSdk {

    fun handleLoginResult(
        fragment: Fragment,
        loginResult: LoginResult,
        authenticationMethod: AuthenticationMethod,
        availableBiometricHardware: BiometricHardware,
        analyticsFeatureName: AnalyticsFeatureName
    )
    fun handleFixUp(fragment: Fragment, fixUp: FixUp)
    fun handleChallengeResult(
        fragment: Fragment,
        challengeResult: ChallengeResult,
        analyticsFeatureName: AnalyticsFeatureName
    )
    /**
     * challengeAction receives a LoginResult.PartialSuccess.Challenge, so it serves as the
     * callback for the challenge case of loginResult.
     */
    fun handleChallenge(
        fragment: Fragment,
        challengeAction: (challenge: LoginResult.PartialSuccess.Challenge) -> Unit,
        loginResult: LoginResult,
        analyticsFeatureName: AnalyticsFeatureName
    )
}
