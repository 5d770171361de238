package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model of the screen that hosts a challenge ([ChallengeUi]): the screen loads until the
 * challenge's [items] arrive, then shows them and is told its content is [Event.Ready]; closing
 * the screen ([Intention.Close]) ends the challenge as cancelled by the user and finishes it.
 */
class ChallengeViewModel(
    scope: CoroutineScope,
    private val ui: ChallengeUi,
    items: Flow<List<ChallengeUi.Item>>,
    private val onResult: (ChallengeResult) -> Unit,
) {

    /**
     * Unlimited, so trySend never fails for capacity; events wait in order until the host reads
     * them.
     */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    private var ready = false
    private val mutableStates = MutableStateFlow(State())

    /** What the hosting screen does next, in order. */
    val events: ReceiveChannel<Event> get() = eventChannel

    init {
        // Content stays hidden and loading shown until the first list arrives.
        ui.showContent(false)
        ui.showLoading(true)
        items.onEach { shown ->
            ui.showItems(shown)
            // Only the first list, even an empty one, ends the loading and sends Ready; later
            // lists only replace the items.
            if (!ready) {
                ready = true
                ui.showLoading(false)
                ui.showContent(true)
                eventChannel.trySend(Event.Ready)
            }
        }.launchIn(scope)
    }

    fun dispatch(intention: Intention) {
        when (intention) {
            // Acts once: the status is set on the first Close, so the result is never reported
            // twice from here.
            Intention.Close -> if (mutableStates.value.challengeResponse.status == null) {
                // The state changes before onResult runs, so observers see the cancellation first.
                mutableStates.value = State(ChallengeResponse(ChallengeResult.Failure.UserCanceled))
                onResult(ChallengeResult.Failure.UserCanceled)
                // Finish is queued after the result is handed back.
                eventChannel.trySend(Event.Finish)
            }
        }
    }

    /** Hands [event] to the hosting screen, after the events already waiting. */
    fun navigate(event: Event) {
        // Queued after any Ready or Finish already sent.
        eventChannel.trySend(event)
    }

    /** The screen's state: the challenge's response, whose status changes once the result is handed back. */
    fun observeStates(): StateFlow<State> = mutableStates

    data class State(val challengeResponse: ChallengeResponse = ChallengeResponse())

    /** The challenge's result as the screen handed it back; [status] is null while the challenge runs. */
    data class ChallengeResponse(val status: ChallengeResult? = null)

    sealed class Intention {
        object Close : Intention()
    }

    sealed class Event {
        class ShowDialog(val dialog: ChallengeDialog) : Event()

        /** Ask whether to leave the challenge; [action] is tracked on leaving. */
        class ConfirmDismiss(val action: IdentityAnalytic.Action) : Event()

        /** Tell the user about the challenge; [action] is tracked on closing the message. */
        class ShowInfo(val action: IdentityAnalytic.Action) : Event()

        object Ready : Event()

        /** Show the challenge's [step]. */
        class GoToStep(val step: ChallengeHost.ChallengeStep) : Event()

        object Finish : Event()
    }
}
