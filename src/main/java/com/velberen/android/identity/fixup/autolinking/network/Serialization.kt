/*
 * Builds one shared set of JSON adapters for the autolink, consents and contacts calls and exposes
 * the serializers and deserializers built on them. Two helpers inspect a response body for an
 * "error" entry. hasErrorKey returns false when the body is not a JSON object. errorMessage parses
 * without that guard, so it can throw on a bad body or a missing key; call it only after
 * hasErrorKey returns true.
 */
package com.velberen.android.identity.fixup.autolinking.network

import com.velberen.android.identity.fixup.autolinking.network.autolink.AccountJsonAdapter
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.json.JSONObject
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResponseDeserializer
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResponseJsonAdapter
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsRequestJsonAdapter
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsRequestSerializer
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsResponseDeserializer
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResponseDeserializer
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResponseJsonAdapter
import com.velberen.android.identity.fixup.autolinking.network.contacts.PhoneNumberJsonAdapter
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsRequestJsonAdapter
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsRequestSerializer
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsResponseDeserializer

internal class Serialization {
    private val accountJsonAdapter = AccountJsonAdapter()
    /**
     * Receives the account adapter above rather than making its own, so account parsing inside
     * this response goes through that one instance.
     */
    private val initiateAutolinkResponseJsonAdapter = InitiateAutolinkResponseJsonAdapter(accountJsonAdapter)
    private val consentsRequestJsonAdapter = ConsentsRequestJsonAdapter()
    /**
     * Used by both contact adapters below, so phone numbers are read and written by a single
     * instance. Property initializers run top to bottom, so this must stay above its users.
     */
    private val phoneNumberJsonAdapter = PhoneNumberJsonAdapter()
    private val getContactsResponseJsonAdapter = GetContactsResponseJsonAdapter(phoneNumberJsonAdapter)
    private val updateContactsRequestJsonAdapter = UpdateContactsRequestJsonAdapter(phoneNumberJsonAdapter)

    val initiateAutolinkResponseDeserializer = InitiateAutolinkResponseDeserializer(initiateAutolinkResponseJsonAdapter)
    val consentsRequestSerializer = ConsentsRequestSerializer(consentsRequestJsonAdapter)
    /**
     * Unlike the other deserializers, this one and the update-contacts one take no adapter.
     */
    val consentsResponseDeserializer = ConsentsResponseDeserializer()
    val getContactsResponseDeserializer = GetContactsResponseDeserializer(getContactsResponseJsonAdapter)
    val updateContactsRequestSerializer = UpdateContactsRequestSerializer(updateContactsRequestJsonAdapter)
    val updateContactsResponseDeserializer = UpdateContactsResponseDeserializer()
}

/** Whether the response's body is a JSON object carrying an "error" entry. */
internal fun SimpleResponse.Response.hasErrorKey(): Boolean =
    runCatching { JSONObject(body).has(ERROR_KEY) }.getOrDefault(false)

/** The "error" entry of the response's body, as text. */
internal fun SimpleResponse.Response.errorMessage(): String =
    JSONObject(body).get(ERROR_KEY).toString()

/**
 * Both helpers read this key, so changing it changes what they detect and return.
 */
private const val ERROR_KEY = "error"
