/*
 * Keeps the latest NFC device state and shares it as a flow. Each update() call is queued as an
 * Update intention to an actor running on the main dispatcher, and the actor writes it into a
 * StateFlow. Readers see only non-null states, so nothing is emitted before the first update, and
 * the init block logs each state as it is observed.
 */
package com.velberen.android.identity.contactless

import com.velberen.android.identity.contactless.NfcStatusRepo.NfcDeviceState
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NfcStatusRepoImpl(
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger
) : NfcStatusRepo {

    private val dispatchers = dispatchers
    private val logger = logger
    /**
     * Starts as null. An equal state written again does not emit, because StateFlow skips values
     * equal to the current one.
     */
    private val stateFlow: MutableStateFlow<NfcDeviceState?> =
        MutableStateFlow(value = null)
    private val labelLogger = logger.classLogger(NfcStatusRepo::class)

    private sealed class Intention {
        data class Update(
            val state: NfcDeviceState
        ) : Intention()
    }

    private val scope =
        CoroutineScope(context = dispatchers.main + Job())

    // State changes are applied one at a time by a single actor.
    private val intentionChannel =
        scope.actor<Intention>(capacity = Channel.UNLIMITED) {
            for (intention in channel) when (intention) {
                is Intention.Update -> {
                    stateFlow.value = intention.state
                }
            }
        }

    private fun sendIntention(intention: Intention) {
        // The channel has unlimited capacity, so trySend does not suspend and callers on any
        // thread return at once.
        intentionChannel.trySend(intention)
    }

    override fun readStateFlow(): Flow<NfcDeviceState> = stateFlow.filterNotNull()

    override fun update(isAvailable: Boolean, isEnabled: Boolean) {
        sendIntention(Intention.Update(NfcDeviceState(isAvailable, isEnabled)))
    }

    init {
        // This collector runs in the class's own scope. Being a StateFlow collector, it may skip
        // intermediate states that change quickly.
        readStateFlow()
            .onEach { state -> labelLogger.info(state) }
            .launchIn(scope)
    }
}
