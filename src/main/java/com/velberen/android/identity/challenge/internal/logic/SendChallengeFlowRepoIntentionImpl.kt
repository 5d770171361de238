/*
 * Adapts a ChallengeFlowRepo into a plain (Change) -> Unit callback: each invocation passes the
 * change through onChange and handleChange to repo.send, with no filtering or extra state.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo.ChallengeFlow.Change

internal class SendChallengeFlowRepoIntentionImpl(
    private val repo: ChallengeFlowRepo,
): (Change) -> Unit {
    private fun onChange(change: Change) {
        handleChange(change)
    }

    override fun invoke(change: Change) = onChange(change)

    private fun handleChange(change: Change) {
        repo.send(change)
    }
}
