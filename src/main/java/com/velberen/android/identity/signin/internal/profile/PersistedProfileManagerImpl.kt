/*
 * Stores sign-in profiles behind one actor coroutine that takes requests from an unbounded channel
 * and handles them one at a time. Each public suspend method wraps its arguments in an Intention,
 * sends it, and usually awaits the CompletableDeferred that the actor completes. Delete and
 * ClearActiveProfile carry no deferred, so their callers return as soon as the request is queued.
 * Profile rows are read from PersistedProfileDatabase by taking the first emission of its observe
 * flows, and the active profile id is kept in ActiveProfileDb. The observe methods read the
 * database flows directly, outside the actor.
 */
package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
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
    private val classLogger = log.classLogger(PersistedProfileManagerImpl::class)
    private val labelLogger = log.labelLogger(PersistedProfileManagerImpl::class)

    /**
     * Set by doUpsert to each saved profile and reset to null by ClearActiveProfile. It therefore
     * follows the last upsert, not the id stored in ActiveProfileDb.
     */
    private val activeProfileState = MutableStateFlow<PersistedProfile?>(null)
    val activeProfileFlow = activeProfileState.asStateFlow()

    /**
     * Fetched once at construction and shared by observeProfiles, canSwitchFlow and the GetAll
     * handler.
     */
    private val profilesFlow = database.observeAllProfiles()

    // Switching is possible once more than one profile is stored
    private val canSwitchFlow: Flow<Boolean> = observeProfiles()
        .mapLatest { profiles -> profiles.size > 1 }
        .distinctUntilChanged()

    /**
     * One subclass for each request the actor handles. The default CompletableDeferred is created
     * per instance, so every send gets its own result slot.
     */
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

        // Has no deferred, so the sender cannot wait until the clear has run.
        data class ClearActiveProfile(
            val clear: Boolean,
        ) : Intention()

        class Delete(
            val profileId: String,
        ) : Intention()
    }

    /**
     * With UNLIMITED capacity, send never suspends for buffer space. Intentions run in the order
     * they were sent, so a write finishes before any later read starts. The actor is launched in
     * the delegated scope and lives as long as that scope.
     */
    private val intentions = actor<Intention>(capacity = Channel.UNLIMITED) {
        for (intention in channel) {
            labelLogger.log(intention)
            when (intention) {
                is Intention.Upsert -> {
                    intention.deferred.complete(doUpsert(intention.profile))
                }

                is Intention.FindByUuid -> {
                    // first() takes the flow's current value. A null emission completes the
                    // deferred with null, which callers read as not found.
                    intention.deferred.complete(database.observeProfile(intention.uuid).first())
                }

                is Intention.FindByLegacyProfileIdHash -> {
                    intention.deferred.complete(database.observeProfileByAlias(intention.hash).first())
                }

                is Intention.FindByProfileIdHash -> {
                    intention.deferred.complete(database.observeProfileById(intention.profileId).first())
                }

                is Intention.Delete -> {
                    database.deleteProfile(intention.profileId)
                }

                is Intention.GetAll -> {
                    intention.deferred.complete(profilesFlow.first())
                }

                is Intention.GetActiveProfile -> {
                    // Reads the current active uuid first. A null uuid yields null without
                    // querying the profile table; otherwise the profile is looked up by that uuid.
                    val activeProfile = activeProfileDb.observeActiveProfileUuid().first()?.let { profileId ->
                        database.observeProfile(profileId).first()
                    }
                    classLogger.debug("$activeProfile")
                    intention.deferred.complete(activeProfile)
                }

                is Intention.SetActiveProfile -> {
                    activeProfileDb.setActiveProfile(intention.profileId)
                    intention.deferred.complete(Unit)
                }

                is Intention.ClearActiveProfile -> {
                    // clearAllProfiles sends true, so false is passed to the Boolean overload. The
                    // state flow is reset whatever the flag is.
                    activeProfileDb.setActiveProfile(!intention.clear)
                    activeProfileState.value = null
                }
            }
        }
    }

    /**
     * Runs only inside the actor. The state flow receives the profile that saveProfile returns,
     * not the argument.
     */
    private suspend fun doUpsert(profile: PersistedProfile): PersistedProfile {
        val saved = database.saveProfile(profile)
        activeProfileState.value = saved
        return saved
    }

    override fun observeProfiles(): Flow<List<PersistedProfile>> {
        return profilesFlow
    }

    /**
     * Emits true only while more than one profile is stored. For list sizes 1, 2, 3 it emits
     * false, then true; the second true is dropped by distinctUntilChanged.
     */
    fun observeCanSwitchProfile(): Flow<Boolean> {
        return canSwitchFlow
    }

    /**
     * flatMapLatest cancels the lookup for the old id whenever the active id changes. A null id
     * maps to a flow that emits a single null, and filterNotNull drops it. Subscribers therefore
     * see nothing while no profile is active or while the stored profile is missing.
     */
    override fun observeActiveProfile(): Flow<PersistedProfile> {
        return activeProfileDb
            .observeActiveProfileUuid()
            .flatMapLatest { activeProfileId ->
                val profile = activeProfileId?.let { profileId ->
                    database.observeProfile(profileId)
                } ?: flow<PersistedProfile?> {
                    emit(null)
                }
                profile
            }
            .filterNotNull()
    }

    /**
     * Emits only when reEnrollmentRequired differs from the previous active profile's value.
     */
    override fun observeBiometricReEnrollmentNeeded(): Flow<Boolean> =
        observeActiveProfile().map { profile -> profile.reEnrollmentRequired }.distinctUntilChanged()

    /**
     * The existing profile is fetched in its own actor trip, then the key check runs here, and
     * only then is the upsert queued. Another intention can run between these two trips. Examples:
     * stored key a and new key b fire the event; a null new key fires nothing; no stored profile
     * with a non-null key gives sameKey false, so the event fires.
     */
    override suspend fun updateProfile(profile: PersistedProfile): PersistedProfile {
        val existingProfile = getProfile(profile.uuid)
        val sameKey = profile.keyId == existingProfile?.keyId
        // Signal only when the stored key changes
        if (null != profile.keyId && !sameKey) {
            keyPairEventHandler.handle(signInEvents.keyChangeEvent())
        }
        val intention = Intention.Upsert(profile)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun createProfile(
        appId: String,
        keyId: String,
        isDefaultAppProfile: Boolean,
        accountAlias: String,
        timestamp: Long,
        authenticationMethod: AuthenticationMethod,
    ): PersistedProfile {
        // The constructor receives, in order: the hash of appId, the raw keyId, the legacy hash
        // (null when legacyProfileSupport is null), the hash of keyId, the method and the default
        // flag.
        val intention = Intention.Upsert(
            profile = PersistedProfile(
                profileUtils.hash(appId),
                keyId,
                legacyProfileSupport?.legacyProfileIdHash(),
                profileUtils.hash(keyId),
                authenticationMethod,
                isDefaultAppProfile,
            ),
        )
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun findProfile(
        profileIdHash: String
    ): PersistedProfile? {
        val intention = Intention.FindByProfileIdHash(profileIdHash)
        intentions.send(intention)
        return intention.deferred.await()
    }

    suspend fun getProfileByLegacyProfileIdHash(
        hash: String
    ): PersistedProfile? {
        val intention = Intention.FindByLegacyProfileIdHash(hash)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getProfile(uuid: String): PersistedProfile? {
        val intention = Intention.FindByUuid(uuid)
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getProfiles(): List<PersistedProfile> {
        val intention = Intention.GetAll()
        intentions.send(intention)
        return intention.deferred.await()
    }

    override suspend fun getActiveProfile(): PersistedProfile? {
        val intention = Intention.GetActiveProfile()
        intentions.send(intention)
        return intention.deferred.await()
    }

    /**
     * Waits until ActiveProfileDb has been written. It leaves activeProfileState unchanged.
     */
    suspend fun setActiveProfile(profileId: String) {
        val intention = Intention.SetActiveProfile(profileId)
        intentions.send(intention)
        intention.deferred.await()
    }

    /**
     * Takes a snapshot of all profiles through the actor and then queues one Delete per uuid. The
     * channel is FIFO, so the actor handles every delete before the clear. With no profiles, only
     * the clear is sent.
     */
    override suspend fun clearAllProfiles() {
        getProfiles().forEach { profile -> deleteProfile(profile.uuid) }
        val command = Intention.ClearActiveProfile(true)
        intentions.send(command)
    }

    /**
     * Throws NoSuchElementException, with the id as its message, when no profile has that uuid.
     */
    override suspend fun loadProfile(id: String): PersistedProfile =
        getProfile(id) ?: throw NoSuchElementException(id)

    /**
     * Deletes every stored profile whose keyId equals the argument. If none match, nothing is
     * sent.
     */
    override suspend fun removeProfile(keyId: String) {
        getProfiles().filter { profile -> profile.keyId == keyId }.forEach { profile -> deleteProfile(profile.uuid) }
    }

    /**
     * Returns once the request is queued. A later request sent from the same coroutine is handled
     * after the delete, so it sees the profile gone.
     */
    override suspend fun deleteProfile(profileId: String) {
        intentions.send(Intention.Delete(profileId = profileId))
    }
}
