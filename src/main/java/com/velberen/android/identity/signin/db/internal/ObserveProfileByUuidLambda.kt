package com.velberen.android.identity.signin.db.internal

import app.cash.sqldelight.Query
import com.velberen.android.identity.signin.db.internal.profile.Isdkp
import com.velberen.android.identity.signin.internal.profile.PersistedProfile

internal class ObserveProfileByUuidLambda(
    private val query: Query<Isdkp>
) {
    // Runs the query once and maps the stored row, if any, to a profile.
    suspend operator fun invoke(): PersistedProfile? =
        query.executeAsOneOrNull()?.toPersistedProfile()
}
