/*
 * A suspending callback that takes each ChallengeState it is given and passes it to
 * ChallengeFragmentHelper.handleState, together with the Ui captured at construction.
 */
package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentHelper
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel.ChallengeState

internal class ChallengeActivity1Collector3(private val ui: ChallengeActivity.Ui) : suspend (ChallengeState) -> Unit {
    override suspend fun invoke(state: ChallengeState) {
        ChallengeFragmentHelper.handleState(ui, state)
    }
}
