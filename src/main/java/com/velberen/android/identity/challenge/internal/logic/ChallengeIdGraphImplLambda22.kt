/*
 * On each call, returns graphDependency's result for the held graph, typed only as Any?.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda22(
    private val impl: ChallengeIdGraph.Impl
) : Function0<Any?> {
    override fun invoke(): Any? =
        ChallengeIdGraph.Impl.graphDependency(impl)
}
