/*
 * Exposes the email OTP flag, fixed at true, both directly and through a stored lambda.
 */
@file:JvmName("IsEmailOtpEnabledKt")

package com.velberen.android.identity.challenge

private val enabledCheck: () -> Boolean = { isEmailOtpEnabled() }

fun checkEnabled(): () -> Boolean {
    return enabledCheck
}

fun isEmailOtpEnabled(): Boolean {
    return true
}
