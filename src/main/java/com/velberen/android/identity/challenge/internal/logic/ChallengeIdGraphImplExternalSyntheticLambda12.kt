/*
 * Defers the SIM swap check failed view model provider for the held Impl until invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda12(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideSimSwapCheckFailedViewModel(impl)
    }
}
