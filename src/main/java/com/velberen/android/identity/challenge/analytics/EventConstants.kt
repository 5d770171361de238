package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility

/**
 * The key-pair events of the challenge steps, from their callers: a code sent (initiate), a code
 * checked (validate) and the eligibility answer. Their names and attribute keys are hidden with the
 * SDK's other strings (their table is not in the source), so building an event stops at that hidden
 * name, as the other hidden names of the program do.
 */
internal object EventConstants {

    /**
     * Every event builder below returns through this, whatever its arguments; none of them reads
     * its parameters.
     */
    private fun hiddenEvent(): Event =
        hiddenString("challenge event names are hidden")

    object Initiate {
        fun create(type: ChallengeType, success: Boolean): Event = hiddenEvent()

        /** A code sent, its outcome named by the sender's result text. */
        fun createEvent(type: ChallengeType, result: String): Event = hiddenEvent()
    }

    /**
     * event is overloaded, and the card form is chosen only when a ContactlessCardType is passed.
     */
    object Validate {
        fun event(type: ChallengeType, success: Boolean): Event = hiddenEvent()

        /** A card check: the validate event with the kind of card read. */
        fun event(type: ChallengeType, success: Boolean, cardType: ContactlessCardType): Event = hiddenEvent()
    }

    object Eligibility {
        fun legacyEligibilityEvent(methods: List<String>, success: Boolean, durationMs: Long): Event = hiddenEvent()

        fun smartStepUpEligibilityEvent(
            methodTypes: List<String>,
            success: Boolean,
            trackingId: String,
            riskAssessmentStatus: PolicyResponseBodyEligibility.RiskAssessmentStatus?,
            authenticatorDecision: PolicyResponseBodyEligibility.AuthenticatorDecision?,
            durationMs: Long,
        ): Event = hiddenEvent()
    }
}
