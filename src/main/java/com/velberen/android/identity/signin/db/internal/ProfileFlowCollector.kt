/*
 * Turns each query emission into a profile list. Each row is mapped through persistedProfileOf on
 * the database's dispatcher, and the finished list is then handed to the wrapped collector.
 */
package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.db.internal.profile.Isdkp
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that reads each [Query] emission in
 * [SqlDelightPersistedProfileDatabase.dispatcherOf] and emits the
 * resulting profiles downstream.
 */
class ProfileFlowCollector(
    private val delegate: FlowCollector<List<PersistedProfile>>,
    private val database: SqlDelightPersistedProfileDatabase
) : FlowCollector<Query<Isdkp>> {

    override suspend fun emit(value: Query<Isdkp>) {
        // Only the query execution and mapping run inside withContext. delegate.emit is called
        // after it returns, so downstream receives the list back in the collector's own context.
        withContext(database.dispatcherOf()) {
            value.executeAsList().map { persistedProfileOf(it) }
        }.also { delegate.emit(it) }
    }
}
