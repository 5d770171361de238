/*
 * Buffers selection states received through invoke and forwards each to a view model's sendResult,
 * in arrival order, once getOnRetry has supplied that view model. A coroutine in the given scope
 * drains the channel and waits on the deferred.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel.SelectionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ResultChannelHolder(
  private val scope: CoroutineScope
) : Function1<SelectionState, Unit>, CoroutineScope by scope {
  /**
   * With unlimited capacity, trySend never fails for lack of room, so no selection is lost while
   * waiting.
   */
  private val channel = Channel<SelectionState>(Channel.UNLIMITED)
  private val result = CompletableDeferred<ChallengeViewModel>()

  init {
    // Selections are queued until the view model has been supplied, then forwarded in order.
    launch {
      channel.consumeEach { selection ->
        val viewModel = result.await()
        viewModel.sendResult(selection)
      }
    }
  }

  override fun invoke(selection: SelectionState) {
    sendSelection(selection)
  }

  fun getOnRetry(viewModel: ChallengeViewModel) {
    // Only the first call takes effect; later view models are ignored.
    result.complete(viewModel)
  }

  private fun sendSelection(selection: SelectionState) {
    channel.trySend(selection)
  }
}
