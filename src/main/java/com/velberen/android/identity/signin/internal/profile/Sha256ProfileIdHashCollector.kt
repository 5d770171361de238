/*
 * Each upstream profile list becomes one downstream emission: the first profile whose stored
 * SHA-256 id hash string equals the given one.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.FlowCollector

internal class Sha256ProfileIdHashCollector(
    private val downstream: FlowCollector<PersistedProfile?>,
    private val sha256ProfileIdHash: String
): FlowCollector<List<PersistedProfile>> {
    override suspend fun emit(value: List<PersistedProfile>) {
        // Emits null when no profile matches
        val targeted = value.firstOrNull { it.sha256ProfileIdHash == sha256ProfileIdHash }
        downstream.emit(targeted)
    }
}
