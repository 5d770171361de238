/*
 * Holds one string state, seeded from defaultState, that callers replace with updateState and read
 * through state or currentState.
 */
package com.velberen.android.identity.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UseCaseRepo {

    private val mutableState = MutableStateFlow(defaultState())

    val state: StateFlow<String> = mutableState

    fun updateState(value: String) {
        mutableState.value = value
    }

    fun currentState(): String = mutableState.value
}
