/*
 * Declares a cancellable suspending call that returns a VfpResult for a URL.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

internal interface SilentMobileAuthMelrirel {

    suspend fun runVfp(targetUrl: String, nlcTimeoutMs: Int, isCanceled: () -> Boolean): VfpResult
}
