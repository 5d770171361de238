package com.velberen.android.identity

import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.signin.transactional.TransactionalSignIn
import com.velberen.android.identity.signin.transactional.internal.TransactionalIdentitySession

/**
 * The transactional sign-in's current session as the SDK's headers and logged-in check read it
 * (IdentitySdkBuilder): an authenticated session's token and id, its device id as the nonce its
 * headers carry (as SessionExt's transactional headers do); null while none is authenticated.
 */
internal suspend fun TransactionalSignIn.currentSession(): IdentitySession? =
    when (val session = signIn()) {
        is TransactionalIdentitySession.Authenticated ->
            IdentitySession(accessToken = session.sessionToken, sessionId = session.sessionId, nonce = session.deviceId)
        else -> null
    }
