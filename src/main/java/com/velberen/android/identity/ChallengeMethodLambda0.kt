/*
 * Wraps IdentitySdk.Challenge.Method.primaryMethods() in a singleton no-argument function, so each
 * invoke calls it again.
 */
package com.velberen.android.identity

internal object ChallengeMethodLambda0 : () -> List<*> {
    override fun invoke(): List<*> =
        IdentitySdk.Challenge.Method.primaryMethods()
}
