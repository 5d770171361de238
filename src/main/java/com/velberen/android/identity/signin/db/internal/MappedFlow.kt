/*
 * Turns a flow of SQLDelight queries into a flow of nullable profiles, wrapping each downstream
 * collector so every emitted query is run against the database.
 */
package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val flow: Flow<Query<Any>>,
    private val database: SqlDelightPersistedProfileDatabase
) : Flow<PersistedProfile?> {
    override suspend fun collect(collector: FlowCollector<PersistedProfile?>) {
        // Each collect starts a fresh upstream collection, with one wrapper per collector that
        // executes each query and emits one profile or null.
        flow.collect(MappedFlowCollector(collector, database))
    }
}
