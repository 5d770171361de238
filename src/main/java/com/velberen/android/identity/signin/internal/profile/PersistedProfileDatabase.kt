/*
 * Storage contract for persisted profiles: reads return Flows for callers to collect, and
 * single-profile lookups are typed nullable so a lookup can emit null, while saves and deletes are
 * suspend calls.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow

internal interface PersistedProfileDatabase {

    fun observeAllProfiles(): Flow<List<PersistedProfile>>

    suspend fun saveProfile(profile: PersistedProfile): PersistedProfile

    fun observeProfile(id: String): Flow<PersistedProfile?>

    fun observeProfileById(id: String): Flow<PersistedProfile?>

    fun observeProfileByAlias(id: String): Flow<PersistedProfile?>

    suspend fun deleteProfile(id: String)
}
