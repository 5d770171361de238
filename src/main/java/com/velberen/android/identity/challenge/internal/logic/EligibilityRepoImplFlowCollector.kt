/*
 * Maps each emitted State to an EligibilityData and forwards it to the wrapped downstream
 * collector, in the order received.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the State provided into an EligibilityData
 */
class EligibilityRepoImplFlowCollector<T>
    (
    private val collector: FlowCollector<EligibilityRepoImpl.EligibilityData>
) : FlowCollector<EligibilityRepo.State> {
    override suspend fun emit(value: EligibilityRepo.State) {
        // A null or false eligible becomes false, and a null contactPoints, methodsAllowedByServer
        // or contactlessEntries becomes an empty list; the other three fields pass through
        // unchanged.
        collector.emit(
            EligibilityRepoImpl.EligibilityData(
                eligible = value.eligible() == true,
                contactPoints = value.contactPoints() ?: listOf(),
                methodsAllowedByServer = value.methodsAllowedByServer() ?: listOf(),
                allChallengeMethods = value.allChallengeMethods(),
                cardEligible = value.cardEligible(),
                isFollowOnEnrollmentEligible = value.isFollowOnEnrollmentEligible(),
                contactlessEntries = value.contactlessEntries() ?: listOf()
            )
        )
    }
}
