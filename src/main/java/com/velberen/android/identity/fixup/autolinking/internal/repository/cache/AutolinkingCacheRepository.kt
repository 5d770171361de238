/*
 * Contract for the autolinking cache: non-suspending setters store single values and a phone map,
 * and loadCachedData returns everything as one AutolinkingCacheData.
 */
package com.velberen.android.identity.fixup.autolinking.internal.repository.cache

import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType

interface AutolinkingCacheRepository {

    fun setCustomerReferenceId(id: String)

    fun setSessionInfo(info: String)

    fun setEmail(email: String)

    /**
     * Keyed by type, so the map holds at most one number per PhoneType, as toPhoneNumberMap builds
     * it.
     */
    fun setPhones(phones: Map<PhoneType, PhoneNumber>)

    fun reset()

    suspend fun loadCachedData(): AutolinkingCacheData
}
