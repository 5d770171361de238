package com.velberen.android.identity.networking.smartstepup.internal

import com.velberen.android.identity.networking.smartstepup.SmartStepUpEligibilityRemote
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse

/**
 * Eligibility remote that delegates to the eligibility remote held by [SmartStepUpRemotesWithEvents].
 *
 * @param remotesWithEvents Source of the remote that performs the eligibility check.
 */
internal class EligibilityRemote(
    private val remotesWithEvents: SmartStepUpRemotesWithEvents
) : SmartStepUpEligibilityRemote {

    override suspend fun check(): Result<SmartStepUpEligibilityResponse> =
        remotesWithEvents.remotes.eligibilityRemote().check()
}
