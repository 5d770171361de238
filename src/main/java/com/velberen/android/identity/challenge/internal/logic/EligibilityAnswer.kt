package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.network.internal.EligibilityResponseChallengeMethod
import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse

/**
 * The eligibility answer as the change it makes to a challenge's [EligibilityRepo.State]: the
 * contact points offered (eligible and not), the contactless cards and the method kinds the server
 * allows; an answer with no methods allows none, a declined risk assessment leaves the user not
 * valid for a challenge.
 */
internal fun EligibilityResponse.toStateChange(): EligibilityRepo.State.Change =
    when (this) {
        is EligibilityResponse.Success -> EligibilityRepo.State.Change.EligibilityResponseAvailable(
            contactPoints = contactEntries.toContactPoints() +
                ineligibleContactEntries.toContactPoints().map { it.resolve() },
            contactlessCards = contactlessEntries?.entries.orEmpty(),
            methodsAllowedByServer = availableMethods.flatMap { it.allowedMethods() },
            ssuChallengeMethods = emptyList(),
        )

        // Every list is empty: no method kind is allowed, yet the user stays valid for a
        // challenge, unlike a declined risk assessment.
        EligibilityResponse.NoMethodsAvailable ->
            EligibilityRepo.State.Change.EligibilityResponseAvailable(emptyList(), emptyList(), emptyList(), emptyList())

        // Only this answer marks the user not valid, with no contact points or methods sent.
        EligibilityResponse.RiskAssessmentDeclined -> EligibilityRepo.State.Change.IsNotValidForChallenge
    }

/** The challenge methods an offered method stands for, by its identifier. */
private fun EligibilityResponse.AvailableMethod.allowedMethods(): List<ChallengeMethod> =
    when (method) {
        // The generic OTP identifier stands for every OTP method but manual on-demand SMS, which
        // the server offers under its own identifier.
        EligibilityResponseChallengeMethod.Otp().getIdentifier() ->
            ChallengeMethod.otpMethods - ChallengeMethod.OnDemandSmsManual
        EligibilityResponseChallengeMethod.OnDemandSms().getIdentifier() -> listOf(ChallengeMethod.OnDemandSmsManual)
        EligibilityResponseChallengeMethod.Bypass().getIdentifier() -> listOf(ChallengeMethod.Bypass)
        else -> emptyList()
    }
