/*
 * Declares the suspend calls that fetch a user's stored contacts and upload a list of phone
 * numbers for a user and device.
 */
package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber

internal interface ContactsRemote {
    suspend fun getContacts(accessToken: String, userId: String): GetContactsResult
    suspend fun updateContacts(accessToken: String, phoneNumbers: List<PhoneNumber>, userId: String, deviceId: String): UpdateContactsResult
}
