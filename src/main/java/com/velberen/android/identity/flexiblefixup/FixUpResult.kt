package com.velberen.android.identity.flexiblefixup

/** What a [FixUpHandler] reports once its fix-up ends. */
sealed class FixUpResult {
    /** The fix-up was done; [action] asks the caller for a follow-up step. */
    data class Success(val action: FixUpAction? = null) : FixUpResult()

    /** The fix-up failed for [reason]. */
    data class Failure(val reason: String) : FixUpResult()

    /** The user left the fix-up without finishing it. */
    data class AttemptSkip(val reason: String) : FixUpResult()
}
