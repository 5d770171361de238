/*
 * Profile operations used by sign-in: creating a profile for an app and key, looking profiles up
 * by id or identifier, tracking the active profile and biometric re-enrollment need, and deleting
 * or clearing them. Observers return Flows; all other operations are suspend calls.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.signin.AuthenticationMethod
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionParameterNaming")
internal interface PersistedProfileManager {

    fun observeProfiles(): Flow<List<PersistedProfile>>

    suspend fun getProfiles(): List<PersistedProfile>

    @SuppressWarnings("LongParameterList")
    suspend fun createProfile(
        appId: String,
        keyId: String,
        isDefaultAppProfile: Boolean,
        accountAlias: String,
        timestamp: Long,
        authenticationMethod: AuthenticationMethod
    ): PersistedProfile

    suspend fun getProfile(id: String): PersistedProfile?

    suspend fun clearAllProfiles()

    suspend fun deleteProfile(keyId: String)

    /**
     * Declared non-null, unlike getProfile, so callers have no null result to handle.
     */
    suspend fun loadProfile(id: String): PersistedProfile

    suspend fun getActiveProfile(): PersistedProfile?

    suspend fun updateProfile(profile: PersistedProfile): PersistedProfile

    fun observeBiometricReEnrollmentNeeded(): Flow<Boolean>

    fun observeActiveProfile(): Flow<PersistedProfile>

    suspend fun findProfile(identifier: String): PersistedProfile?

    suspend fun removeProfile(keyId: String)
}
