/*
 * Returns sessionRepoFlow's Any?-typed result for the held graph whenever it is invoked.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda27(
    private val impl: ChallengeIdGraph.Impl
) : Function0<Any?> {
    override fun invoke(): Any? =
        ChallengeIdGraph.Impl.sessionRepoFlow(impl)
}
