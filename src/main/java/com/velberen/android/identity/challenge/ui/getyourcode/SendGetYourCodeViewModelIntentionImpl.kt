/*
 * Buffers intentions handed in through the function-call form in a channel, and exposes them as a
 * flow that a collector reads in send order.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class SendGetYourCodeViewModelIntentionImpl : (GetYourCodeViewModel.Intention) -> Unit {

    private val channel: Channel<GetYourCodeViewModel.Intention> =
        Channel(Channel.UNLIMITED)

    val intentions: Flow<GetYourCodeViewModel.Intention> = channel.receiveAsFlow()

    fun sendIntention(intention: GetYourCodeViewModel.Intention) {
        // The buffer is unlimited, so trySend never suspends the caller, and its result is
        // ignored.
        channel.trySend(intention)
    }

    override fun invoke(intention: GetYourCodeViewModel.Intention) {
        sendIntention(intention)
    }
}
