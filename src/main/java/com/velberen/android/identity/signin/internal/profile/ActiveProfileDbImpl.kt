package com.velberen.android.identity.signin.internal.profile

import android.content.SharedPreferences
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The active profile kept in the SDK's shared preferences (createActiveProfileDb): its UUID is
 * stored and emitted as it changes; a profile no longer registered leaves no profile active.
 */
internal class ActiveProfileDbImpl(
    private val preferences: SharedPreferences,
    logger: IdentityLogger,
    scope: CoroutineScope,
    private val dispatcher: IdentityDispatchers
) : ActiveProfileDb {

    private val logger = logger.classLogger(ActiveProfileDbImpl::class)

    /**
     * Starts from the stored UUID, or null when none is stored, so the first observer already sees
     * the persisted profile before any set call.
     */
    private val activeUuid = MutableStateFlow(preferences.getString(KEY_ACTIVE_PROFILE_UUID, null))

    override suspend fun setActiveProfile(uuid: String) {
        withContext(dispatcher.io) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees the new UUID.
            preferences.edit().putString(KEY_ACTIVE_PROFILE_UUID, uuid).apply()
        }
        // Emitted only after the preference edit, so an observer never sees a UUID the preferences
        // don't hold.
        activeUuid.value = uuid
    }

    override suspend fun setActiveProfile(registered: Boolean) {
        // True leaves the stored profile active; only false forgets it.
        if (registered) return
        withContext(dispatcher.io) {
            preferences.edit().remove(KEY_ACTIVE_PROFILE_UUID).apply()
        }
        activeUuid.value = null
    }

    override fun observeActiveProfileUuid(): Flow<String?> = activeUuid.asStateFlow()

    private companion object {
        // The SDK's own key is hidden with its other strings; this one names what it holds.
        const val KEY_ACTIVE_PROFILE_UUID = "activeProfileUuid"
    }
}
