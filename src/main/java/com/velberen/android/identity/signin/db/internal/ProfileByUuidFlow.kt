/*
 * Turns a flow of profile queries into a flow of profiles, running each query on the database's
 * query context and emitting one profile per upstream query, in order.
 */
package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ProfileByUuidFlow(
    private val upstream: Flow<Query<PersistedProfile>>,
    private val database: SqlDelightPersistedProfileDatabase
) : Flow<PersistedProfile> {
    override suspend fun collect(collector: FlowCollector<PersistedProfile>) {
        upstream.collect { query ->
            val connectionContext = database.queryContext()
            // The query runs on the database context; the result is emitted in the collector's own context.
            val profile = withContext(context = connectionContext) {
                // executeAsOne throws when the query returns no row or more than one row, so a
                // missing or duplicated profile ends collection with an exception instead of
                // emitting.
                query.executeAsOne()
            }
            collector.emit(profile)
        }
    }
}
