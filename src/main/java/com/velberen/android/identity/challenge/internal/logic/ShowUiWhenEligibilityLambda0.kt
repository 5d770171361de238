/*
 * A two-argument function object that forwards the starter, challenge id and result to showUi,
 * ignoring the Boolean.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult

class ShowUiWhenEligibilityLambda0(
    private val starter: ChallengeStarter,
    private val challengeId: String
) : (ChallengeResult?, Boolean?) -> Unit {
    override fun invoke(p1: ChallengeResult?, p2: Boolean?) {
        ShowUiWhenEligibilityIsReadyJob.showUi(starter, challengeId, p1)
    }
}
