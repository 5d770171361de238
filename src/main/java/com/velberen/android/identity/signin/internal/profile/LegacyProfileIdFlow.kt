/*
 * Each collect call wraps the caller's collector in a LegacyProfileIdCollector and subscribes to
 * upstream, so every upstream list yields one filtered emission.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LegacyProfileIdFlow(
    private val upstream: Flow<List<PersistedProfile>>,
    private val legacyId: String
): Flow<PersistedProfile?> {
    override suspend fun collect(collector: FlowCollector<PersistedProfile?>) {
        val wrapped = LegacyProfileIdCollector(collector, legacyId)
        upstream.collect(wrapped)
    }
}
