package com.velberen.android.identity.challenge.internal.logic

/**
 * Maps every emitted [AvailableChallenges] to its list of method groups and forwards it downstream.
 */
class AvailableMethodGroupsFlowCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>
) : kotlinx.coroutines.flow.FlowCollector<AvailableChallenges> {

    override suspend fun emit(value: AvailableChallenges) {
        val methodGroups = toMethodGroups(value.availableMethods()) as List<*>
        collector.emit(methodGroups as T)
    }
}
