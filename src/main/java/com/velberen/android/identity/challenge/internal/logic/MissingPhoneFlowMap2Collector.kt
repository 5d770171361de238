package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

// Maps each eligibility state to its contact points.
class MissingPhoneFlowMap2Collector(private val collector: FlowCollector<List<ContactPoint?>?>) :
    FlowCollector<EligibilityRepo.State> {

    override suspend fun emit(value: EligibilityRepo.State) {
        var contactPoints: List<ContactPoint?>? = null

        if (value.isLoaded == true) {
            contactPoints = when (value.contactPoints) {
                null -> null
                else -> value.contactPoints
            }
        } else {
            contactPoints = value.contactPoints
        }
        collector.emit(contactPoints)
    }
}
