/*
 * Extension that wraps this sender and a change callback in a SharedLogicOneTimePinSender; a
 * SendChallengeFlowRepoIntentionImpl matches the callback type.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo.ChallengeFlow.Change

internal fun OneTimePinSender.sharedSender(
    onChange: (Change) -> Unit,
): OneTimePinSender = SharedLogicOneTimePinSender(this, onChange)
