package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo

/** A way to pass the challenge that the selection screen offers. */
internal sealed class ChallengeMethod {
    object GovIdSelfie : ChallengeMethod()
    object Selfie : ChallengeMethod()
    object Phone : ChallengeMethod()
    object NfcCard : ChallengeMethod()
    object Email : ChallengeMethod()

    /** A method the client app handles itself, named by its [id]. */
    data class Virtual(val id: String) : ChallengeMethod()

    override fun toString(): String = javaClass.simpleName
}

/**
 * The methods [methods] offers, in the screen's order: a code by text (the SMS and on-demand SMS
 * options) or by e-mail, the government ID with selfie, the selfie, the contactless card, then the
 * client app's virtual methods as listed.
 */
internal fun EligibilityRepo.challengeMethodsFor(methods: AvailableMethodsWithEligibleContactPoints): List<ChallengeMethod> {
    val available = methods.availableMethods
    val otp = available.otp
    return buildList {
        if (otp.isFlagA() || otp.isFlagB()) add(ChallengeMethod.Phone)
        if (otp.isFlagC()) add(ChallengeMethod.Email)
        if (available.isGovId) add(ChallengeMethod.GovIdSelfie)
        if (available.isTrustedSelfie) add(ChallengeMethod.Selfie)
        if (available.isContactless) add(ChallengeMethod.NfcCard)
        available.virtualMethods.forEach { add(ChallengeMethod.Virtual(it.type)) }
    }
}
