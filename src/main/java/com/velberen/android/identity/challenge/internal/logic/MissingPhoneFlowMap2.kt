/*
 * Exposes eligibility states as a flow of contact-point lists, mapping each state when collected.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MissingPhoneFlowMap2(private val flow: Flow<EligibilityRepo.State>)  : Flow<List<ContactPoint?>?> {
    override suspend fun collect(collector: FlowCollector<List<ContactPoint?>?>) {
        // Each collect starts a new upstream collection.
        flow.collect(MissingPhoneFlowMap2Collector(collector))
    }
}
