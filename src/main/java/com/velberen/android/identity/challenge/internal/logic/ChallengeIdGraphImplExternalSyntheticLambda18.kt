/*
 * Calls provideDeferredValue with the held Impl each time invoke runs and returns its result.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda18(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideDeferredValue(impl)
    }
}
