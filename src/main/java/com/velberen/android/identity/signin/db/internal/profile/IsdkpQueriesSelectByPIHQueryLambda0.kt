/*
 * Turns a SelectByPIHQuery into a function of a SqlPreparedStatement that runs
 * SelectByPIHQuery.execute with that statement.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * The query is fixed at construction, and every invoke reuses the same instance.
 */
class IsdkpQueriesSelectByPIHQueryLambda0(private val query: IsdkpQueries.SelectByPIHQuery) : Function1<SqlPreparedStatement, Unit> {

    override fun `invoke`(it: SqlPreparedStatement): Unit = runQuery(this, it)

    companion object {
        @JvmStatic
        private fun runQuery(`$this`: IsdkpQueriesSelectByPIHQueryLambda0, it: SqlPreparedStatement): Unit =
            IsdkpQueries.SelectByPIHQuery.execute(`$this`.query, it)
    }
}
