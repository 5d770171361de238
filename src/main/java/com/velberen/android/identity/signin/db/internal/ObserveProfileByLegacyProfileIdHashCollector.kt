/*
 * Turns each query emitted upstream into a PersistedProfile by running it on the database's query
 * context, then hands that profile to the downstream collector.
 */
package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ObserveProfileByLegacyProfileIdHashCollector(
    private val collector: FlowCollector<PersistedProfile>,
    private val database: SqlDelightPersistedProfileDatabase,
) : FlowCollector<Query<*>> {
    // Runs the query on the database's coroutine context and forwards the result downstream.
    override suspend fun emit(value: Query<*>) {
        withContext(context = database.queryContext) {
            value.queryProfileByLegacyIdHash()
        }.let {
            // Emitting after withContext returns keeps the downstream call in the collecting
            // coroutine's own context, which Flow requires.
            collector.emit(it)
        }
    }
}
