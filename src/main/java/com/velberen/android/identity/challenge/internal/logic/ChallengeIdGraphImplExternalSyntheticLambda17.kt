/*
 * Holds no state; each invoke forwards to the static provideSendGetYourCodeViewModelIntention
 * provider.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda17 : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideSendGetYourCodeViewModelIntention()
    }
}
