/*
 * Gates a smart step-up eligibility lookup behind a deferred feature flag: the flag is awaited
 * first, and only when it is true is the checker's remote asked for eligibility, with its Result
 * returned unchanged.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpEligibilityResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class SmartStepUpEligibilityDeferred(
    private val smartStepUpFeatureEnabledDeferred: Deferred<Boolean>,
    private val checker: EligibilityChecker
) {

    // Returns null when the smart step-up feature is disabled.
    suspend operator fun invoke(scope: CoroutineScope): Result<SmartStepUpEligibilityResponse>? {
        // If the flag deferred failed, await rethrows that exception here instead of wrapping it
        // in the Result.
        val isEnabled = smartStepUpFeatureEnabledDeferred.await()

        if (!isEnabled) return null

        // The remote is fetched on each call after the flag check, so a disabled feature never
        // touches the checker.
        val remote = checker.getSmartStepUpRemote()
        return remote.getEligibility()
    }
}
