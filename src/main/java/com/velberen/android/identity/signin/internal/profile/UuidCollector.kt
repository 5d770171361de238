/*
 * Maps each emitted profile list to its first profile with the given uuid, forwarding one result
 * per list even when it repeats.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.FlowCollector

internal class UuidCollector(
    private val downstream: FlowCollector<PersistedProfile?>,
    private val uuid: String
): FlowCollector<List<PersistedProfile>> {
    override suspend fun emit(value: List<PersistedProfile>) {
        // Emits null when no profile matches
        val targeted = value.firstOrNull { it.uuid == uuid }
        downstream.emit(targeted)
    }
}
