/*
 * Declares the contract for a selfie challenge: availability is observed as a Flow, while start
 * and submit each take a session and tenant id and report back through a callback receiving a
 * ChallengeResult and a Boolean.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.govid

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.govid.api.GovIdSelfieAvailability

import kotlinx.coroutines.flow.Flow

internal interface GovIdSelfieChallenge {

    fun getAvailability(): Flow<GovIdSelfieAvailability>

    fun submitChallenge(
            sessionId: String,
            tenantId: String,
            callback: (ChallengeResult, Boolean) -> Unit
    )

    fun startChallenge(
            sessionId: String,
            tenantId: String,
            callback: (ChallengeResult, Boolean) -> Unit
    )

    fun close()
}
