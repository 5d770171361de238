/*
 * Turns an initiate-challenge Result into event data.
 */
package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.events.extensions.ResultDataForEvent

internal class InitiateChallengeResultMapper : (Result<Any>) -> ResultDataForEvent {
    /**
     * Both success and failure go to toEvent.
     */
    override fun invoke(result: Result<Any>): ResultDataForEvent =
        InitiateChallengeRemoteHandler.toEvent(result)
}
