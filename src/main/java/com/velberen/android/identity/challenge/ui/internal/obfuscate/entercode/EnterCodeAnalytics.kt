/*
 * Maps enter-code challenge state to analytics events and resend behavior. The extensions on
 * ChallengeParams share one precedence: a non-terminal challenge whose resend is locked always
 * gets a locked-specific value, and otherwise the result depends on which contact methods
 * OtpOptions offers. Two parallel page mappings draw on different page sets. The challenge-flow
 * mapping turns each flow kind into a SentBehavior carrying that flow's delivery details.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.OtpOptions
import com.velberen.android.identity.challenge.ui.internal.obfuscate.codesent.SentCodeBase

/**
 * A null otpOptions yields null here, so no page is reported for unlocked challenges without
 * options.
 */
internal fun EnterCodeHost.ChallengeParams.pageAnalytic(): IdentityAnalytic? {
    if (isTerminal().not() && resendBehavior == EnterCodeHost.ResendBehavior.LockedBehavior) {
        return AnalyticConstants.Funnel.Page.CreditStartedRenewReportReady
    }
    return otpOptions?.toOtpPage()
}

/**
 * Uses the same precedence as pageAnalytic; for example, a locked, non-terminal challenge gives
 * LockedChallenge even when otpOptions has both email and phone.
 */
internal fun EnterCodeHost.ChallengeParams.toPageAnalytic(): IdentityAnalytic? {
    if (isTerminal().not() && resendBehavior == EnterCodeHost.ResendBehavior.LockedBehavior) {
        return AnalyticConstants.Funnel.Page.LockedChallenge
    }
    return otpOptions?.toOtpAnalytic()
}

/**
 * Both branches return true, and the when has no else, so adding a new ChallengeFlow subtype stops
 * compilation here until it is handled.
 */
internal val ChallengeFlowRepo.ChallengeFlow.valid: Boolean
    get() = when (this) {
        is ChallengeFlowRepo.ChallengeFlow.KnownDestination -> true
        is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber -> true
    }

/**
 * Every flow maps to SentBehavior and never to LockedBehavior; a known destination passes its
 * contact point, and a new phone number passes both parts and the masked phone.
 */
internal fun ChallengeFlowRepo.ChallengeFlow.toResendBehavior(): EnterCodeHost.ResendBehavior {
    return when (this) {
        is ChallengeFlowRepo.ChallengeFlow.KnownDestination -> {
            EnterCodeHost.ResendBehavior.SentBehavior(SentCodeBase.ContactPointSentCode(contactPoint))
        }
        is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber -> EnterCodeHost.ResendBehavior.SentBehavior(
            SentCodeBase.PinDeliveryCode(
                firstPart = firstPart,
                secondPart = secondPart,
                maskedPhone = maskedPhone
            )
        )
    }
}

private fun OtpOptions.toOtpPage(): IdentityAnalytic? {
    // The combined case must come first, because the single-flag branches would otherwise catch
    // it; with neither flag set the result is null.
    return when {
        hasEmail && hasPhone -> {
            AnalyticConstants.Funnel.Page.CreditStartedRenewMobileApp
        }
        hasEmail -> {
            AnalyticConstants.Funnel.Page.CreditStartedRenewIdentityIq
        }
        hasPhone -> {
            AnalyticConstants.Funnel.Page.CreditStartedRenewIdentityIqForFree
        }
        else -> {
            null
        }
    }
}

// Same choice as toOtpPage, but reports the pages used by toPageAnalytic.
private fun OtpOptions.toOtpAnalytic(): IdentityAnalytic? {
    return when {
        hasEmail && hasPhone -> {
            AnalyticConstants.Funnel.Page.EmailAndPhoneChallenge
        }
        hasEmail -> {
            AnalyticConstants.Funnel.Page.EmailChallenge
        }
        hasPhone -> {
            AnalyticConstants.Funnel.Page.PhoneChallenge
        }
        else -> {
            null
        }
    }
}

/**
 * Only the locked, non-terminal state yields an action, and it uses the same test as the page
 * functions, so the action and page always agree on what counts as locked.
 */
internal fun EnterCodeHost.ChallengeParams.toAction(): IdentityAnalytic? {
    return if (
        resendBehavior == EnterCodeHost.ResendBehavior.LockedBehavior
        && isTerminal().not()
    ) {
        AnalyticConstants.Funnel.Action.ResendLocked
    } else {
        null
    }
}
