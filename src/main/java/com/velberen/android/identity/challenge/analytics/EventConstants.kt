package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.extensions.setMetricAttribute
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.setSuccess
import com.velberen.android.identity.events.mutableEventOf
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.PolicyResponseBodyEligibility

/**
 * The key-pair events of the challenge steps, from their callers: a code sent (initiate), a code
 * checked (validate) and the eligibility answer, each with the challenge type it belongs to and
 * whether the call succeeded; the eligibility events also carry the methods offered and the
 * call's duration.
 */
internal object EventConstants {

    private fun challengeEvent(name: String, type: ChallengeType, success: Boolean): MutableEvent =
        mutableEventOf(name).apply {
            setStringAttribute("challengeType", type.name)
            setSuccess(success)
        }

    object Initiate {
        fun create(type: ChallengeType, success: Boolean): Event =
            challengeEvent("challenge initiate", type, success)

        /** A code sent, its outcome named by the sender's result text. */
        fun createEvent(type: ChallengeType, result: String): Event =
            mutableEventOf("challenge initiate").apply {
                setStringAttribute("challengeType", type.name)
                setStringAttribute("result", result)
            }
    }

    object Validate {
        fun event(type: ChallengeType, success: Boolean): Event =
            challengeEvent("challenge validate", type, success)

        /** A card check: the validate event with the kind of card read. */
        fun event(type: ChallengeType, success: Boolean, cardType: ContactlessCardType): Event =
            challengeEvent("challenge validate", type, success).apply { setStringAttribute("cardType", cardType.name) }
    }

    object Eligibility {
        fun legacyEligibilityEvent(methods: List<String>, success: Boolean, durationMs: Long): Event =
            mutableEventOf("challenge eligibility").apply {
                setStringAttribute("methods", methods.joinToString(","))
                setSuccess(success)
                setMetricAttribute("duration", durationMs)
            }

        fun smartStepUpEligibilityEvent(
            methodTypes: List<String>,
            success: Boolean,
            trackingId: String,
            riskAssessmentStatus: PolicyResponseBodyEligibility.RiskAssessmentStatus?,
            authenticatorDecision: PolicyResponseBodyEligibility.AuthenticatorDecision?,
            durationMs: Long,
        ): Event =
            mutableEventOf("challenge smart step-up eligibility").apply {
                setStringAttribute("methods", methodTypes.joinToString(","))
                setSuccess(success)
                setStringAttribute("trackingId", trackingId)
                riskAssessmentStatus?.let { setStringAttribute("riskAssessmentStatus", it.status) }
                authenticatorDecision?.let { setStringAttribute("authenticatorDecision", it.type) }
                setMetricAttribute("duration", durationMs)
            }
    }
}
