package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod

/**
 * Which kinds of challenge method the eligibility data offers the user.
 */
internal data class AvailableMethods(
    val otp: OtpOptions,
    val isGovId: Boolean,
    val isTrustedSelfie: Boolean,
    val isContactless: Boolean,
    val virtualMethods: List<ChallengeMethod.Virtual>,
)
