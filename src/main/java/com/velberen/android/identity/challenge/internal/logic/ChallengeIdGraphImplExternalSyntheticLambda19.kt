/*
 * Gets a ChallengeFlowViewModel from the graph's dispatch method, with the held Impl as the only
 * element of the argument array.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeFlowViewModel

class ChallengeIdGraphImplExternalSyntheticLambda19(
    private val impl: ChallengeIdGraph.Impl,
) : Function0<Any?> {
    /**
     * The cast fails if dispatch returns anything other than a ChallengeFlowViewModel.
     */
    override fun invoke(): Any? {
        // Resolved through the graph's keyed dispatch method
        return ChallengeIdGraph.Impl.dispatch(
            arrayOf<Any?>(impl), -2088631739, 2088631752, System.currentTimeMillis().toInt()
        ) as ChallengeFlowViewModel
    }
}
