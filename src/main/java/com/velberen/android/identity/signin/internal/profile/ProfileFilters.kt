/*
 * Static entry points, callable from Java via @JvmStatic, that turn a flow of profile lists into a
 * flow of one matching profile or null.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow

object ProfileFilters {

    @JvmStatic
    fun filterByUUID(
        upstream: Flow<List<PersistedProfile>>,
        profileUUID: String
    ): Flow<PersistedProfile?> {
        return UuidFlow(upstream, profileUUID)
    }
    @JvmStatic
    fun filterByLegacyProfileId(
        upstream: Flow<List<PersistedProfile>>,
        profileId: String
    ): Flow<PersistedProfile?> {
        return LegacyProfileIdFlow(upstream, profileId)
    }

    /**
     * No hashing happens here; the string must equal the stored hash exactly, including case.
     */
    @JvmStatic
    fun filterBySha256ProfileIdHash(
        upstream: Flow<List<PersistedProfile>>,
        profileIdHash: String
    ): Flow<PersistedProfile?> {
        return Sha256ProfileIdHashFlow(upstream, profileIdHash)
    }
}
