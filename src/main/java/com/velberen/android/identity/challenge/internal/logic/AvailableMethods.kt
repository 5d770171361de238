/*
 * Combines the OtpOptions stream with limit state, re-deriving limited options via
 * withRequestLimits whenever either source emits.
 */
package com.velberen.android.identity.challenge.internal.logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits nothing until both flows have emitted once; afterwards each new value pairs with the
 * other's latest.
 */
@JvmName("observeOtpOptionsWithRequestLimits")
internal fun observeOtpOptionsWithRequestLimits(
    otpOptions: Flow<OtpOptions>,
    limitState: Flow<VerificationLimitReachedRepo.State>
): Flow<OtpOptionsWithRequestLimits> = combine(otpOptions, limitState) { options, state ->
    withRequestLimits(options, state.oneTimePassword, state.dtmfEnroll)
}
