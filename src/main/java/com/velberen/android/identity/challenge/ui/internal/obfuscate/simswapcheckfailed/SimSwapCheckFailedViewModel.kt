package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the sim swap check failed screen: shown while [SimSwapState.enabled], with the message
 * (the number the check failed for) last sent to it.
 */
internal class SimSwapCheckFailedViewModel {

    data class SimSwapState(val enabled: Boolean = false, val message: String? = null)

    sealed class SimSwapCheckFailedEvent {
        data class SimSwapCheckFailedState(val enabled: Boolean) : SimSwapCheckFailedEvent()
        data class ShowMessage(val message: String) : SimSwapCheckFailedEvent()
        object Dismiss : SimSwapCheckFailedEvent()
    }

    private val mutableStates = MutableStateFlow(SimSwapState())

    val states: StateFlow<SimSwapState> = mutableStates.asStateFlow()

    val state: SimSwapState
        get() = mutableStates.value

    fun send(event: SimSwapCheckFailedEvent) {
        // update applies each event atomically against the latest state.
        mutableStates.update { state ->
            when (event) {
                is SimSwapCheckFailedEvent.SimSwapCheckFailedState -> state.copy(enabled = event.enabled)
                is SimSwapCheckFailedEvent.ShowMessage -> state.copy(message = event.message)
                // Dismiss only disables the screen and keeps the message, so enabling it again
                // shows the last message.
                SimSwapCheckFailedEvent.Dismiss -> state.copy(enabled = false)
            }
        }
    }
}
