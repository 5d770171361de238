/*
 * Queues screen events from callers and hands them, in send order, to whoever collects the flow.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Buffers the [SimSwapCheckFailedEvent]s sent to it and exposes them as a flow via [states].
 */
internal class SimSwapCheckFailedIntent : (SimSwapCheckFailedEvent) -> Unit {
    /**
     * Unlimited capacity lets trySend succeed without suspending, so events sent before collection
     * starts wait here.
     */
    private val channel = Channel<SimSwapCheckFailedEvent>(capacity = Channel.UNLIMITED)

    /**
     * With several collectors, each event reaches only one of them.
     */
    val states = channel.receiveAsFlow()

    override fun invoke(event: SimSwapCheckFailedEvent) = send(event)

    fun send(event: SimSwapCheckFailedEvent) {
        channel.trySend(event)
    }
}
