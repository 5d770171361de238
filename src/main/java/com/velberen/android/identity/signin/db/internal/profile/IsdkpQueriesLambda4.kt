package com.velberen.android.identity.signin.db.internal.profile

/**
 * Passes the given function to [IsdkpQueries.transaction].
 */
class IsdkpQueriesLambda4 : Function1<Function1<*, *>, Unit> {
    /**
     * Only forwards the call. It returns Unit, so no result comes back.
     */
    override fun invoke(p1: Function1<*, *>) =
        IsdkpQueries.transaction<Unit>(p1)
}
