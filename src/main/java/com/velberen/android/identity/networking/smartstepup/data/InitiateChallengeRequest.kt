package com.velberen.android.identity.networking.smartstepup.data

/**
 * An initiate request of a smart step-up challenge: its challenge type and the challenge's request.
 */
class InitiateChallengeRequest<T>(val challengeType: ChallengeType, val request: T)
