/*
 * Silent mobile authentication simply delegates to attemptToBypass and returns its eligible result
 * unchanged.
 */
package com.velberen.android.identity.challenge.internal.logic

internal suspend fun EligibilityRepoImpl.attemptSilentMobileAuth() =
    attemptToBypass()
