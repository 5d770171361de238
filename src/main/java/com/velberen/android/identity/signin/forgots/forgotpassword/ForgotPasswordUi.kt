package com.velberen.android.identity.signin.forgots.forgotpassword

/**
 * Defines an UI implementation for the [ForgotPasswordViewModel].
 */
internal interface ForgotPasswordUi {
    /**
     * Called whenever an applied state has its error flag set.
     */
    fun showError()
    fun launchForgotWeb()
}
