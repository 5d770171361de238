package com.velberen.android.identity.networking.smartstepup.data

/**
 * A validate request of a smart step-up challenge: its challenge type and the challenge's payload.
 */
class ValidateRequest<T>(private val challengeType: ChallengeType, private val payload: T) {
    /**
     * Plain accessors over the constructor values; nothing is copied or checked.
     */
    fun challengeType(): ChallengeType = challengeType
    fun payload(): T = payload
}
