/*
 * Wraps IdentitySdk.Challenge.Method.secondaryMethods() in a singleton no-argument function, so
 * each invoke calls it again.
 */
package com.velberen.android.identity

internal object ChallengeMethodLambda1 : () -> List<*> {
    override fun invoke(): List<*> =
        IdentitySdk.Challenge.Method.secondaryMethods()
}
