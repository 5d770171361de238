package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel.NumberCheckFailure

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Internal class serves as a concrete lambda invocation. This class triggers
 * the event channel to enqueue the failure. The client should never
 * need to use this class.
 *
 * @property eventChannel Unlimited channel that queues the failures.
 */
internal class FailureEventChannel: (NumberCheckFailure) -> Unit {
    /**
     * With unlimited capacity, trySend never fails for lack of room, so no failure is dropped
     * while nobody is collecting.
     */
    private val eventChannel: Channel<NumberCheckFailure> =
        Channel(capacity = Channel.UNLIMITED)

    /**
     * receiveAsFlow lets each failure reach only one collector; several collectors split the
     * events rather than each seeing all of them.
     */
    val eventFlow: Flow<NumberCheckFailure> = eventChannel.receiveAsFlow()

    /**
     * Sends the [NumberCheckFailure] to the channel without suspending.
     */
    fun send(failure: NumberCheckFailure) {
        eventChannel.trySend(failure)
    }

    /**
     * Lets this object be passed wherever a (NumberCheckFailure) -> Unit callback is expected.
     */
    override fun invoke(p1: NumberCheckFailure) = send(p1)
}
