package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.flexiblefixup.FixUpResult

/** What the [FixUpManager] did with one fix-up. */
sealed class FixUpManagerResult {
    /** The fix-up's handler ran and reported [result]. */
    data class FixUpExecuted(val result: FixUpResult) : FixUpManagerResult()

    /** The fix-up did not run. */
    sealed class Failure : FixUpManagerResult() {
        /** Switched off by its feature flag, without a handler, or its handler failed. */
        data object NotExecuted : Failure()
    }

    /** Whether the fix-up ran and succeeded. */
    val succeeded: Boolean
        get() = this is FixUpExecuted && result is FixUpResult.Success

    /** The result's name, as the analytics events record it. */
    fun resultCode(): String = when (this) {
        is FixUpExecuted -> result::class.java.simpleName
        is Failure -> this::class.java.simpleName
    }
}
