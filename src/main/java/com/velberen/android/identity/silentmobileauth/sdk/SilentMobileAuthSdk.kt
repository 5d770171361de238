/*
 * Declares the SDK entry point: one suspending call that runs silent mobile authentication and
 * returns its result.
 */
package com.velberen.android.identity.silentmobileauth.sdk

interface SilentMobileAuthSdk {
    suspend fun authenticate(): SilentMobileAuthResult
}
