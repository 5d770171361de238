/*
 * Defers the challenge flow repo provider for the held Impl until invoke is called.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda0(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideChallengeFlowRepo(impl)
    }
}
