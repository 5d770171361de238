package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MappedFlowCollector<T>(
    private val collector: FlowCollector<T?>,
    private val database: SqlDelightPersistedProfileDatabase
) : FlowCollector<Query<Any>> {
    override suspend fun emit(value: Query<Any>) {
        // Runs the query on the database's coroutine context and forwards the result downstream.
        collector.emit(withContext(database.coroutineContext) {
            value.executeAsOneOrNull()
        } as T?)
    }
}
