/*
 * Defines the contract for contactless challenges: availability gives a stream of availability
 * states, and handleChallenge runs one challenge with the given entries and display options.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import com.velberen.android.identity.contactless.ContactlessAvailability
import com.velberen.android.identity.gravity.GravityTheme
import kotlinx.coroutines.flow.Flow

interface ContactlessChallengeController {
    fun availability(): Flow<ContactlessAvailability>

    /**
     * Returns nothing, so the caller learns the outcome only through onResult, which receives a
     * ChallengeResult together with a Boolean flag.
     */
    fun handleChallenge(
        challengeId: String,
        sessionId: String,
        displayName: String,
        isRetry: Boolean,
        entries: List<ContactlessEntry>,
        showIntro: Boolean,
        showOutro: Boolean,
        isSandbox: Boolean,
        allowSkip: Boolean,
        requireConfirmation: Boolean,
        contactlessTheme: GravityTheme,
        onResult: (ChallengeResult, Boolean) -> Unit
    )
}
