/*
 * Maps view model output onto SignInSettingsUi calls. renderState turns a State into display
 * calls, and processSideEffect turns each one-shot SideEffect into a single UI action. In
 * renderState, loading and settings are shown before the method toggles, and refreshing, alt-auth
 * and SureSwipe status are shown after them.
 */
package com.velberen.android.identity.signin.impl.ui.signinsettings

import com.velberen.android.identity.signin.AuthenticationMethod

/**
 * Pushes every part of the state on each call without comparing it to an earlier state.
 */
internal fun SignInSettingsUi.renderState(state: SignInSettingsViewModel.State) {
    showLoading(state.isLoading)
    val settings = state.settings
    showSettings(settings)
    val patternMode = state.patternMode
    showPattern(patternMode)
    // Each method forces its own toggle on and takes the others from state; SURE_SWIPE also
    // switches the biometric toggle off.
    when (state.authenticationMethod) {
        // For example, TOUCH_ID with isLlaEnabled false gives SureSwipe off, biometric on and LLA
        // off.
        AuthenticationMethod.TOUCH_ID -> {
            setSureSwipeEnabled(false)
            setBiometricEnabled(true)
            setLlaEnabled(state.isLlaEnabled)
        }
        AuthenticationMethod.LLC -> {
            setSureSwipeEnabled(false)
            setBiometricEnabled(state.isBiometricEnabled)
            setLlaEnabled(true)
        }
        AuthenticationMethod.SURE_SWIPE -> {
            setSureSwipeEnabled(true)
            setBiometricEnabled(false)
            setLlaEnabled(state.isLlaEnabled)
        }
        // These two methods ignore isLlaEnabled and isBiometricEnabled, so all three toggles go
        // off whatever the state holds.
        AuthenticationMethod.PASSWORD, AuthenticationMethod.STS -> {
            setSureSwipeEnabled(false)
            setBiometricEnabled(false)
            setLlaEnabled(false)
        }
    }
    setRefreshing(state.isRefreshing)
    state.isAltAuthEnabled.let { showAltAuthEnabled(it) }
    state.sureSwipeStatus.let { showSureSwipeStatus(it) }
}

internal fun SignInSettingsUi.processSideEffect(sideEffect: SignInSettingsViewModel.SideEffect) {
    // Each side effect leads to exactly one UI call. Both alt-auth success notifications share
    // showAltAuthNotification with their own message, and LaunchLlaRevoke only calls
    // refreshSettings rather than opening a screen.
    when (sideEffect) {
        is SignInSettingsViewModel.SideEffect.OnError -> showError(sideEffect.error)
        is SignInSettingsViewModel.SideEffect.LlaToggleError -> showLlaToggleError()
        is SignInSettingsViewModel.SideEffect.DisplayAltAuthEnrollmentSuccessNotification -> showAltAuthNotification(
            sideEffect.message
        )
        is SignInSettingsViewModel.SideEffect.DisplayAltAuthUnEnrollmentSuccessNotification -> showAltAuthNotification(
            sideEffect.message
        )
        is SignInSettingsViewModel.SideEffect.LaunchSureSwipeEnrollment -> launchSureSwipeEnrollment(sideEffect.request)
        is SignInSettingsViewModel.SideEffect.LaunchBiometricEnrollment -> launchBiometricEnrollment()
        is SignInSettingsViewModel.SideEffect.LaunchLlaEnrollment -> launchLlaEnrollment()
        is SignInSettingsViewModel.SideEffect.LaunchLlaRevoke -> refreshSettings()
        is SignInSettingsViewModel.SideEffect.LaunchLearnAboutSureSwipeUi -> launchLearnAboutSureSwipe()
        is SignInSettingsViewModel.SideEffect.ShowEnableSureSwipeDialog -> showEnableSureSwipeDialog(sideEffect.dialogData)
        is SignInSettingsViewModel.SideEffect.ResetSureSwipePattern -> resetSureSwipe(sideEffect.patternMode, sideEffect.message)
    }
}
