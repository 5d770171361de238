/*
 * Maps a GovIdSelfieAvailability flow to a Boolean flow of cameraAvailable values.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap4Flow(private val upstream: Flow<GovIdSelfieAvailability>) : Flow<Boolean> {
    /**
     * Every collect restarts upstream collection through a new SpecialMap4Collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(SpecialMap4Collector(collector))
}
