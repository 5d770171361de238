/*
 * Turns each upstream eligibility state into the number of its contact points that match one type
 * and are both enabled and eligible, then emits that count downstream.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.network.internal.ContactPointType
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledContactPointCountCollector<T : Any?>(
    private val collector: FlowCollector<Int>,
    private val baseSeed: ContactPointType?
) : FlowCollector<T> {
    
    // Counts the contact points of the given type that pass both checks
    public override suspend fun emit(value: T) {
        // Reset on every emission, so each state yields its own count; a null or empty contact
        // point list emits 0.
        var enabledCount: Int = 0
        (value as EligibilityRepo.State).allContactPoints.orEmpty().forEach { contactPoint: ContactPoint ->
            if (contactPoint.type === baseSeed) {
                if (contactPoint.isEnabled) {
                    if (contactPoint.isEligible) {
                        enabledCount++
                    }
                }
            }
        }
        collector.emit(enabledCount)
    }

}
