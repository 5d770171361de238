/*
 * Declares two suspending operations, each taking a timeout and a cancellation check, that produce
 * a VfpResult or a String.
 */
package com.velberen.android.identity.silentmobileauth.vendor.internal

interface SilentMobileAuthProve {

    suspend fun runVfp(
        token: String,
        timeoutMs: Int,
        isCanceled: () -> Boolean
    ): VfpResult

    suspend fun decodeVfp(
        timeoutMs: Int,
        isCanceled: () -> Boolean
    ): String
}
