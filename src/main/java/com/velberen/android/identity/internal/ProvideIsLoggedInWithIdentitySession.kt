/*
 * Builds a suspend check that reports logged in when the identity session has an access token or
 * the transactional session is Authenticated.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

@kotlin.jvm.JvmName(name = "asFeatureRegistryIsLoggedInProvider")
public fun (suspend () -> IdentitySession).asFeatureRegistryIsLoggedInProvider(
    transactionalIdentitySessionProvider: suspend () -> TransactionalIdentitySession
): suspend () -> Boolean {
    return {
        val context = this@asFeatureRegistryIsLoggedInProvider()
        // Both providers run on every call, even when the first session already has a token.
        val context2 = transactionalIdentitySessionProvider()
        context.accessToken != null || context2 is TransactionalIdentitySession.Authenticated
    }
}
