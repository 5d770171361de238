package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.StartChallengeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Lazily resolves the challenge from the given params provider.
 * When the params' challenge text is blank, the string form of its other challenge value is used instead.
 */

fun GetChallengeUseCaseAsync(
    scope: CoroutineScope,
    getStartChallengeParams: suspend () -> StartChallengeParams
): Deferred<String> {
    return scope.async(start = CoroutineStart.LAZY) {
        getStartChallengeParams().let {
            val challenge = it.challenge
            if (challenge.isBlank()) {
                it.challengeValue.toString()
            } else challenge
        }
    }
}
