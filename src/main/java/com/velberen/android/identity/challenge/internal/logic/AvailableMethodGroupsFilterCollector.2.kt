package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

@OptIn(DeprecatedChallenge::class)
internal class AvailableMethodGroupsFilterCollector(private val collector: FlowCollector<List<AvailableMethodGroup>>) :
    FlowCollector<List<AvailableMethodGroup>> {

    override suspend fun emit(value: List<AvailableMethodGroup>) {
        // Lists offering Bypass or SilentMobileAuth are not passed downstream
        if (value.contains(AvailableMethodGroup.Bypass) || value.contains(AvailableMethodGroup.SilentMobileAuth)) {
            return
        }

        collector.emit(value)
    }
}
