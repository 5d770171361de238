/*
 * Exposes upstream query notifications as a Flow of PersistedProfile: each collect wraps the
 * caller's collector in ObserveProfileByLegacyProfileIdHashCollector, which does the lookup for
 * every emitted query.
 */
package com.velberen.android.identity.signin.db.internal

import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.cash.sqldelight.Query

internal class ObserveProfileByLegacyProfileIdHashFlow(
    private val upstream: Flow<Query<*>>,
    private val database: SqlDelightPersistedProfileDatabase,
) : Flow<PersistedProfile> {
    override suspend fun collect(
        collector: FlowCollector<PersistedProfile>,
    ) {
        // Each collect builds its own wrapper, so concurrent collectors stay independent.
        upstream.collect(
            ObserveProfileByLegacyProfileIdHashCollector(
                collector = collector,
                database = database,
            )
        )
    }
}
