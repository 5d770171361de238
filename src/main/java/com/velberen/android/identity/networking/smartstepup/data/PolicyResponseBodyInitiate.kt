package com.velberen.android.identity.networking.smartstepup.data

/**
 * The initiate policy's answer: the challenge's identifier and its initiate response.
 */
class PolicyResponseBodyInitiate<T>(val identifier: String, val challengeResponse: InitiateChallengeResponse<T>)
