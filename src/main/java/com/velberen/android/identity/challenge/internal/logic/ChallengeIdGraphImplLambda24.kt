/*
 * Supplies a PhoneKeypadViewModel from a ChallengeIdGraph.Impl through the no-argument Function0
 * interface.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadViewModel

class ChallengeIdGraphImplLambda24(
    private val impl: ChallengeIdGraph.Impl
) : Function0<PhoneKeypadViewModel> {
    /**
     * Nothing is cached here, so every invocation asks the graph again.
     */
    override fun invoke(): PhoneKeypadViewModel =
        ChallengeIdGraph.Impl.phoneKeypadViewModel(impl)
}
