package com.velberen.android.identity.signin

import kotlinx.coroutines.flow.Flow

/**
 * A profile store that the client app provides in place of the SDK's own database: the sign-in and
 * forgots flows save, remove and observe the signed-in user's profiles through it.
 */
interface ClientProvidedProfilePersistence {
    /**
     * Returns a Profile, so callers get whatever instance the store hands back, not necessarily
     * the argument.
     */
    suspend fun saveProfileData(profile: Profile): Profile

    suspend fun removeAll(id: String)

    fun observeProfiles(): Flow<List<Profile>>
}
