/*
 * Single-method callback that receives an entry result with its caller's key.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

fun interface SureSwipePatternEntryResultListener {
    fun onResult(result: SureSwipePatternEntryResult, callerKey: String)
}
