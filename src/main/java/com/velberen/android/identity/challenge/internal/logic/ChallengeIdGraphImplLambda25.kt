/*
 * Provides the held graph's mediaControllerCallbackFunction result, a Function1 with
 * star-projected parameter and return types.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplLambda25(
    private val impl: ChallengeIdGraph.Impl
) : Function0<Function1<*, *>> {
    override fun invoke(): Function1<*, *> =
        ChallengeIdGraph.Impl.mediaControllerCallbackFunction(impl)
}
