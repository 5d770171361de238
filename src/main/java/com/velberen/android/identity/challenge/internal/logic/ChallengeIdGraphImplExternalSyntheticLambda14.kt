/*
 * Defers the challenge endpoint type graph provider for the held Impl until invoke is called.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda14(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideChallengeEndpointTypeGraph(impl)
    }
}
