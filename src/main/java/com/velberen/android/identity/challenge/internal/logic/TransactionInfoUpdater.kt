/*
 * Turns pushed string updates into a Flow. Each string passed to onUpdate goes into a conflated
 * channel, and updateChannel exposes that channel through wrapFlow.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.extensions.internal.coroutines.wrapFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class TransactionInfoUpdater {
    // Conflated, so only the latest update is kept for the collector.
    private val channel = Channel<String>(Channel.CONFLATED)
    /**
     * The trySend result is ignored. On a conflated channel, trySend does not suspend, and the new
     * value replaces any value not yet received.
     */
    val onUpdate: (String) -> Unit = { update: String ->
        channel.trySend(update)
        Unit
    }

    /**
     * This getter builds a new flow on every access, but every flow reads the same channel.
     * Because of receiveAsFlow, each value reaches only one collector.
     */
    val updateChannel: Flow<String>
        get() = wrapFlow(channel.receiveAsFlow())

}
