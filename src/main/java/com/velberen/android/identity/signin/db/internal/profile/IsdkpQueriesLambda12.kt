/*
 * Builds an Isdkp from fourteen typed column values by passing them to
 * IsdkpQueries.createProfileCredentials. Its signature matches the fourteen-value mapper type
 * taken by the cursor adapters in this package, so an instance can be supplied as their mapper.
 */
package com.velberen.android.identity.signin.db.internal.profile

/**
 * Creates an [Isdkp] from the given column values.
 */
class IsdkpQueriesLambda12 : Function14<String, String, String, String, String, String, Boolean, Boolean, String, String, String, Long, Boolean, String, Isdkp> {
    /**
     * Arguments are passed through by position without changes. Several parameters share the
     * String type, so a swapped pair would still compile but would put data in the wrong field.
     */
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: String,
        p7: Boolean,
        p8: Boolean,
        p9: String,
        p10: String,
        p11: String,
        p12: Long,
        p13: Boolean,
        p14: String,
    ): Isdkp =
        IsdkpQueries.createProfileCredentials(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            p9,
            p10,
            p11,
            p12,
            p13,
            p14,
        )
}
