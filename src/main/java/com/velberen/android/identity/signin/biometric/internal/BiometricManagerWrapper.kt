/*
 * Declares capability checks that return integer status codes for strong and for any biometric
 * authentication.
 */
package com.velberen.android.identity.signin.biometric.internal

/**
 * Abstraction for Android's [BiometricManager].
 */
internal interface BiometricManagerWrapper {
    fun canAuthenticateStrong(): Int
    fun canAuthenticateAny(): Int
}
