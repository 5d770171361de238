/*
 * Keeps the active profile uuid in memory for a sign-in flow whose profile store belongs to the
 * client, and writes remember-me changes back into that store. Each setter first tracks an
 * analytics action and passes an event to the key-pair event handler, then changes state.
 * Observers of the uuid flow see each new value, and a remember-me change saves nothing until a
 * uuid has been set.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class ClientProvidedActiveProfileDbImpl(
    private val persistence: ClientProvidedProfilePersistence,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val eventHandler: KeyPairEventHandler,
    private val events: SignInEvents
) : ActiveProfileDb {

    // The client's store keeps profiles only; the active profile's uuid is held here.
    private val activeProfileUuid = MutableStateFlow<String?>(null)

    /**
     * Tracking and the event run before the uuid changes, so both fire even when the same uuid is
     * set again; the state flow drops an equal value, so observers see no repeat.
     */
    override suspend fun setActiveProfile(profile: String) {
        analyticsHandler.track(SignInAnalyticConstants.ClientProvidedActiveProfile.Action.setActiveProfile(profile))
        eventHandler.handle(events.eventFor(profile))

        activeProfileUuid.value = profile
    }

    /**
     * Returns the state flow itself, which starts at null and gives its current uuid to each new
     * collector.
     */
    override fun observeActiveProfileUuid(): Flow<String?> {
        return activeProfileUuid
    }

    override suspend fun setActiveProfile(rememberMe: Boolean) {
        analyticsHandler.track(SignInAnalyticConstants.ClientProvidedActiveProfile.Action.forRememberMe(rememberMe))
        eventHandler.handle(events.rememberMeEvent(rememberMe))

        // Remember-me is a field of the client's stored profile: the active one is saved with it.
        val uuid = activeProfileUuid.value ?: return
        // Takes one snapshot of the stored profiles and saves a copy of the one whose uuid
        // matches; when none matches, nothing is saved.
        persistence.observeProfiles().first().firstOrNull { it.uuidValue() == uuid }
            ?.let { persistence.saveProfileData(it.copy(rememberMe = rememberMe)) }
    }
}
