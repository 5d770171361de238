/*
 * Declares the calls a password sign-in view must answer so screen logic can drive it without
 * Android view code. These cover progress and errors, attempt counts, biometric and alternate
 * sign-in options, input state, and moving on to challenge, fix-up, forgot-password or success.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.AvailableBiometricHardware
import com.velberen.android.identity.signin.networking.internal.LoginResult
import javax.crypto.Cipher

/**
 * UI operations of the password login screen.
 */
interface PasswordLoginUi {
    fun showProgress()
    fun showError(messageId: Int, formatArg: String?)
    fun hideError()
    fun showAttemptsLeft(remaining: Int)
    fun showBiometricHardware(hardware: AvailableBiometricHardware)
    fun setAltAuthView(altAuthViewType: AltAuthViewType?, isRememberMe: Boolean)
    fun showPartialSuccess(partialSuccess: LoginResult.PartialSuccess)
    /**
     * Takes the sign-in method and biometric hardware along with the failure, so the view can
     * react to how the attempt was made.
     */
    fun handleLoginFailure(failure: LoginResult.Failure, authenticationMethod: AuthenticationMethod, hardware: AvailableBiometricHardware)
    fun setSubmitEnabled(enabled: Boolean)
    fun showChallengeFailure(failure: ChallengeResult.Failure)
    fun clearPassword()
    fun saveCipher(cipher: Cipher, password: String)
    fun setRememberMe(rememberMe: Boolean)
    fun showFixUp(fixUp: FixUp)
    fun showNoBiometricConfig(config: NoRegisteredBiometricConfig)
    fun setPasswordVisible(show: Boolean)
    fun setUsername(username: String)
    fun showSignInSuccess()
    fun navigateToChallenge()
    fun showForgotPassword()
    fun refreshState()
    /**
     * Both counts are required here, unlike updateAttempts.
     */
    fun showCounts(exception: Int, maxFailedAttempts: Int)
    /**
     * Either count may be null.
     */
    fun updateAttempts(exception: Int?, maxFailedAttempts: Int?)
    fun disableInput()
    fun showSoftKeyboard()
}
