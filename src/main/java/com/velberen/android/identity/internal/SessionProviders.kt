/*
 * Turns sign-in state into identity sessions. The transactional variant hands back whatever signIn
 * returns. The SignInSdk variant builds a suspend factory: on each run it reads the current
 * session and takes values from authenticated and challenged sessions. It then pairs these with
 * the device config value, so an unauthenticated user still gets a device token, with a null token
 * and null identifiers.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.transactional.TransactionalSignIn
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * Returns the signIn result as is, so a null from signIn reaches the caller unchanged.
 */
internal suspend fun TransactionalSignIn.provideTransactionalSession(): TransactionalIdentitySession? =
    this.signIn()

/**
 * The returned lambda reads currentSession and calls provideDeviceInfo each time it is invoked,
 * not when the factory is built.
 */
internal fun SignInSdk.provideIdentitySessionWithSignInSdk(
    provideDeviceInfo: suspend () -> DeviceInfo
): suspend () -> IdentitySession = {
    val sdkSessionValues = this@provideIdentitySessionWithSignInSdk.currentSession().let { session ->
        when (session) {
            is Session.Unauthenticated -> null
            is Session.Authenticated -> {
                // Each session type needs its own branch so that values() is called on the
                // smart-cast type.
                session.values()
            }

            is Session.Challenged -> {
                session.values()
            }
        }
    }

    IdentitySession(
        accessToken = sdkSessionValues?.authenticationToken,
        deviceToken = provideDeviceInfo().configValue,
        primaryIdentifier = sdkSessionValues?.primary,
        fallbackIdentifier = sdkSessionValues?.fallback)
}
