/*
 * Contract for a customer's contact points: it covers reading cached data, changing one phone by
 * number or by type, network get and update calls, removing a contact point and updating the
 * cached email.
 */
package com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints

import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResult
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsResult

interface ContactPointsRepository {

    suspend fun fetchCachedData(): AutolinkingCacheData

    suspend fun updatePhoneNumber(phoneNumber: PhoneNumber)

    /**
     * Takes no arguments, so what it sends comes from the implementation's own state, not from the
     * caller.
     */
    suspend fun updateContacts(): UpdateContactsResult

    suspend fun getContacts(): GetContactsResult

    suspend fun clearPhoneType(phoneType: PhoneType)

    /**
     * The only non-suspending member, and it is typed Any, so callers get no typed result from it.
     */
    fun removeContactPoint(contactPointId: String): Any

    /** Keeps the e-mail the customer entered (added for the e-mail edit screen, its caller). */
    suspend fun updateCachedEmail(email: String, isEdit: Boolean)
}
