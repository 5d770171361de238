/*
 * Applies an email change by resolving three collaborators through EditEmailViewModel.lookup on
 * the same view model. It then updates the cached email, tracks an add or edit event and navigates
 * back, one after another. Each step starts only after the previous one returns.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingKeyPairEvents
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the values for one email change; isEdit decides which analytics event is tracked.
 */
internal class UpdateCachedEmailLambda(
    private val model: EditEmailViewModel,
    private val email: String,
    private val isEdit: Boolean,
) {

    // Caches the new email, reports an add/edit event, then returns to the previous screen.
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Each lookup result is cast to the interface it must implement; a failed cast throws
        // ClassCastException, and the later steps do not run.
        EditEmailViewModel.lookup(arrayOf(model), 9349587, -9349583, System.currentTimeMillis().toInt()).let {
            with((it as ContactPointsRepository)) {
                updateEmail(email)
            }
        }
        EditEmailViewModel.lookup(arrayOf(model), -1009951885, 1009951891, System.currentTimeMillis().toInt()).let {
            with((it as KeyPairEventHandler)) {
                // When isEdit is true this tracks EditEmail.Edit; when it is false it tracks
                // EditEmail.Add.
                track(if (isEdit) AutolinkingKeyPairEvents.EditEmail.Edit.toEvent() else AutolinkingKeyPairEvents.EditEmail.Add.toEvent())
            }
        }
        // Navigation runs last, so the screen is left only after the email update and the tracking
        // have returned.
        EditEmailViewModel.lookup(arrayOf(model), -103662175, 103662180, System.currentTimeMillis().toInt()).let {
            with((it as AutolinkingScreenCoordinator)) {
                navigate(AutolinkingScreenCoordinator.Screen.Previous)
            }
        }
    }
}
