package com.velberen.android.identity.signin.impl.persistence

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.channels.Channel

/**
 * Deletes the sign-in profiles stored for a profile id (the client's delete-profile event): each
 * stored profile kept under that id (its key id) or uuid is removed, and the graph's profile
 * channel is told when one was. The result is the number of profiles removed.
 */
internal class SignInDeleteProfileUseCaseImpl(
    logger: IdentityLogger,
    private val persistedProfileManager: PersistedProfileManager,
    private val profileDeletedChannel: Channel<Boolean>,
) : SignInDeleteProfileUseCase {

    private val logger = logger.classLogger(SignInDeleteProfileUseCaseImpl::class)

    /**
     * runCatching turns a failure in reading or deleting into a failed Result. Profiles already
     * deleted before the failure stay deleted.
     */
    override suspend fun deleteProfile(profileId: String): Result<Int> = runCatching {
        val profiles = persistedProfileManager.getProfiles()
            .filter { profile -> profile.keyId == profileId || profile.uuid == profileId }
        profiles.forEach { profile -> persistedProfileManager.deleteProfile(profile.uuid) }
        logger.verbose(profileId, profiles.size)
        // If nothing matches, nothing is sent and the result is still a success of 0.
        if (profiles.isNotEmpty()) {
            // trySend never suspends. If the channel cannot take the value now, the notice is
            // dropped.
            profileDeletedChannel.trySend(true)
        }
        profiles.size
    }
}
