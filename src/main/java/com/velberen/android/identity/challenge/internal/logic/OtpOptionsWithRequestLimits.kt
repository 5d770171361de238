/*
 * Pairs OTP options with flags for applying test OTP criteria and enforcing timed request limits.
 */
package com.velberen.android.identity.challenge.internal.logic

internal data class OtpOptionsWithRequestLimits(
    internal val options: OtpOptions,
    internal val useTestOtpCriteria: Boolean,
    internal val enforceRequestTimedLimits: Boolean,
) {
    companion object
}
