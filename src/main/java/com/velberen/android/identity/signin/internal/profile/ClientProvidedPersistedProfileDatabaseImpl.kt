/*
 * Adapts a client-supplied profile store to the SDK's PersistedProfileDatabase interface,
 * converting between the client's Profile and the SDK's PersistedProfile in both directions. Every
 * read goes through observeProfilesAsPersisted, which re-maps each list the client flow emits, and
 * the lookups hand that flow to ProfileFilters. saveProfile reports events and analytics, flags
 * missing ids or keys, writes through the client store and returns the converted result.
 * deleteProfile reads one snapshot to report an empty store before asking the client to remove the
 * id. Apart from the logger, no state is held here.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.log
import com.velberen.android.identity.signin.ClientProvidedProfilePersistence
import com.velberen.android.identity.signin.Profile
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

    override fun observeAllProfiles(): Flow<List<PersistedProfile>> =
        observeProfilesAsPersisted()

    override fun observeProfile(id: String): Flow<PersistedProfile?> =
        ProfileFilters.filterByUUID(observeProfilesAsPersisted(), id)

    /**
     * The three lookups differ only in which ProfileFilters function receives the mapped flow and
     * the id.
     */
    override fun observeProfileById(id: String): Flow<PersistedProfile?> =
        ProfileFilters.filterBySha256ProfileIdHash(observeProfilesAsPersisted(), id)

    override fun observeProfileByAlias(id: String): Flow<PersistedProfile?> =
        ProfileFilters.filterByLegacyProfileId(observeProfilesAsPersisted(), id)

    override suspend fun saveProfile(profile: PersistedProfile): PersistedProfile {
        // The saved event and analytics are recorded before the write, so they are reported even
        // if saveProfileData throws.
        eventHandler.handle(signInEvents.saved)
        identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.saved())
        // The returned profile is ignored; this call only reports missing fields, tagged with a
        // fresh value from loggingUuid().
        profile.trackProfile(signInEvents.loggingUuid())

        // The result is built from what the client store returns, not from the input, and the page
        // event fires only once saveProfileData returns.
        return clientProvidedProfilePersistence.saveProfileData(profile.toProfile())
            .toPersistedProfile()
            .saveEvent()
    }

    override suspend fun deleteProfile(id: String) {
        // firstOrNull takes the current snapshot, and both null and an empty list count as empty.
        // Because the check runs before removal, it reports a store that was already empty, not
        // one this call empties.
        if (observeProfilesAsPersisted().firstOrNull().isNullOrEmpty()) {
            eventHandler.handle(signInEvents.empty)
            identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.empty())
        }
        // The removed event and removeAll still run when the store was empty.
        eventHandler.handle(signInEvents.removed)
        identityAnalyticsHandler.track(SignInAnalyticConstants.Persistence.Action.removed())
        clientProvidedProfilePersistence.removeAll(id)
    }

    /**
     * The mapping runs on every emission of the client flow, and the lambda's profile parameter is
     * a whole list.
     */
    private fun observeProfilesAsPersisted(): Flow<List<PersistedProfile>> = clientProvidedProfilePersistence.observeProfiles().map { profile ->
        profile.map {
            it.toPersistedProfile()
        }
    }

    // Reports each group of missing profile fields to the event and analytics handlers.
    private fun PersistedProfile.trackProfile(loggingUuid: String): PersistedProfile {
        // An empty uuid is reported through getAttributes with the logging uuid.
        if (this.uuid.isEmpty()) {
            eventHandler.handle(signInEvents.getAttributes(loggingUuid))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage(
                loggingUuid))
        }
        // The names and username are the client's own fields (Profile keeps them masked); the stored
        // profile holds only its ids and keys, checked here.
        if (this.longLivedCredential.isNullOrEmpty() || this.keyId.isEmpty()) {
            // The two booleans say which key is present. For example, a null credential with keyId
            // "k1" gives trackKeys(loggingUuid, false, true).
            eventHandler.handle(signInEvents.trackKeys(loggingUuid, !this.longLivedCredential.isNullOrEmpty(), this.keyId.isNotEmpty()))
            identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.trackKeys(loggingUuid,
                !this.longLivedCredential.isNullOrEmpty(), this.keyId.isNotEmpty()))
        }

        return this
    }


    private fun PersistedProfile.saveEvent(): PersistedProfile {
        // This step uses the no-argument getPage, unlike the uuid-tagged page in trackProfile.
        eventHandler.handle(signInEvents.page)
        identityAnalyticsHandler.track(SignInAnalyticConstants.ClientProvidedPersistedProfileDatabase.Page.getPage())

        return this
    }

    // The client's profile as the SDK stores it: its ids (the key id in the encrypted-username slot,
    // as the SDK's own table keeps it), sign-in method and credentials.
    private fun Profile.toPersistedProfile(): PersistedProfile = PersistedProfile(
        uuid = uuidValue(),
        keyId = encryptedUsernameValue().orEmpty(),
        legacyProfileId = legacyProfileIdHashValue(),
        sha256ProfileIdHash = sha256ProfileIdHashValue(),
        authMethod = preferredAuthenticationMethodValue(),
        quickSignInEnabled = rememberMeValue(),
        reEnrollmentRequired = biometricReEnrollment(),
        fingerprintData = encryptedLongLivedTokenValue(),
        longLivedCredential = encryptedLongLivedCredentialValue(),
    )

    // The stored profile handed to the client, as AuthenticatedSessionRepoImpl builds it, with its key id.
    private fun PersistedProfile.toProfile(): Profile = Profile(
        uuid,
        sha256ProfileIdHash,
        legacyProfileId,
        authMethod,
        quickSignInEnabled,
        reEnrollmentRequired,
        null,
        keyId,
        null,
        null,
        fingerprintData,
        System.currentTimeMillis(),
        false,
        longLivedCredential
    )
}
