package com.velberen.credittracker.alert.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * View model of the ITP web view: whether its page has been loaded. The web view resets it when
 * it is disposed, so the page loads again the next time it is shown.
 */
class ITPWebViewViewModel @Inject constructor() : ViewModel() {
    private val pageLoadedState = MutableStateFlow(false)

    val pageLoaded: StateFlow<Boolean> = pageLoadedState.asStateFlow()

    /**
     * Setting false when it is already false emits nothing, because a StateFlow skips equal
     * values.
     */
    fun resetState() {
        pageLoadedState.value = false
    }
}
