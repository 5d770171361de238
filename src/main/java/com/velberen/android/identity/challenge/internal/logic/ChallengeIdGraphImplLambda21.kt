/*
 * Turns a ChallengeIdGraph.Impl into a zero-argument provider of GetYourCodeViewModel.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel

class ChallengeIdGraphImplLambda21(
    private val impl: ChallengeIdGraph.Impl
) : Function0<GetYourCodeViewModel> {
    /**
     * Each call passes the held graph to the graph-level factory again.
     */
    override fun invoke(): GetYourCodeViewModel =
        ChallengeIdGraph.Impl.getYourCodeViewModel(impl)
}
