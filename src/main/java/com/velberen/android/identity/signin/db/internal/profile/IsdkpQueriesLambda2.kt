/*
 * Holds one profile row's fourteen values from construction onward. When it is invoked with a
 * prepared statement, it forwards those values, followed by the statement, to
 * IsdkpQueries.bindProfile. The values are fixed before any statement exists and are bound only
 * when the function runs.
 */
package com.velberen.android.identity.signin.db.internal.profile

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the captured profile values to a prepared statement through [IsdkpQueries.bindProfile].
 */
class IsdkpQueriesLambda2(
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val fourthValue: String,
    private val fifthValue: String,
    private val sixthValue: String,
    private val enabled: Boolean,
    private val biometricWithOTP: Boolean,
    private val lastLoggedInDate: String,
    private val encryptionVersion: String,
    private val eleventhValue: String,
    private val modifiedAt: Long,
    private val isModifiedLocally: Boolean,
    private val fourteenthValue: String,
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * This argument order must match bindProfile's parameters, with the statement passed last.
     * Nine values are Strings and three are Booleans, so swapping two of the same type compiles
     * without error and binds the wrong column.
     */
    override fun invoke(p1: SqlPreparedStatement) =
        IsdkpQueries.bindProfile(
            firstValue,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            sixthValue,
            enabled,
            biometricWithOTP,
            lastLoggedInDate,
            encryptionVersion,
            eleventhValue,
            modifiedAt,
            isModifiedLocally,
            fourteenthValue,
            p1,
        )
}
