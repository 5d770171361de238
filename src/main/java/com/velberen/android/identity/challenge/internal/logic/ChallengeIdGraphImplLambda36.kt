/*
 * Forwards each call to ChallengeIdGraph.Impl.provideInstance, returning its untyped result as is.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda36(private val impl: ChallengeIdGraph.Impl) : () -> Any? {
    override fun invoke(): Any? =
        ChallengeIdGraph.Impl.provideInstance(impl)
}
