/*
 * Receives eligibility states from the upstream flow and forwards one contact-point list
 * downstream per state, in order.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

// Maps each eligibility state to its contact points.
internal class MissingPhoneFlowMap2Collector(private val collector: FlowCollector<List<ContactPoint?>?>) :
    FlowCollector<EligibilityRepo.State> {

    override suspend fun emit(value: EligibilityRepo.State) {
        var contactPoints: List<ContactPoint?>? = null

        // Both branches yield allContactPoints, so loading and loaded states emit the same list,
        // null included.
        if (!value.isLoading) {
            contactPoints = when (value.allContactPoints) {
                null -> null
                else -> value.allContactPoints
            }
        } else {
            contactPoints = value.allContactPoints
        }
        collector.emit(contactPoints)
    }
}
