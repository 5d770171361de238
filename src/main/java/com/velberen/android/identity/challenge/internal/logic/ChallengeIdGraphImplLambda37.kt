/*
 * Gets an EligibilityRepoImpl from ChallengeIdGraph.Impl.dispatch with the held graph, two fixed
 * keys and the Int-truncated clock; a null or other-typed result fails the cast.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda37(private val impl: ChallengeIdGraph.Impl) : () -> EligibilityRepoImpl {
    // resolved through the graph's keyed dispatcher
    override fun invoke(): EligibilityRepoImpl =
        ChallengeIdGraph.Impl.dispatch(arrayOf<Any?>(impl), 1923506770, -1923506736, System.currentTimeMillis().toInt()) as EligibilityRepoImpl
}
