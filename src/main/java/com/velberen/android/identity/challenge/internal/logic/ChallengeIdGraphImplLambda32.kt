/*
 * Supplies a GetYourCodeFragment on demand, delegating every call with the held graph to
 * ChallengeIdGraph.Impl.createGetYourCodeFragment.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment

class ChallengeIdGraphImplLambda32(private val impl: ChallengeIdGraph.Impl) : () -> GetYourCodeFragment {
    override fun invoke(): GetYourCodeFragment =
        ChallengeIdGraph.Impl.createGetYourCodeFragment(impl)
}
