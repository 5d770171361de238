/*
 * Defers the failure event forwarder provider for the held Impl until invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda15(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideFailureEventForwarder(impl)
    }
}
