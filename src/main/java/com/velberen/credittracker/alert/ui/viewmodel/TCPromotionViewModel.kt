/*
 * Holds three flags for a terms-and-conditions acceptance screen and exposes them as a StateFlow.
 * The UI sends Action values to onAction. Each state change is a ViewState transform launched on
 * viewModelScope and applied by the store, whose emissions feed stateFlow. Accepting first applies
 * a transform, then launches restClient.acceptAgreements with a callback that holds this view
 * model. The consumed actions clear isError or isSuccess after the UI has handled them.
 */
package com.velberen.credittracker.alert.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TCPromotionViewModel @Inject constructor(
    private val restClient: RestClient
) : ViewModel() {
    private val store: ModelStore<ViewState> =
        StateModelStore(ViewState(), viewModelScope)

    /**
     * Eagerly starts collecting at once, and ViewState() is the value read until the store's first
     * emission arrives.
     */
    val stateFlow: StateFlow<ViewState> =
        store.states().stateIn(viewModelScope, SharingStarted.Eagerly, ViewState())

    /**
     * Each call launches its own coroutine, so the transform is applied after this method has
     * returned.
     */
    private fun updateState(transform: ViewState.() -> ViewState) {
        viewModelScope.launch {
            store.applyUpdate(transform)
        }
    }

    fun onAction(action: Action) {
        // The when over the sealed Action is exhaustive, so any new Action subtype must get a
        // branch here.
        when (action) {
            is Action.AcceptTapped -> acceptTermsAndConditions()
            is Action.ErrorConsumed -> updateState { copy(isError = false) }
            is Action.SuccessConsumed -> updateState { copy(isSuccess = false) }
        }
    }

    // Marks the state as loading before submitting the acceptance.
    private fun acceptTermsAndConditions() {
        updateState(TCPromotionViewModelAcceptTermsLambda0())
        viewModelScope.launch {
            restClient.acceptAgreements(AcceptTermsCallback(this@TCPromotionViewModel))
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val isError: Boolean = false,
    ) {
        companion object {
            // AcceptTermsCallback's copy forwarder: args[0] the state, args[1..3] the values,
            // args[4] the mask of the fields kept from the state.
            @JvmStatic
            fun copyWith(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
                val state = args[0] as ViewState
                val mask = args[4] as Int
                // A set bit keeps the state's field; with mask 5 (bits 1 and 4), isLoading and
                // isError stay and isSuccess comes from args[2].
                return state.copy(
                    isLoading = if (mask and 1 != 0) state.isLoading else args[1] as Boolean,
                    isSuccess = if (mask and 2 != 0) state.isSuccess else args[2] as Boolean,
                    isError = if (mask and 4 != 0) state.isError else args[3] as Boolean,
                )
            }
        }
    }

    /**
     * toLoadingState sets only isLoading and leaves isSuccess and isError as they were.
     */
    companion object {
        // The accept-terms request's loading state.
        @JvmStatic
        fun toLoadingState(state: ViewState): ViewState = state.copy(isLoading = true)

        // AcceptTermsCallback's update forwarder: args[0] the view model, args[1] the update.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateViewState(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            (args[0] as TCPromotionViewModel).updateState(args[1] as (ViewState) -> ViewState)
            // Always null; when this returns, the update has only been launched and is not yet
            // applied.
            return null
        }
    }

    sealed interface Action {
        object AcceptTapped : Action
        object ErrorConsumed : Action
        object SuccessConsumed : Action
    }
}
