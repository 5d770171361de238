/*
 * Turns a fourteen-value row mapper into a one-argument cursor function. Each invocation hands the
 * captured mapper and the cursor to IsdkpQueries.mapFirst.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlCursor

/**
 * Passes the cursor and the supplied mapper to [IsdkpQueries.mapFirst].
 */
class IsdkpQueriesLambda11(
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
     * The result is returned untyped, exactly as mapFirst produces it. This class does no checking
     * or conversion of its own.
     */
    override fun invoke(p1: SqlCursor): Any? =
        IsdkpQueries.mapFirst(mapper, p1)
}
