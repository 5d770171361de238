/*
 * Implements AutolinkingRemote by forwarding each call unchanged to one of three injected remotes:
 * initiate-autolink, consents or contacts, with the contacts remote handling both contact
 * operations. No method adds state, retries or error handling of its own.
 */
package com.velberen.android.identity.fixup.autolinking.network

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkRemote
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsRemote
import com.velberen.android.identity.fixup.autolinking.network.contacts.ContactsRemote

internal class AutolinkingRemoteImpl(
    private val initiateAutolinkRemote: InitiateAutolinkRemote,
    private val consentsRemote: ConsentsRemote,
    private val contactsRemote: ContactsRemote
) : AutolinkingRemote {

    override suspend fun initiateAutolink(phoneNumber: String) =
        initiateAutolinkRemote.initiateAutolink(phoneNumber)

    override suspend fun updateConsents(
        consent: Boolean,
        purposes: List<String>,
        token: String,
        userId: String
    ) = consentsRemote.updateConsents(consent, purposes, token, userId)

    override suspend fun getContacts(token: String, userId: String) =
        contactsRemote.getContacts(token, userId)

    /**
     * Arguments are forwarded in a different order than they are received, with userId first and
     * token third, so any change to either parameter list must keep the two aligned.
     */
    override suspend fun updateContacts(
        token: String,
        phoneNumbers: List<PhoneNumber>,
        deviceId: String,
        userId: String
    ) = contactsRemote.updateContacts(userId, phoneNumbers, token, deviceId)
}
