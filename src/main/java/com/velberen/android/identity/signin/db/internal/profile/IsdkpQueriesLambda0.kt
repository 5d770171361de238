package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds [text] to a prepared statement through [IsdkpQueries.bindText].
 */
class IsdkpQueriesLambda0(
    private val text: String,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * Runs each time the statement is prepared, so the captured text is bound anew on every
     * execution.
     */
    override fun invoke(p1: SqlPreparedStatement) =
        IsdkpQueries.bindText(text, p1)
}
