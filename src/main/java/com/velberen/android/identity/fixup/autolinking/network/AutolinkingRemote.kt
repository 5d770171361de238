/*
 * Declares the suspendable network operations of autolinking: starting autolink for a phone
 * number, updating consents for a list of purposes, and reading or updating a user's contacts.
 */
package com.velberen.android.identity.fixup.autolinking.network

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResult
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsResult
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResult
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsResult

interface AutolinkingRemote {
    suspend fun initiateAutolink(phoneNumber: String): InitiateAutolinkResult
    suspend fun updateConsents(
        consent: Boolean,
        purposes: List<String>,
        token: String,
        userId: String
    ): ConsentsResult

    /**
     * Both contact calls take the token and userId; updating also sends the phone numbers and a
     * device id.
     */
    suspend fun getContacts(token: String, userId: String): GetContactsResult
    suspend fun updateContacts(
        token: String,
        phoneNumbers: List<PhoneNumber>,
        deviceId: String,
        userId: String
    ): UpdateContactsResult
}
