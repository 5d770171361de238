/*
 * Wires the autolinking network layer: one SimpleStack built from the given network stack and base
 * URL, and one Serialization instance, are shared by the initiate-autolink, consents and contacts
 * remotes. Those three are then combined into autolinkingRemote, the only member visible outside
 * the class. The encryptor is handed only to the contacts remote.
 */
package com.velberen.android.identity.fixup.autolinking.network

import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptor
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkRemote
import com.velberen.android.identity.fixup.autolinking.network.consents.ConsentsRemote
import com.velberen.android.identity.fixup.autolinking.network.contacts.ContactsRemote
import com.velberen.android.identity.fixup.autolinking.network.contacts.ContactsRemoteImpl
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.nucleus.net.NetworkStack

internal class AutolinkingNetworkingGraph(
    networkStack: NetworkStack,
    baseUrl: String,
    encryptor: AutolinkingEncryptor
) {
    /**
     * Kotlin runs property initializers from top to bottom, so stack and serialization must stay
     * declared above the remotes that read them.
     */
    private val stack: SimpleStack = SimpleStack.builder()
        .networkStack(networkStack)
        .baseUrl(baseUrl)
        .build()

    // Provides the request serializers and response deserializers for every remote.
    private val serialization = Serialization()

    private val initiateAutolinkRemote =
        InitiateAutolinkRemote(stack, serialization.initiateAutolinkResponseDeserializer)

    private val consentsRemote = ConsentsRemote(
        stack, serialization.consentsRequestSerializer, serialization.consentsResponseDeserializer
    )
    private val contactsRemote: ContactsRemote = ContactsRemoteImpl(
        stack,
        serialization.getContactsResponseDeserializer,
        serialization.updateContactsRequestSerializer,
        serialization.updateContactsResponseDeserializer,
        encryptor
    )

    /**
     * Callers reach every remote call through this one facade.
     */
    val autolinkingRemote: AutolinkingRemote = AutolinkingRemoteImpl(
        initiateAutolinkRemote,
        consentsRemote,
        contactsRemote
    )

}
