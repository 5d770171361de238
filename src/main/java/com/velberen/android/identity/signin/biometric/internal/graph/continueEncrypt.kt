/*
 * Suspends through encrypt(null) on the receiver. Because it is private, only this file can call
 * it.
 */
package com.velberen.android.identity.signin.biometric.internal.graph

private suspend fun BiometricSdkImpl.continueEncrypt() = encrypt(null,)
