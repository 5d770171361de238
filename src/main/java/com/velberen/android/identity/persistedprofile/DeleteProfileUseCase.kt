package com.velberen.android.identity.persistedprofile

import kotlinx.coroutines.flow.Flow

/**
 * Use case for deleting a persisted profile
 */
interface DeleteProfileUseCase {

    /**
     * A flow that emits delete profile events
     */
    val events: Flow<DeleteProfileEvent>

    /**
     * Delete profile result
     *
     * @param id  profile id
     */
    suspend fun deleteProfile(id: String?, userId: String?): Result<Unit>
}
