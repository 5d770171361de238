/*
 * Returns graphObject's result for the held graph, typed only as Any?, on every call.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda23(
    private val impl: ChallengeIdGraph.Impl
) : Function0<Any?> {
    override fun invoke(): Any? =
        ChallengeIdGraph.Impl.graphObject(impl)
}
