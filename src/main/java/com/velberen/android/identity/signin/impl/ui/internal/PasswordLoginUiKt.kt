/*
 * Applies login view-model output to the password login UI in two ways. renderState redraws from a
 * full State snapshot: it fills the username from the persisted profile or from a completed
 * forgot-username result, locks or unlocks the username field, then updates attempts, the busy
 * flag and the error message. handleSideEffect handles one-shot events by sending each SideEffect
 * to the matching PasswordLoginUi method. Fields set by both paths, such as whether the username
 * field is enabled, end up with whichever call ran last.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.forgots.ForgotsResult

internal fun PasswordLoginUi.renderState(state: PasswordLoginViewModel.State) {
    val profile = state.persistedProfile
    // The persisted username is set only when a profile exists, read() is not true and no
    // credential is stored. The username must be non-null here, because the !! throws otherwise.
    if (profile != null && state.read() != true) {
        if (!state.hasStoredCredential()) {
            setUsername(profile.username!!)
        }
    }

    // This runs after the profile step, so a completed forgot-username result overwrites any
    // username set above in the same render.
    when (val forgotsResult = state.forgotsResult) {
        is ForgotsResult.Completed.SuccessUsername -> {
            setUsername(forgotsResult.username)
        }

        else -> Unit
    }

    // A profile with biometrics enabled locks the username field, and a null profile leaves it
    // editable. A later render resets any value set by the EnableUsernameField side effect.
    if (profile != null && profile.isBiometricEnabled()) {
        enableUsernameField(false)
    } else {
        enableUsernameField(true)
    }

    // These three calls run on every render, whatever the profile or forgot-username result.
    updateAttempts(state.attempts, state.maxAttempts)
    setBusy(state.isBusy)
    showLoginState(state.errorMessage)
}

internal fun PasswordLoginUi.handleSideEffect(effect: PasswordLoginViewModel.SideEffect) {
    // Each side effect maps to exactly one UI call, which mostly gets the effect's fields passed
    // through unchanged.
    when (effect) {
        is PasswordLoginViewModel.SideEffect.ClearUsername -> clearUsername()
        is PasswordLoginViewModel.SideEffect.ClearPassword -> clearPassword()
        is PasswordLoginViewModel.SideEffect.ShowLoginFailureDialog -> handleLoginFailure(
            effect.failure,
            effect.method,
            effect.hardware,
        )

        is PasswordLoginViewModel.SideEffect.ShowEmptyInputFieldsDialog -> showEmptyInputFieldsDialog()
        is PasswordLoginViewModel.SideEffect.LaunchBiometricDialog -> launchBiometricDialog(
            effect.cipher,
            effect.title,
        )

        is PasswordLoginViewModel.SideEffect.LaunchSureswipeDialog -> showSureswipeDialog()
        is PasswordLoginViewModel.SideEffect.HandlePartialSuccessFlow -> handlePartialSuccessFlow(
            effect.profile,
        )
        is PasswordLoginViewModel.SideEffect.ShowChallengeFailureDialog -> showChallengeFailureDialog(
            effect.challenge,
        )
        is PasswordLoginViewModel.SideEffect.ShowBiometricErrorDialog -> showBiometricErrorDialog(
            effect.code,
            effect.message,
        )

        is PasswordLoginViewModel.SideEffect.NoRegisteredBiometric -> showNoRegisteredBiometric(
            effect.reason,
        )

        is PasswordLoginViewModel.SideEffect.ShowAllUsersAccessDialog -> showAllUsersAccessDialog()
        is PasswordLoginViewModel.SideEffect.PasswordAuthenticationNeeded -> showPasswordAuthenticationNeeded(
            effect.reason,
        )

        is PasswordLoginViewModel.SideEffect.ShowBiometricErrorDialogWithStringRes -> showBiometricErrorDialogWithStringRes(
            effect.titleRes,
            effect.messageRes,
        )

        is PasswordLoginViewModel.SideEffect.OnSureSwipeDialogDissmisalRequest -> onSureSwipeDialogDismissed()
        is PasswordLoginViewModel.SideEffect.ShowAltAuthAlertBottomSheet -> showAltAuthAlertBottomSheet(
            effect.first,
            effect.second,
        )

        // This branch matches by equality rather than with is, since this effect carries no data.
        PasswordLoginViewModel.SideEffect.DismissAltAuthAlertBottomSheet -> dismissAltAuthAlertBottomSheet()

        is PasswordLoginViewModel.SideEffect.ShowEncryptionFailureErrorDialog ->
            showEncryptionFailureErrorDialog(effect.message)

        is PasswordLoginViewModel.SideEffect.EnableUsernameField ->
            enableUsernameField(effect.enabled)

        is PasswordLoginViewModel.SideEffect.RequestFocusOnUsernameField ->
            requestFocusOnUsernameField()

        PasswordLoginViewModel.SideEffect.StartBiometricEnrollment ->
            startBiometricEnrollment()

        is PasswordLoginViewModel.SideEffect.ShowFixUpDialog ->
            showFixUpDialog(effect.fixUp)
    }
}
