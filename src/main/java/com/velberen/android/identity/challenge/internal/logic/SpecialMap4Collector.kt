/*
 * Converts each GovIdSelfieAvailability into its cameraAvailable flag and passes it on to a
 * Boolean collector.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap4Collector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<GovIdSelfieAvailability> {
    /**
     * Suspends until the downstream emit has finished.
     */
    override suspend fun emit(value: GovIdSelfieAvailability) =
        downstream.emit(value.cameraAvailable)
}
