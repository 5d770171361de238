/*
 * Declares the callbacks a transactional sign-in screen must implement; the extension functions
 * handleSideEffect and updateState turn view model side effects and state into calls on them.
 */
package com.velberen.android.identity.signin.transactional.ui

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.signin.forgots.ForgotsSession
import com.velberen.android.identity.signin.networking.internal.LoginResult

internal interface TransactionalSignInUi {

    fun openUrl(urlRes: Int)

    fun handleLoginFailure(failure: LoginResult.Failure)

    fun handleLoginPartialSuccess(partialSuccess: LoginResult.PartialSuccess)

    fun handleChallengeFailure(failure: ChallengeResult.Failure)

    fun launchForgotFlow()

    fun launchSeamlessForgotsFlow(session: ForgotsSession, email: String)

    fun dismissDialog()

    fun showEncryptionFailureDialog(error: Throwable)

    fun showTermsAndConditions()

    fun setSubmitEnabled(enabled: Boolean)

    /**
     * Called on every state update with true only when a state is loading, complete and invalid at
     * once.
     */
    fun setRetryVisible(visible: Boolean)

    fun setLoading(loading: Boolean)

    fun showError(message: String)
}
