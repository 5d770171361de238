/*
 * Turns TransactionalSignInViewModel output into TransactionalSignInUi calls. handleSideEffect
 * sends each one-off side effect to its matching method with the payload unpacked. updateState
 * applies a whole State snapshot to the error, loading, submit and retry controls.
 */
package com.velberen.android.identity.signin.transactional.ui

internal fun TransactionalSignInUi.handleSideEffect(sideEffect: TransactionalSignInViewModel.SideEffect) {
    when (sideEffect) {
        is TransactionalSignInViewModel.SideEffect.OpenUrl -> openUrl(sideEffect.urlRes)
        is TransactionalSignInViewModel.SideEffect.HandleLoginFailure -> handleLoginFailure(sideEffect.failure)
        is TransactionalSignInViewModel.SideEffect.HandleLoginPartialSuccess -> handleLoginPartialSuccess(sideEffect.partialSuccess)
        is TransactionalSignInViewModel.SideEffect.HandleChallengeFailure -> handleChallengeFailure(sideEffect.failure)
        // Matched by equality, not by an is check, so no payload is read.
        TransactionalSignInViewModel.SideEffect.LaunchForgotFlow -> launchForgotFlow()
        TransactionalSignInViewModel.SideEffect.DismissDialog -> dismissDialog()
        is TransactionalSignInViewModel.SideEffect.LaunchSeamlessForgotsFlow -> launchSeamlessForgotsFlow(
            sideEffect.session,
            sideEffect.email
        )

        is TransactionalSignInViewModel.SideEffect.ShowEncryptionFailureDialog -> showEncryptionFailureDialog(
            sideEffect.error
        )

        TransactionalSignInViewModel.SideEffect.ShowTermsAndConditions -> showTermsAndConditions()
    }
}

internal fun TransactionalSignInUi.updateState(state: TransactionalSignInViewModel.State) {
    val message = state.message
    val isLoading = state.isLoading
    val isComplete = state.isComplete
    val isValid = state.isValid

    // A null message leaves any error already shown untouched, because nothing here clears it.
    message?.let { showError(it) }
    setLoading(isLoading)
    setSubmitEnabled(isValid)
    // For example, isLoading=true, isComplete=true and isValid=false shows retry while submit
    // stays disabled.
    setRetryVisible(isLoading && isComplete && !isValid)
}
