/*
 * Wraps a ChallengeIdGraph.Impl as a zero-argument function that produces an EnterCodeFragment
 * through the graph's enterCodeFragment entry point.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment

class ChallengeIdGraphImplLambda26(
    private val impl: ChallengeIdGraph.Impl
) : Function0<EnterCodeFragment> {
    override fun invoke(): EnterCodeFragment =
        ChallengeIdGraph.Impl.enterCodeFragment(impl)
}
