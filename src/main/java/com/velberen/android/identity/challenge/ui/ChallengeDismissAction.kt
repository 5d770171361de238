package com.velberen.android.identity.challenge.ui

import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel

internal class ChallengeDismissAction(
    private val activity: ChallengeActivity,
    private val ui: ChallengeActivity.Ui,
) : suspend (ChallengeViewModel.ChallengeEvent) -> Unit {

    // Hands each emitted challenge event to the activity for the bound UI.
    override suspend fun invoke(event: ChallengeViewModel.ChallengeEvent) {
        ChallengeActivity.resolveArgs(activity, ui, event)
    }
}
