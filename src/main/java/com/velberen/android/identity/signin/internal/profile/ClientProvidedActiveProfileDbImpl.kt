package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import kotlinx.coroutines.flow.Flow

internal class ClientProvidedActiveProfileDbImpl(
    private val persistence: ClientProvidedProfilePersistence,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val eventHandler: KeyPairEventHandler,
    private val events: SignInEvents
) : ActiveProfileDb {

    override suspend fun setActiveProfile(profile: String?) {
        analyticsHandler.track(SignInAnalyticConstants.ClientProvidedActiveProfile.Action.setActiveProfile(profile))
        eventHandler.publish(events.eventFor(profile))

        persistence.updateActiveProfile()
    }

    override fun observeActiveProfiles(): Flow<String?> {
        return persistence.observeProfiles()
    }

    override suspend fun setRememberMe(rememberMe: Boolean) {
        analyticsHandler.track(SignInAnalyticConstants.ClientProvidedActiveProfile.Action.forRememberMe(rememberMe))
        eventHandler.publish(events.rememberMeEvent(rememberMe))

        persistence.updateRememberMe()
    }
}
