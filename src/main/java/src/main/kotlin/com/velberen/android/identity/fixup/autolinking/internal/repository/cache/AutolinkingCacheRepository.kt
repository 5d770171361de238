package com.velberen.android.identity.fixup.autolinking.internal.repository.cache

import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType

/**
 * Holds the autolinking values saved one at a time and hands them back together from
 * loadCachedData.
 */
interface AutolinkingCacheRepository {

    fun saveCustomerReferenceId(customerReferenceId: String)

    fun saveAuthToken(authToken: String)

    fun saveAccountReferenceId(accountReferenceId: String)

    fun savePhoneNumbers(phoneNumbers: Map<PhoneType, PhoneNumber>)

    fun clear()

    suspend fun loadCachedData(): AutolinkingCacheData
}
