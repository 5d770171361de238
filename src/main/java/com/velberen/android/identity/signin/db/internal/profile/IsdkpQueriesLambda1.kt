/*
 * Turns a fourteen-value row mapper into a one-argument cursor function. It keeps the mapper and,
 * for each cursor it receives, hands both to IsdkpQueries.mapCursor.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlCursor

/**
 * Delegates to the shared cursor mapper with a supplied mapper implementation.
 */
class IsdkpQueriesLambda1(
    private val mapper: (
        String,
        String,
        String,
        String,
        String,
        String,
        Boolean,
        Boolean,
        String,
        String,
        String,
        Long,
        Boolean,
        String,
    ) -> Any?,
) : Function1<SqlCursor, Any?> {
    /**
     * The same captured mapper is forwarded on every call. The untyped result is returned exactly
     * as mapCursor produces it.
     */
    override fun invoke(p1: SqlCursor): Any? =
        IsdkpQueries.mapCursor(mapper, p1)
}
