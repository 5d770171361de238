package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.LegacyProfileSupport
import com.velberen.android.identity.signin.impl.internal.analytics.SignInEvents

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Implementation of [PersistedProfileManager] using an actor pattern.
 * All profile operations are serialized through a single actor.
 */
@OptIn(ObsoleteCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class PersistedProfileManagerImpl(
    log: IdentityLogger,
    private val scope: CoroutineScope,
    private val legacyProfileSupport: LegacyProfileSupport?,
    private val database: PersistedProfileDatabase,
    private val activeProfileDb: ActiveProfileDb,
    private val profileUtils: ProfileUtils,
    private val errorHandler: ErrorHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val signInEvents: SignInEvents,
) : PersistedProfileManager, CoroutineScope by scope {
    private val classLogger =
        com.velberen.android.identity.logging.extensions.ClassLogger(PersistedProfileManagerImpl::class)
    private val labelLogger =
        com.velberen.android.identity.logging.extensions.LabelLogger(PersistedProfileManagerImpl::class)

    private val activeProfileState = MutableStateFlow<PersistedProfile?>(null)
    val activeProfileFlow = activeProfileState.asStateFlow()

    private val profilesFlow = database.getProfilesFlow()

    // Switching is possible once more than one profile is stored
    private val canSwitchFlow: Flow<Boolean> = observeProfiles()
        .mapLatest { profiles -> profiles.size > 1 }
        .distinctUntilChanged()

    sealed class Intention {
        class Upsert(
            val profile: PersistedProfile,
            val deferred: CompletableDeferred<PersistedProfile> = CompletableDeferred(),
        ) : Intention()

        class FindByUuid(
            val uuid: String,
            val deferred: CompletableDeferred<PersistedProfile?> = CompletableDeferred(),
        ) : Intention()

        class FindByProfileIdHash(
            val profileId: String,
            val deferred: CompletableDeferred<PersistedProfile?> = CompletableDeferred(),
        ) : Intention()

        class FindByLegacyProfileIdHash(
            val hash: String,
            val deferred: CompletableDeferred<PersistedProfile?> = CompletableDeferred(),
        ) : Intention()

        class GetAll(
            val deferred: CompletableDeferred<List<PersistedProfile>> = CompletableDeferred(),
        ) : Intention()

        class GetActiveProfile(
            val deferred: CompletableDeferred<PersistedProfile?> = CompletableDeferred(),
        ) : Intention()

        class SetActiveProfile(
            val profileId: String,
            val deferred: CompletableDeferred<Unit> = CompletableDeferred(),
        ) : Intention()

        data class ClearActiveProfile(
            val clear: Boolean,
        ) : Intention()

        class Delete(
            val profileId: String,
        ) : Intention()
    }

    private val intentions = actor<Intention>(capacity = Channel.UNLIMITED) {
        for (intention in channel) {
            labelLogger.log()
            when (intention) {
                is Intention.Upsert -> {
                    intention.deferred.complete(doUpsert(intention.profile))
                }

                is Intention.FindByUuid -> {
                    intention.deferred.complete(database.findByUuid(intention.uuid).first())
                }

                is Intention.FindByLegacyProfileIdHash -> {
                    intention.deferred.complete(database.findByLegacyProfileIdHash(intention.hash).first())
                }

                is Intention.FindByProfileIdHash -> {
                    intention.deferred.complete(database.findByProfileIdHash(intention.profileId).first())
                }

                is Intention.Delete -> {
                    database.delete(intention.profileId)
                }

                is Intention.GetAll -> {
                    intention.deferred.complete(database.getProfilesFlow().first())
                }

                is Intention.GetActiveProfile -> {
                    val activeProfile = activeProfileDb.observeActiveProfileId().first()?.let { profileId ->
                        database.findByUuid(profileId).first()
                    }
                    classLogger.d("$activeProfile")
                    intention.deferred.complete(activeProfile)
                }

                is Intention.SetActiveProfile -> {
                    activeProfileDb.setActiveProfileId(intention.profileId)
                    intention.deferred.complete(Unit)
                }

                is Intention.ClearActiveProfile -> {
                    activeProfileDb.clearActiveProfileId(intention.clear)
                }
            }
        }
    }

    private suspend fun doUpsert(profile: PersistedProfile): PersistedProfile {
        val saved = database.upsert(profile)
        activeProfileState.value = saved
        return saved
    }

    override fun observeProfiles(): Flow<List<PersistedProfile>> {
        return profilesFlow
    }

    override fun observeCanSwitchProfile(): Flow<Boolean> {
        return canSwitchFlow
    }

    override fun observeActiveProfile(): Flow<PersistedProfile?> {
        return activeProfileDb
            .observeActiveProfileId()
            .flatMapLatest { activeProfileId ->
                val profile = activeProfileId?.let { profileId ->
                    database.findByUuid(profileId)
                } ?: flow {
                    emit(null)
                }
                profile
            }
    }

    override suspend fun upsertProfile(profile: PersistedProfile): PersistedProfile? {
        val existingProfile = getProfileByUuid(profile.uuid)
        val sameKey = profile.keyId == existingProfile?.keyId
        // Signal only when the stored key changes
        if (null != profile.keyId && !sameKey) {
            keyPairEventHandler.publish(
                event = signInEvents.keyChangeEvent()
            )
        }
        val intention = Intention.Upsert(profile)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun createNewProfile(
        userId: String,
        profileId: String,
        isLockScreenActive: Boolean,
        enrolledDate: String,
        enrollmentVersion: Long,
        authenticationMethod: AuthenticationMethod,
    ): PersistedProfile {
        val intention = Intention.Upsert(
            profile = PersistedProfile.create(
                profileUtils.uuidFor(userId),
                legacyProfileSupport?.legacyProfileIdHash(),
                authenticationMethod,
                isLockScreenActive,
                false,
                profileId,
                enrolledDate,
                null,
                null,
                null,
                enrollmentVersion,
                false,
                null,
            ),
        )
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getProfileByProfileIdHash(
        profileIdHash: String
    ): PersistedProfile? {
        val intention = Intention.FindByProfileIdHash(profileIdHash)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getProfileByLegacyProfileIdHash(
        hash: String
    ): PersistedProfile? {
        val intention = Intention.FindByLegacyProfileIdHash(hash)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getProfileByUuid(uuid: String): PersistedProfile? {
        val intention = Intention.FindByUuid(uuid)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getAllProfiles(): List<PersistedProfile> {
        val intention = Intention.GetAll()
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getActiveProfile(): PersistedProfile? {
        val intention = Intention.GetActiveProfile()
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun setActiveProfile(profileId: String) {
        val intention = Intention.SetActiveProfile(profileId)
        intentions.send(intention)
        intention.deferred.await()
    }

    override suspend fun clearActiveProfile() {
        val command = Intention.ClearActiveProfile(true)
        intentions.send(command)
    }

    override suspend fun deleteProfile(profileId: String) {
        intentions.send(Intention.Delete(profileId = profileId))
    }
}
