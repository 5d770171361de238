/*
 * A no-argument factory: each call returns the ChallengeSelectionScreen that
 * ChallengeIdGraph.Impl.createChallengeSelectionScreen produces from the held graph.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen

class ChallengeIdGraphImplLambda31(private val impl: ChallengeIdGraph.Impl) : () -> ChallengeSelectionScreen {
    override fun invoke() =
        ChallengeIdGraph.Impl.createChallengeSelectionScreen(impl)
}
