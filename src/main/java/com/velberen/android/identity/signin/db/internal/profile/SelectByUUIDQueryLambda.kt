/*
 * Adapts an IsdkpQueries.SelectByUUIDQuery into the one-argument function SQLDelight calls with a
 * prepared statement to bind.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlPreparedStatement

class SelectByUUIDQueryLambda(private val query: IsdkpQueries.SelectByUUIDQuery) :
        Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        IsdkpQueries.SelectByUUIDQuery.bind(query, statement)
    }
}
