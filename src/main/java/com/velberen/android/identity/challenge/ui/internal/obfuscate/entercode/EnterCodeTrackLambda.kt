/*
 * Responds to an enter-code trigger by tracking an analytics event and then reporting a selection
 * state that names the ENTER_CODE challenge step.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel

internal class EnterCodeTrackLambda(
    private val analytics: IdentityAnalyticsHandler,
    private val onResult: (ChallengeViewModel.SelectionState) -> Unit,
) {
    /**
     * The Unit event carries no data, so every call does the same work.
     */
    suspend operator fun invoke(event: Unit) {
        analytics.track(AnalyticConstants.EnterYourCode.Action.trackedEvent())
        // This runs only after track returns, so the event is recorded before the new step is
        // reported.
        onResult(
            ChallengeViewModel.SelectionState.ScreenHolder(ChallengeHost.ChallengeStep.ENTER_CODE)
        )
    }
}
