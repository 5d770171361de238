package com.velberen.android.identity.signin.transactional

/**
 * How a transactional sign-in ended, as its screen posts it to the result channel of its key
 * (TransactionalSignInRepo).
 */
internal sealed class TransactionalSignInResult {

    /** The user closed the sign-in before signing in. */
    object Cancelled : TransactionalSignInResult()
}
