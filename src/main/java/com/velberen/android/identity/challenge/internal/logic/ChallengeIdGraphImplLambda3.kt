/*
 * A no-argument factory: each call returns whatever ChallengeIdGraph.Impl.createChallengeViewModel
 * builds from the held graph.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel

class ChallengeIdGraphImplLambda3(private val impl: ChallengeIdGraph.Impl) : () -> ChallengeViewModel {
    override fun invoke(): ChallengeViewModel =
        ChallengeIdGraph.Impl.createChallengeViewModel(impl)
}
