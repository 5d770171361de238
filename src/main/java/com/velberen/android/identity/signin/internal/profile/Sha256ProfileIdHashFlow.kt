/*
 * On every collect, upstream is subscribed afresh through a new Sha256ProfileIdHashCollector, so
 * downstream receives one hash-matched profile, or null, per upstream list.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class Sha256ProfileIdHashFlow(
    private val upstream: Flow<List<PersistedProfile>>,
    private val sha256ProfileIdHash: String
): Flow<PersistedProfile?> {
    override suspend fun collect(collector: FlowCollector<PersistedProfile?>) {
        val wrapped = Sha256ProfileIdHashCollector(collector, sha256ProfileIdHash)
        upstream.collect(wrapped)
    }
}
