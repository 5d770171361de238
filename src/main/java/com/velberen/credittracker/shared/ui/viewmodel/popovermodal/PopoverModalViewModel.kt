/*
 * Keeps a popover modal's state (decorator, one-shot event and open flag) in a model store and
 * exposes it as a StateFlow. Callers change the open flag through dispatch. A collector started at
 * construction closes the modal whenever the shared refreshing flag turns true.
 */
package com.velberen.credittracker.shared.ui.viewmodel.popovermodal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.shared.ui.decorator.PopoverModalDecorator
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PopoverModalViewModel @Inject constructor() : ViewModel() {

  sealed interface Event {
    data object DismissModal : Event
  }

  sealed interface Action {
    data class UpdateModalOpenState(
        val isModalOpen: Boolean = false,
    ) : Action
  }

  /**
   * The state starts with the modal open, but UpdateModalOpenState defaults to false, so
   * dispatching it with no argument closes the modal.
   */
  data class ViewState(
      val decorator: PopoverModalDecorator = PopoverModalDecorator.default(),
      val event: ConsumableEvent<Event?> = ConsumableEvent(),
      val isModalOpen: Boolean = true,
  )

  private val modelStore: ModelStore<ViewState> =
      StateModelStore(ViewState(), scope = viewModelScope)

  /**
   * Eager sharing with a default ViewState gives readers a value at once, before the store emits.
   */
  val viewState: StateFlow<PopoverModalViewModel.ViewState> =
      modelStore.states().stateIn(viewModelScope, SharingStarted.Eagerly, ViewState())

  init {
    // Close the modal whenever the component state manager signals a refresh, then reset the flag.
    viewModelScope.launch {
      BFFComponentStateManager.refreshing.collect { isRefreshing ->
        if (isRefreshing) {
          dismiss()
          BFFComponentStateManager.setRefreshing(false)
        }
      }
    }
  }

  fun dispatch(action: Action) {
    when (action) {
      is Action.UpdateModalOpenState -> updateModalOpenState(action.isModalOpen)
    }
  }

  private fun updateModalOpenState(isModalOpen: Boolean) {
    // The update runs in a launched coroutine, so dispatch returns before the new state is
    // applied.
    viewModelScope.launch {
      modelStore.applyUpdate {
        // Closing stores a new DismissModal event, which observers consume once. Opening keeps the
        // existing event.
        copy(
            decorator = decorator,
            event = if (isModalOpen) event else ConsumableEvent.createEvent<Event?>(Event.DismissModal),
            isModalOpen = isModalOpen,
        )
      }
    }
  }

  private fun dismiss() {
    updateModalOpenState(isModalOpen = false)
  }
}
