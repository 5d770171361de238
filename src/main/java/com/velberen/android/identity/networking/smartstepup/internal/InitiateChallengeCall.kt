/*
 * Holds one initiate-challenge request with its JSON adapters and, when invoked, hands them to the
 * initiate remote reached through the events holder, returning that remote's Result.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest

internal class InitiateChallengeCall(
    private val events: SmartStepUpRemotesWithEvents,
    private val request: InitiateChallengeRequest,
    private val requestAdapter: JsonAdapter<*>,
    private val responseAdapter: JsonAdapter<*>,
) {
    suspend fun invoke(): Result<Any> {
        // Arguments pass through unchanged, with no retry or wrapping.
        return events.remotes.initiateChallengeRemote.initiate(
            request,
            requestAdapter,
            responseAdapter,
        )
    }
}
