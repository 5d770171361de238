package com.velberen.android.identity.networking.smartstepup

import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse

/**
 * Responsible for sending a eligibility to SmartStepUp
 */
interface SmartStepUpEligibilityRemote {

    /**
     * Sends a eligibility to SmartStepUp
     *
     * @return result with a data object if successful
     */
    suspend fun check(): Result<SmartStepUpEligibilityResponse>
}
