/*
 * Lets IsdkpQueries.selectByPRN be handed around as a Function14 that builds an Isdkp from
 * fourteen column values.
 */
package com.velberen.android.identity.signin.db.internal.profile

import kotlin.jvm.functions.Function14

class IsdkpQueriesLambda8 : Function14<String, String, String, String, String?, String, Boolean, Boolean, String?, String, String?, Long, Boolean, String, Isdkp> {
    /**
     * This forwards every argument unchanged and in the same order. Reordering parameters here or
     * in selectByPRN would silently swap same-typed values such as given_name and family_name.
     */
    override fun `invoke`(
        id: String,
        display_name: String,
        given_name: String,
        family_name: String,
        middle_name: String?,
        preferred_username: String,
        email_verified: Boolean,
        phone_number_verified: Boolean,
        address: String?,
        pih: String,
        lpih: String?,
        created: Long,
        passwordRequired: Boolean,
        prn: String
    ): Isdkp = IsdkpQueries.selectByPRN(id, display_name, given_name, family_name, middle_name, preferred_username, email_verified, phone_number_verified, address, pih, lpih, created, passwordRequired, prn)
}
