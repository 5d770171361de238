/*
 * Always reports eligibility for the bypass flow, without reading any repository state.
 */
package com.velberen.android.identity.challenge.internal.logic

internal suspend fun EligibilityRepoImpl.attemptToBypass() =
    EligibilityResult.Eligible(FlowType.BYPASS)
