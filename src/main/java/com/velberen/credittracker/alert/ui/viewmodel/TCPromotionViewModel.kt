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

    val stateFlow: StateFlow<ViewState> =
        store.stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, ViewState())

    private fun updateState(transform: ViewState.() -> ViewState) {
        viewModelScope.launch {
            store.updateStateFlow(transform)
        }
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.AcceptTapped -> acceptTermsAndConditions()
            is Action.ErrorConsumed -> updateState { copy(isError = false) }
            is Action.SuccessConsumed -> updateState { copy(isSuccess = false) }
        }
    }

    // Marks the state as loading before submitting the acceptance.
    private fun acceptTermsAndConditions() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            restClient.acceptTermsAndConditions()
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val isError: Boolean = false,
    )

    sealed interface Action {
        object AcceptTapped : Action
        object ErrorConsumed : Action
        object SuccessConsumed : Action
    }
}
