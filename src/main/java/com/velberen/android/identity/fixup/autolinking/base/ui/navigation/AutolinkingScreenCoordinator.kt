package com.velberen.android.identity.fixup.autolinking.base.ui.navigation

import com.velberen.android.identity.fixup.autolinking.AutolinkingFixUpResultDeliverer
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Directs the auto-linking screens (written from its callers): the view models name the screen to
 * go to, the main activity navigates to each action this emits, and the end of the flow hands the
 * fix-up's result to its caller and clears the flow's cache.
 */
class AutolinkingScreenCoordinator(
    private val scope: CoroutineScope,
    logger: IdentityLogger,
    private val autolinkingCacheRepository: AutolinkingCacheRepository,
    private val fixUpResultDeliverer: AutolinkingFixUpResultDeliverer,
) {

    /** The places of the auto-linking flow that the view models go to. */
    sealed class Screen {
        object ContactInfo : Screen()
        object EditPhone : Screen()
        object EditEmail : Screen()
        /** Back to the contact details from an edit screen. */
        object Previous : Screen()
        /** The flow ends with [result]. */
        data class Finish(val result: FixUpResult) : Screen()
    }

    private val classLogger = logger.classLogger(AutolinkingScreenCoordinator::class)
    private val actions = MutableSharedFlow<Int>()

    /** The navigation actions (ids of the auto-linking navigation graph) to take, one by one. */
    fun flow(): Flow<Int> = actions

    fun navigate(screen: Screen) {
        classLogger.info("Directing to %s", screen)
        val action = when (screen) {
            Screen.ContactInfo -> R.id.autolinking_action_contact_info
            Screen.EditPhone -> R.id.autolinking_action_edit_phone
            Screen.EditEmail -> R.id.autolinking_action_edit_email
            Screen.Previous -> R.id.autolinking_action_back
            is Screen.Finish -> {
                fixUpResultDeliverer.show(screen.result)
                autolinkingCacheRepository.reset()
                return
            }
        }
        scope.launch { actions.emit(action) }
    }

    /** After a phone number is saved, the flow goes on with the contact details. */
    fun navigateToNextScreen() = navigate(Screen.Previous)

    fun navigateBack() = navigate(Screen.Previous)
}
