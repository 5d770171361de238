/*
 * Turns a JSONObject into indented text and wires together the JSON adapters and request
 * serializers for the smart step-up eligibility, initiate and validate calls. toPrettyString
 * passes its receiver in a one-element array through serializeDispatch to serialize, which formats
 * with an indent of two. Serialization builds one fixed eligibility adapter graph during
 * construction, and each adapter receives the smaller adapters for the objects it nests. Initiate
 * and validate serializers, along with the companion's deserializers, are assembled fresh on every
 * call around a payload adapter that the caller supplies. The constructor's logger reaches only
 * the adapters that take it as a parameter.
 */
package com.velberen.android.identity.networking.smartstepup.data

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.AdditionalReferenceIdsJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.AvailableMethodsJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.AvailableMethodsPayloadJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.ChallengeMetadataJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.ContactPointJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.ContactlessCardReferenceJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.DeliveryMediumsJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.DeviceAttributesJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.ErrorInformationJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadEligibilityJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadInitiate
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadInitiateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.HeadValidateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.Mobile
import com.velberen.android.identity.networking.smartstepup.internal.serialization.MobileJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.OnDemandJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadEligibilityJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadInitiateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PayloadValidateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersEligibility
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersEligibilityJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersInitiateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyParametersValidateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyEligibilityDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyEligibilityJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyInitiateDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyInitiateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyValidateDeserializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.PolicyResponseBodyValidateJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.RiskAssessment
import com.velberen.android.identity.networking.smartstepup.internal.serialization.RiskAssessmentJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilityFailureResponseJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilityRequest
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilityRequestBodySerializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilityRequestJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpEligibilitySuccessResponseJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpInitiateRequest
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpInitiateRequestBodySerializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpInitiateRequestJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpValidateFailureResponseJsonAdapter
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpValidateRequest
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpValidateRequestBodySerializer
import com.velberen.android.identity.networking.smartstepup.internal.serialization.SmartStepUpValidateRequestJsonAdapter

/**
 * The key, its negation and the current time truncated to Int are passed along, but
 * serializeDispatch ignores them. The result is cast back to String.
 */
public fun JSONObject.toPrettyString(): String {
    return serializeDispatch(arrayOf<Any?>(this), 1627107733, -1627107733, System.currentTimeMillis().toInt()) as String
}

/**
 * Only args is used, and args[0] must be a JSONObject, or serialize fails with a
 * ClassCastException.
 */
public fun serializeDispatch(args: Array<Any?>, key: Int, negatedKey: Int, timestamp: Int): Any {
    return `serialize`(args)
}

private fun `serialize`(args: Array<Any?>): Any {
    // The value is read from the first array slot because serializeDispatch forwards the whole
    // array unchanged.
    val receiver = args[0] as JSONObject
    val parityCheck = 2 % 2
    // Indented by two spaces per level
    return JSONObjectInstrumentation.toString(receiver, 2)
}


/**
 * Class to hold the various adapters and serializers needed for the
 * library.
 */
@SuppressWarnings("AGC.ALLS.UNSUSED.2")
internal class Serialization(private val logger: IdentityLogger) {

    // ====================================
    // Constant JsonAdapters/RequestBodySerializers/PolicyResponseBodyDeserializers
    @SuppressWarnings("AGC.ALLS.UNSUSED.2")
    private val headEligibilityAdapter: JsonAdapter<HeadEligibility> =
        HeadEligibilityJsonAdapter()
    /**
     * Kotlin initializes these properties in declaration order. Each adapter must therefore be
     * declared after every adapter it is built from, or it would receive null. For example,
     * mobileAdapter must come before riskAssessmentAdapter.
     */
    private val mobileAdapter: JsonAdapter<Mobile> = MobileJsonAdapter()
    private val riskAssessmentAdapter: JsonAdapter<RiskAssessment> =
        RiskAssessmentJsonAdapter(mobileAdapter)
    /**
     * This instance is shared by the eligibility payload adapter and by every initiate and
     * validate payload adapter built below.
     */
    private val additionalReferenceIdsAdapter: JsonAdapter<AdditionalReferenceId> =
        AdditionalReferenceIdsJsonAdapter()
    /**
     * The device attributes adapter is shared by the eligibility and initiate payloads, while the
     * validate payload does not take it.
     */
    private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes> =
        DeviceAttributesJsonAdapter()
    /**
     * The eligibility payload nests reference IDs, device attributes and the risk assessment, and
     * logs through the shared logger.
     */
    private val payloadEligibilityAdapter: JsonAdapter<PayloadEligibility> =
        PayloadEligibilityJsonAdapter(
            additionalReferenceIdsAdapter, deviceAttributesAdapter,
            riskAssessmentAdapter, logger
        )
    private val policyParametersEligibilityAdapter: JsonAdapter<PolicyParametersEligibility> =
        PolicyParametersEligibilityJsonAdapter(headEligibilityAdapter, payloadEligibilityAdapter)
    /**
     * The nesting chain runs request, then policy parameters, then head and payload. The
     * serializer below wraps the finished chain once for every eligibility call.
     */
    private val eligibilityRequestAdapter: JsonAdapter<SmartStepUpEligibilityRequest> =
        SmartStepUpEligibilityRequestJsonAdapter(policyParametersEligibilityAdapter)
    private val eligibilityRequestBodySerializer: RequestBodySerializer<SmartStepUpEligibilityRequest> =
        SmartStepUpEligibilityRequestBodySerializer(eligibilityRequestAdapter)
    private val errorInformationAdapter: JsonAdapter<ErrorInformation> =
        ErrorInformationJsonAdapter()
    /**
     * One delivery mediums adapter serves both contact points and on-demand methods.
     */
    private val deliveryMediumsAdapter: JsonAdapter<DeliveryMediums> = DeliveryMediumsJsonAdapter()
    private val contactPointAdapter: JsonAdapter<ContactPoint> =
        ContactPointJsonAdapter(deliveryMediumsAdapter)
    private val onDemandAdapter: JsonAdapter<OnDemand> =
        OnDemandJsonAdapter(deliveryMediumsAdapter)
    private val contactlessCardReferenceAdapter: JsonAdapter<ContactlessCardReference> =
        ContactlessCardReferenceJsonAdapter()
    /**
     * The available-methods payload combines on-demand, contact point and contactless card
     * adapters and logs through the shared logger.
     */
    private val availableMethodsPayloadAdapter: JsonAdapter<AvailableMethodsPayload> =
        AvailableMethodsPayloadJsonAdapter(
            onDemandAdapter, contactPointAdapter,
            contactlessCardReferenceAdapter, logger
        )
    private val availableMethodsAdapter: JsonAdapter<AvailableMethods> =
        AvailableMethodsJsonAdapter(availableMethodsPayloadAdapter)
    /**
     * The success adapter and the eligibility deserializer below receive the same instance of this
     * response body adapter.
     */
    private val policyResponseBodyEligibilityAdapter: JsonAdapter<PolicyResponseBodyEligibility> =
        PolicyResponseBodyEligibilityJsonAdapter(availableMethodsAdapter, logger)
    private val challengeMetadataAdapter: JsonAdapter<ChallengeMetadata> =
        ChallengeMetadataJsonAdapter()
    private val eligibilityFailureAdapter: JsonAdapter<SmartStepUpEligibilityResponse.Failure> = SmartStepUpEligibilityFailureResponseJsonAdapter(
        errorInformationAdapter
    )
    private val eligibilitySuccessAdapter: JsonAdapter<SmartStepUpEligibilityResponse.Success> = SmartStepUpEligibilitySuccessResponseJsonAdapter(
        policyResponseBodyEligibilityAdapter,
        challengeMetadataAdapter
    )
    /**
     * This is built once and returned as the same instance by getEligibilityResponseDeserializer.
     */
    private val eligibilityDeserializer =
        PolicyResponseBodyEligibilityDeserializer(policyResponseBodyEligibilityAdapter)

    /**
     * The same head adapter is reused by every serializer that initiateRequestBodySerializer
     * builds.
     */
    private val initiateAdapter: JsonAdapter<HeadInitiate> = HeadInitiateJsonAdapter()

    @JvmField
    var validateFailureAdapter = SmartStepUpValidateFailureResponseJsonAdapter(
        ErrorInformationJsonAdapter(),
        ChallengeMetadataJsonAdapter()
    )

    // ====================================

    fun eligibilityRequestBodySerializer(): RequestBodySerializer<SmartStepUpEligibilityRequest> {
        // Returns the instance built during construction, so repeated calls share one serializer.
        return this.eligibilityRequestBodySerializer
    }

    fun getEligibilityResponseDeserializer(): PolicyResponseBodyEligibilityDeserializer {
        return this.eligibilityDeserializer
    }

    /**
     * A new chain is built on every call because the payload adapter's type T differs between
     * callers. The shared head, reference ID and device attribute adapters are reused.
     */
    fun <T> initiateRequestBodySerializer(payloadAdapter: JsonAdapter<InitiateChallengeRequest<T>>): RequestBodySerializer<SmartStepUpInitiateRequest<T>> {
        return SmartStepUpInitiateRequestBodySerializer(SmartStepUpInitiateRequestJsonAdapter(PolicyParametersInitiateJsonAdapter(initiateAdapter ,PayloadInitiateJsonAdapter(additionalReferenceIdsAdapter, deviceAttributesAdapter, payloadAdapter, logger))))
    }

    /**
     * The validate chain uses a new head adapter on each call, and its payload adapter takes no
     * device attributes adapter.
     */
    fun <T> validateRequestBodySerializer(payloadAdapter: JsonAdapter<ValidateRequest<T>>): RequestBodySerializer<SmartStepUpValidateRequest<T>> {
        return SmartStepUpValidateRequestBodySerializer(SmartStepUpValidateRequestJsonAdapter(
            PolicyParametersValidateJsonAdapter(HeadValidateJsonAdapter(),PayloadValidateJsonAdapter(additionalReferenceIdsAdapter, payloadAdapter, logger))))
    }

    /**
     * These factories need neither the logger nor the instance's adapters, so they can be called
     * without a Serialization.
     */
    companion object {
        @JvmStatic
        fun <T> initateDeserializer(payloadAdapter: JsonAdapter<InitiateChallengeResponse<T>>): PolicyResponseBodyInitiateDeserializer<T> {
            // The supplied payload adapter is wrapped in a response body adapter, which is then
            // wrapped in the deserializer; a new pair is built per call.
            return PolicyResponseBodyInitiateDeserializer(PolicyResponseBodyInitiateJsonAdapter(payloadAdapter))
        }

        @JvmStatic
        fun <T : Any> validateDeserializer(payloadAdapter: JsonAdapter<ValidateResponse<T>>): PolicyResponseBodyValidateDeserializer<T> {
            // T is bounded by Any to match PolicyResponseBodyValidate, whose type parameter is
            // non-null.
            return PolicyResponseBodyValidateDeserializer(PolicyResponseBodyValidateJsonAdapter(payloadAdapter))
        }
    }
}
