/*
 * Receives upstream options values for MappedFlow and passes each on as its
 * enforceRequestTimedLimits flag.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.OtpOptionsWithRequestLimits
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<OtpOptionsWithRequestLimits> {

    override suspend fun emit(value: OtpOptionsWithRequestLimits) {
        val hasRequestLimits = value.enforceRequestTimedLimits

        // Suspends until the downstream collector returns; any exception it throws propagates out
        // of emit.
        collector.emit(hasRequestLimits)
    }
}
