/*
 * Applies the view model's output to a ForgotPasswordUi: the web side effect opens the forgot web
 * flow, and an error state shows an error.
 */
package com.velberen.android.identity.signin.forgots.forgotpassword

import com.velberen.android.identity.signin.forgots.forgotpassword.ForgotPasswordViewModel.SideEffect
import com.velberen.android.identity.signin.forgots.forgotpassword.ForgotPasswordViewModel.SideEffect.LaunchForgotWeb
import com.velberen.android.identity.signin.forgots.forgotpassword.ForgotPasswordViewModel.State

internal fun ForgotPasswordUi.applySideEffect(
    sideEffect: SideEffect
) = when (sideEffect) {
    LaunchForgotWeb -> launchForgotWeb()
}

internal fun ForgotPasswordUi.applyState(
    state: State
) {
    // A false flag does nothing, so nothing here hides an error already shown.
    if (state.isError) {
        showError()
    }
}
