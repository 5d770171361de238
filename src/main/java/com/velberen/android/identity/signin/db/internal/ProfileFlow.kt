package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.db.internal.profile.Isdkp
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream of the persisted profiles.
 *
 * Each upstream [Query] emission is read in
 * [SqlDelightPersistedProfileDatabase.dispatcherOf] by [ProfileFlowCollector].
 */
class ProfileFlow(
    private val upstream: Flow<Query<Isdkp>>,
    private val database: SqlDelightPersistedProfileDatabase
) : Flow<List<PersistedProfile>> {

    override suspend fun collect(
        collector: FlowCollector<List<PersistedProfile>>
    ) {
        upstream.collect(ProfileFlowCollector(collector, database))
    }
}
