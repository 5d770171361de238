/*
 * Keeps the top navigation bar's state in a StateFlow. Callers push a complete
 * TopNavigationViewState through setState, and collectors read it from state.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation

import androidx.lifecycle.ViewModel
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TopNavigationViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts from createDefault so collectors always receive a state before any setState call.
     */
    private val mutableState = MutableStateFlow(TopNavigationViewState.createDefault())
    /**
     * This is a read-only view of mutableState, so only setState can change what collectors see.
     */
    val state = mutableState.asStateFlow()

    fun setState(state: TopNavigationViewState) {
        // The whole state is replaced. StateFlow emits nothing when the new value equals the
        // current one.
        mutableState.value = state
    }
}
