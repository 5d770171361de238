/*
 * A no-argument function object whose every call returns
 * VerificationMethod.getSupportedVerificationOptionsLambda's list.
 */
package com.velberen.android.identity.challenge.network.internal

class VerificationMethodExternalSyntheticLambda0 : () -> List<*> {
    override fun invoke(): List<*> {
        return VerificationMethod.getSupportedVerificationOptionsLambda()
    }
}
