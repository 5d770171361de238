/*
 * Builds the JSON adapters, request-body serializers and response deserializers for the identity
 * challenge endpoints and connects them into one object graph. Each request type gets a
 * JsonAdapter, which a RequestBodySerializer wraps. Each response type gets an adapter for its
 * Success case, which a deserializer wraps. The eligibility path is the only suspending one: its
 * deserializer sits on a success adapter built from three contact-entry adapters and the logger.
 * Kotlin runs property initializers in declaration order, so every adapter must be declared above
 * any property that takes it as an argument.
 */
package com.velberen.android.identity.challenge.network.internal

import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ContactEntryDeserializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ContactlessEntriesDeserializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ContactlessPayloadJsonAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ContactlessResponseJsonAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.EligibilityResponseDeserializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.EligibilitySuccessAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.PayloadJsonAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.PayloadRequestBodySerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.SendPinRequestJsonAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.SendPinRequestSerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.SendPinResponseParser
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidateBypassDeserializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidateContactlessNetworkRequestSerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinPayloadAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinRequestBodySerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinResponseAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.VerificationRequestAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.VerificationRequestSerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.VerificationResponseDeserializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.VerificationResponseJsonAdapter
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SuspendingJsonAdapter
import com.velberen.android.identity.networking.internal.SuspendingResponseDeserializer

/**
 * Every property is built once, when the object is constructed, so all callers of one
 * Serialization instance share the same adapter objects. The logger is used only by the
 * eligibility success adapter.
 */
internal class Serialization(private val logger: IdentityLogger) {

    /**
     * This instance and the next are the same deserializer type and differ only in the boolean
     * passed in. EligibilitySuccessAdapter takes this one first and the next one second, so
     * swapping their declarations would swap the roles they play there.
     */
    val contactEntryFlaggedAdapter: SuspendingJsonAdapter<ContactEntry> =
        ContactEntryDeserializer(true)

    val contactEntryAdapter: SuspendingJsonAdapter<ContactEntry> =
        ContactEntryDeserializer(false)

    val contactlessEntriesAdapter: JsonAdapter<ContactlessEntries> =
        ContactlessEntriesDeserializer()

    /**
     * This must stay below the three adapters it receives. If it moved above them, those
     * properties would still be null when this initializer reads them.
     */
    val eligibilitySuccessAdapter: SuspendingJsonAdapter<EligibilityResponse.Success> =
        EligibilitySuccessAdapter(
            contactEntryFlaggedAdapter,
            contactEntryAdapter,
            contactlessEntriesAdapter,
            logger
        )

    /**
     * This deserializer is suspending, so it can only be called from a coroutine. The
     * verification, PIN and bypass deserializers below are not suspending.
     */
    val eligibilityResponseDeserializer: SuspendingResponseDeserializer<EligibilityResponse> =
        EligibilityResponseDeserializer(eligibilitySuccessAdapter)

    val verificationResponseAdapter: JsonAdapter<VerificationResponse.Success> =
        VerificationResponseJsonAdapter()

    val verificationRequestAdapter: JsonAdapter<VerificationRequest> =
        VerificationRequestAdapter()

    /**
     * Requests are encoded in two layers. The adapter converts the model to JSON, and this
     * serializer produces the request body from it, so the adapter must be declared first.
     */
    val verificationRequestSerializer: RequestBodySerializer<VerificationRequest> =
        VerificationRequestSerializer(verificationRequestAdapter)

    val verificationResponseDeserializer: ResponseDeserializer<VerificationResponse> =
        VerificationResponseDeserializer(verificationResponseAdapter)

    val sendPinResponseAdapter: JsonAdapter<SendPinResponse.Success> =
        SendPinResponseParser()

    /**
     * The send-PIN, validate-PIN, contactless and bypass responses are all built by calling
     * ResponseDeserializer directly with their Success adapter. Verification and eligibility use
     * their own deserializer classes instead.
     */
    val sendPinResponseDeserializer: ResponseDeserializer<SendPinResponse> =
        ResponseDeserializer(sendPinResponseAdapter)

    val sendPinRequestAdapter: JsonAdapter<SendPinRequest> =
        SendPinRequestJsonAdapter()

    val sendPinRequestSerializer: RequestBodySerializer<SendPinRequest> =
        SendPinRequestSerializer(sendPinRequestAdapter)

    val validatePinResponseAdapter: JsonAdapter<ValidatePinResponse.Success> =
        ValidatePinResponseAdapter()

    val validatePinResponseDeserializer: ResponseDeserializer<ValidatePinResponse> =
        ResponseDeserializer(validatePinResponseAdapter)

    val validatePinPayloadAdapter: JsonAdapter<ValidatePinNetworkRequestPayload> =
        ValidatePinPayloadAdapter()

    /**
     * The validate-PIN, bypass and contactless requests follow the same pattern: a payload adapter
     * declared first, then a serializer that takes it.
     */
    val validatePinRequestSerializer: RequestBodySerializer<ValidatePinNetworkRequestPayload> =
        ValidatePinRequestBodySerializer(validatePinPayloadAdapter)

    val validateBypassPayloadAdapter: JsonAdapter<ValidateBypassNetworkRequestPayload> =
        PayloadJsonAdapter()

    val validateBypassRequestSerializer: RequestBodySerializer<ValidateBypassNetworkRequestPayload> =
        PayloadRequestBodySerializer(validateBypassPayloadAdapter)

    val validateContactlessPayloadAdapter: JsonAdapter<ValidateContactlessNetworkRequestPayload> =
        ContactlessPayloadJsonAdapter()

    val validateContactlessRequestSerializer: RequestBodySerializer<ValidateContactlessNetworkRequestPayload> =
        ValidateContactlessNetworkRequestSerializer(validateContactlessPayloadAdapter)

    val validateContactlessResponseAdapter: JsonAdapter<ValidateContactlessResponse.Success> =
        ContactlessResponseJsonAdapter()

    /**
     * This uses the same wrapping as the send-PIN and validate-PIN deserializers. Its adapter is
     * the contactless response adapter declared just above.
     */
    val validateContactlessResponseDeserializer: ResponseDeserializer<ValidateContactlessResponse.Success> =
        ResponseDeserializer(validateContactlessResponseAdapter)

    val validateBypassResponseAdapter: JsonAdapter<ValidateBypassResponse.Success> =
        ValidateBypassDeserializer()

    /**
     * This is the last property, so its adapter and every other property are already initialized
     * by the time this line runs.
     */
    val validateBypassResponseDeserializer: ResponseDeserializer<ValidateBypassResponse> =
        ResponseDeserializer(validateBypassResponseAdapter)
}
