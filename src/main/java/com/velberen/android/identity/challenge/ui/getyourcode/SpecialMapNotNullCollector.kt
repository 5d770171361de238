/*
 * Adapts a collector of contact-point lists so it can accept eligibility states, passing each
 * state's list downstream.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapNotNullCollector(
    private val collector: FlowCollector<List<ContactPoint>>
) : FlowCollector<EligibilityRepo.State> {

    // States without a list are skipped.
    override suspend fun emit(value: EligibilityRepo.State) {
        // Emit suspends until the downstream collector has handled the list, so back-pressure
        // reaches the upstream flow.
        value.allContactPoints?.let { collector.emit(it) }
    }
}
