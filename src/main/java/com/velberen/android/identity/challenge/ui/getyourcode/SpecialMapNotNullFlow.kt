/*
 * Turns a flow of eligibility states into a flow of their contact-point lists, dropping states
 * with no list.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapNotNullFlow(private val flow: Flow<EligibilityRepo.State>) : Flow<List<ContactPoint>> {
    override suspend fun collect(collector: FlowCollector<List<ContactPoint>>) {
        // Each collect call collects the upstream flow again, through a new wrapping collector.
        flow.collect(SpecialMapNotNullCollector(collector))
    }
}
