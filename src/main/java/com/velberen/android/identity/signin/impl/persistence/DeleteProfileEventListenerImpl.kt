/*
 * Forwards each profile-deletion event from the persisted-profile use case to the sign-in deletion
 * use case, passing along the event's profile ID and logging every event.
 */
package com.velberen.android.identity.signin.impl.persistence

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Helper class to handle deleting a profile.
 */
internal class DeleteProfileEventListenerImpl(
    logger: IdentityLogger,
    private val deleteProfileUseCase: DeleteProfileUseCase,
    private val signInDeleteProfileUseCase: SignInDeleteProfileUseCase
) : DeleteProfileEventListener {

    private val logger = logger.classLogger(DeleteProfileEventListenerImpl::class)

    /**
     * Collection runs in the caller's scope until that scope is cancelled, so each call starts
     * another collector and every event is then handled once per call.
     */
    override fun onDeleteProfile(scope: CoroutineScope) {
        deleteProfileUseCase.events.onEach {
            logger.verbose("$it")
            signInDeleteProfileUseCase.deleteProfile(it.profileId)
        }.onStart {
            // Logs once when collection starts, before any event arrives.
            logger.verbose("")
        }.launchIn(scope)
    }

}
