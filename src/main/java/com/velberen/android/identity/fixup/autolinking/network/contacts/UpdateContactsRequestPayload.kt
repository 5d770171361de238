package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber

/** An update of the contacts: the (encrypted) number that identifies the customer and the numbers to keep. */
data class UpdateContactsRequestPayload(val identifier: String, val phoneNumbers: List<PhoneNumber>)
