package com.velberen.android.identity.signin.db.internal.profile

/**
 * Passes the given function to [IsdkpQueries.transactionWithResult] and returns its result.
 */
class IsdkpQueriesLambda3 : Function1<Function1<*, *>, Any?> {
    /**
     * Only forwards the call. The result comes from transactionWithResult unchanged, typed as
     * Any?.
     */
    override fun invoke(p1: Function1<*, *>): Any? =
        IsdkpQueries.transactionWithResult<Any?>(p1)
}
