package com.velberen.android.identity.challenge.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards the boolean flag of each received ViewModelState downstream.
class SelectContactPointHintViewModelMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as SelectContactPointHintViewModel.ViewModelState
        downstream.emit(state.isFlagSet())
    }
}
