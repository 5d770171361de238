/*
 * Builds a result callback that fixes a challenge id and passes it, together with each result, to
 * the given end handler.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult

internal fun guardStateNext(challengeId: String, processEndEvent: EndChallenge) = { result: ChallengeResult ->
    processEndEvent(challengeId, result)
}
