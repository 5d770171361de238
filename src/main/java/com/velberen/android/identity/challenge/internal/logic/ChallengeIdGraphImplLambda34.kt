/*
 * A no-argument factory: each call returns the SmsPickerFragment that
 * ChallengeIdGraph.Impl.createSmsPickerFragment produces from the held graph.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.SmsPickerFragment

class ChallengeIdGraphImplLambda34(private val impl: ChallengeIdGraph.Impl) : () -> SmsPickerFragment {
    override fun invoke(): SmsPickerFragment =
        ChallengeIdGraph.Impl.createSmsPickerFragment(impl)
}
