/*
 * Holds no state; each invoke asks the static provider for the failure event channel.
 */
package com.velberen.android.identity.challenge.internal.logic

class ChallengeIdGraphImplExternalSyntheticLambda13 : Function0<Any?> {
    override fun invoke(): Any? {
        return ChallengeIdGraph.Impl.provideFailureEventChannel()
    }
}
