package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult

/**
 * The result a challenge ended with, kept under the challenge's id.
 */
data class ChallengeResultWithId(val challengeId: String, val result: ChallengeResult?, val description: String? = null)
