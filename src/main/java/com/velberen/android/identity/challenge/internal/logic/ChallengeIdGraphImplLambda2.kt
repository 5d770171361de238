/*
 * Wraps a ChallengeIdGraph.Impl as a no-argument provider that yields a
 * SendChallengeFlowRepoIntentionImpl each time it is called.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda2(
    private val impl: ChallengeIdGraph.Impl
) : Function0<SendChallengeFlowRepoIntentionImpl> {
    override fun invoke(): SendChallengeFlowRepoIntentionImpl =
        ChallengeIdGraph.Impl.sendChallengeFlowRepo(impl)
}
