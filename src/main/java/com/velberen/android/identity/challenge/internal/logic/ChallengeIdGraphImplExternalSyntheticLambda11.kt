/*
 * Captures an Impl and a ChallengeDependencies at construction, then passes both to
 * provideWithDependencies each time invoke runs and returns its result.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies

class ChallengeIdGraphImplExternalSyntheticLambda11(
    private val impl: ChallengeIdGraph.Impl,
    private val dependencies: ChallengeDependencies,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideWithDependencies(impl, dependencies)
    }
}
