/*
 * Wraps a SelectByLPIHQuery as a one-argument function that takes a SqlPreparedStatement and
 * passes it, with the held query, to SelectByLPIHQuery.execute.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlPreparedStatement

class IsdkpQueriesSelectByLPIHQueryLambda0(private val query: IsdkpQueries.SelectByLPIHQuery) : Function1<SqlPreparedStatement, Unit> {

    override fun `invoke`(it: SqlPreparedStatement): Unit = runQuery(this, it)

    companion object {
        // runQuery is private, so only invoke reaches it.
        @JvmStatic
        private fun runQuery(`$this`: IsdkpQueriesSelectByLPIHQueryLambda0, it: SqlPreparedStatement): Unit =
            IsdkpQueries.SelectByLPIHQuery.execute(`$this`.query, it)
    }
}
