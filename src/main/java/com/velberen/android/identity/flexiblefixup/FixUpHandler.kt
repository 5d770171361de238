package com.velberen.android.identity.flexiblefixup

/**
 * Handles a [FixUp] and reports its [FixUpResult].
 */
public fun interface FixUpHandler {
    public suspend fun handle(fixUp: FixUp): FixUpResult
}
