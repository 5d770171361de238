/*
 * Emits, for each options value from upstream, its enforceRequestTimedLimits flag as a Boolean.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.OtpOptionsWithRequestLimits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<OtpOptionsWithRequestLimits>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a fresh upstream collection with its own mapper.
        upstream.collect(
            MappingCollector(
                collector
            )
        )
    }
}
