package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import com.velberen.android.identity.challenge.network.internal.ContactEntry
import com.velberen.android.identity.challenge.network.internal.ContactlessEntries
import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.crypto.implementation.utils.toJsonObjectList
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.SuspendingJsonAdapter
import org.json.JSONObject

/**
 * Reads a successful eligibility answer, keyed by the model's property names: the offered methods,
 * the eligible contact points (read with [eligibleAdapter], the flagged one), the ineligible ones
 * (read with [ineligibleAdapter]) and the contactless cards (read with [contactlessAdapter]).
 */
internal class EligibilitySuccessAdapter(
    private val eligibleAdapter: SuspendingJsonAdapter<ContactEntry>,
    private val ineligibleAdapter: SuspendingJsonAdapter<ContactEntry>,
    private val contactlessAdapter: JsonAdapter<ContactlessEntries>,
    private val logger: IdentityLogger,
) : SuspendingJsonAdapter<EligibilityResponse.Success> {

    override suspend fun fromJson(json: String): EligibilityResponse.Success {
        val root = JSONObject(json)
        // A missing availableMethods array gives an empty list. Each entry must have "method", or
        // getString throws JSONException.
        val methods = root.optJSONArray("availableMethods")?.toJsonObjectList().orEmpty()
            .map { EligibilityResponse.AvailableMethod(it.getString("method")) }
        // Each contact is turned back into text for its own adapter. The eligible and ineligible
        // lists use different adapters. A missing array gives an empty list, and a missing
        // contactlessEntries object gives null. The cookie fields are not read here and keep their
        // null defaults.
        return EligibilityResponse.Success(
            availableMethods = methods,
            contactEntries = root.optJSONArray("contactEntries")?.toJsonObjectList().orEmpty().map { eligibleAdapter.fromJson(it.toString()) },
            ineligibleContactEntries = root.optJSONArray("ineligibleContactEntries")?.toJsonObjectList().orEmpty()
                .map { ineligibleAdapter.fromJson(it.toString()) },
            contactlessEntries = root.optJSONObject("contactlessEntries")?.let { contactlessAdapter.fromJson(it.toString()) },
        )
    }
}
