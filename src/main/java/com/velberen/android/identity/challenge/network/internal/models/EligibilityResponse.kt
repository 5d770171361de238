package com.velberen.android.identity.challenge.network.internal.models

import com.velberen.android.identity.challenge.network.internal.ContactEntry
import com.velberen.android.identity.challenge.network.internal.ContactlessEntries

/** The answer to the challenge eligibility call. */
internal sealed class EligibilityResponse {

    /**
     * The methods the server allows, the user's contact points (eligible and not) and contactless
     * cards, and the session cookies the answer's headers carried.
     */
    data class Success(
        val availableMethods: List<AvailableMethod>,
        val contactEntries: List<ContactEntry>,
        val ineligibleContactEntries: List<ContactEntry>,
        val contactlessEntries: ContactlessEntries?,
        val doorKnockerCookie: String? = null,
        val multiTenantSessionCookie: String? = null,
    ) : EligibilityResponse()

    /** A challenge method the server offers, by its identifier. */
    data class AvailableMethod(val method: String)

    /**
     * Neither outcome carries data. ApiErrorChecker names the matching error answers: not found
     * and forbidden.
     */
    object NoMethodsAvailable : EligibilityResponse()

    object RiskAssessmentDeclined : EligibilityResponse()
}
