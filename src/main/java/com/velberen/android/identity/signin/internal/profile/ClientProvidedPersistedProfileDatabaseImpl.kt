package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class ClientProvidedPersistedProfileDatabaseImpl(
    private val clientProvidedProfilePersistence: ClientProvidedProfilePersistence,
    private val identityAnalyticsHandler: IdentityAnalyticsHandler,
    private val eventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
    logger: IdentityLogger
) : PersistedProfileDatabase {

    private val classLogger: ClassLogger = logger.log(ClientProvidedPersistedProfileDatabaseImpl::class)

    override fun observeProfiles(): Flow<List<PersistedProfile>> =
        observeProfilesAsPersisted()

    override fun observeProfileById(id: String): Flow<PersistedProfile?> =
        with(ProfileFilters) { observeProfilesAsPersisted().filterByUUID(id) }

    override fun observeProfileByUsername(username: String): Flow<PersistedProfile?> =
        with(ProfileFilters) { observeProfilesAsPersisted().filterByUsername(username) }

    override fun observeProfileByKeyAlias(keyAlias: String): Flow<PersistedProfile?> =
        with(ProfileFilters) { observeProfilesAsPersisted().filterByKeyAlias(keyAlias) }

    override suspend fun updateProfile(profile: PersistedProfile): PersistedProfile {
        eventHandler.track(signInEvents.saved)
        identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.saved())
        profile.trackProfile(signInEvents.loggingUuid())

        return clientProvidedProfilePersistence.saveProfileData(profile.toProfile())
            .toPersistedProfile()
            .saveEvent()
    }

    override suspend fun removeProfile(id: String) {
        if (observeProfilesAsPersisted().firstOrNull().isNullOrEmpty()) {
            eventHandler.track(signInEvents.empty)
            identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.empty())
        }
        eventHandler.track(signInEvents.removed)
        identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.removed())
        clientProvidedProfilePersistence.removeAll(id)
    }

    private fun observeProfilesAsPersisted() = clientProvidedProfilePersistence.observeProfiles().map { profile ->
        profile.map {
            it.toPersistedProfile()
        }
    }

    // Reports each group of missing profile fields to the event and analytics handlers.
    private fun PersistedProfile.trackProfile(loggingUuid: String): PersistedProfile {
        if (this.id.isEmpty()) {
            eventHandler.track(signInEvents.getAttributes(loggingUuid))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage(
                loggingUuid))
        }
        if (this.firstName.isNullOrEmpty() || this.lastName.isNullOrEmpty()) {
            eventHandler.track(signInEvents.trackName(loggingUuid, this.lastName.isNullOrEmpty(), this.firstName.isNullOrEmpty()))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackName(loggingUuid,
                this.lastName.isNullOrEmpty(), this.firstName.isNullOrEmpty()))
        }
        if (this.username.isNullOrEmpty() || this.displayName.isNullOrEmpty()) {
            eventHandler.track(signInEvents.trackUsername(loggingUuid, this.displayName.isNullOrEmpty(), this.username.isNullOrEmpty()))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackUsername(loggingUuid,
                this.username.isNullOrEmpty(), this.displayName.isNullOrEmpty()))
        }
        if (this.publicKey.isNullOrEmpty() || this.keyAlias.isNullOrEmpty()) {
            eventHandler.track(signInEvents.trackKeys(loggingUuid, !this.publicKey.isNullOrEmpty(), !this.keyAlias.isNullOrEmpty()))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackKeys(loggingUuid,
                !this.publicKey.isNullOrEmpty(), !this.keyAlias.isNullOrEmpty()))
        }

        return this
    }


    private fun PersistedProfile.saveEvent(): PersistedProfile {
        eventHandler.track(signInEvents.page)
        identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage())

        return this
    }
}
