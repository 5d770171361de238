package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.StartChallengeParams

/**
 * Returns whether the params produced by this block carry a hint but neither a label nor a code.
 */
internal suspend fun (suspend () -> StartChallengeParams).isSsuOnly(): Boolean {
    val params = this()
    return params.hint?.isNotEmpty() == true
        && params.label.isEmpty()
        && params.code.isEmpty()
}
