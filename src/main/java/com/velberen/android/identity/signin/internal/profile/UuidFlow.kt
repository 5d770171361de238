/*
 * Filters upstream profile lists by uuid lazily: nothing runs until collect, which wraps the
 * collector in a UuidCollector and collects upstream.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UuidFlow(
    private val upstream: Flow<List<PersistedProfile>>,
    private val uuid: String
): Flow<PersistedProfile?> {
    override suspend fun collect(collector: FlowCollector<PersistedProfile?>) {
        val wrapped = UuidCollector(collector, uuid)
        upstream.collect(wrapped)
    }
}
