/*
 * Defers creating the number check failed view model from the held Impl until invoke runs.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda10(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideNumberCheckFailedViewModel(impl)
    }
}
