package com.velberen.android.identity.networking.smartstepup.data

/**
 * A validate response of a smart step-up challenge: its challenge type and the challenge's payload.
 */
class ValidateResponse<out T>(private val challengeType: ChallengeType, private val response: T) {
    fun challengeType(): ChallengeType = challengeType
    /**
     * Returns the constructor's response. `out T` lets a ValidateResponse<*> hold any payload.
     */
    fun payload(): T = response
}
