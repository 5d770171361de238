package com.velberen.android.identity.challenge.internal

import com.velberen.android.identity.challenge.AuthenticatorParams
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.UseCase

/** The challenge SDK: runs a step-up challenge and hands its result to [callback]. */
interface ChallengeSdk {
    /**
     * Returns nothing; the outcome comes only through callback, as a ChallengeResult.
     */
    fun challenge(
        useCase: UseCase,
        useSendbird: Boolean,
        challengeMethods: List<ChallengeMethod>,
        authenticatorParams: AuthenticatorParams?,
        callback: (ChallengeResult) -> Unit
    )
}
