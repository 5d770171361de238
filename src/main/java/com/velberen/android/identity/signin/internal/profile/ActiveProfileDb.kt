/*
 * Stores the active profile, by uuid or by registered flag, and streams the active uuid.
 */
package com.velberen.android.identity.signin.internal.profile

import kotlinx.coroutines.flow.Flow

interface ActiveProfileDb {
    suspend fun setActiveProfile(uuid: String)
    suspend fun setActiveProfile(registered: Boolean)
    fun observeActiveProfileUuid(): Flow<String?>
}
