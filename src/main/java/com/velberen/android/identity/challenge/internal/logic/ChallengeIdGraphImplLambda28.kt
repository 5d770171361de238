/*
 * Each invocation returns oneTimePinSender's result for the held graph, exposed only as Any?.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda28(
    private val impl: ChallengeIdGraph.Impl
) : Function0<Any?> {
    override fun invoke(): Any? =
        ChallengeIdGraph.Impl.oneTimePinSender(impl)
}
