/*
 * Turns each upstream list of profiles into one downstream emission: the profile whose legacy id
 * matches, or null.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.FlowCollector

internal class LegacyProfileIdCollector(
    private val downstream: FlowCollector<PersistedProfile?>,
    private val legacyId: String
): FlowCollector<List<PersistedProfile>> {
    override suspend fun emit(value: List<PersistedProfile>) {
        // Emits null when no profile matches
        val targeted = value.firstOrNull { it.legacyProfileId == legacyId }
        downstream.emit(targeted)
    }
}
