package com.velberen.android.identity.fixup.autolinking.base.ui.navigation

import com.velberen.android.identity.fixup.autolinking.AutolinkingFixUpResultDeliverer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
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
        /** The phone of [phoneType]: edited when the customer has one, else added. */
        data class EditPhone(val isEditMode: Boolean, val phoneType: PhoneType) : Screen()
        /** The customer's e-mail: edited when there is one, else added. */
        data class EditEmail(val isEditMode: Boolean) : Screen()
        /** Back to the contact details from an edit screen. */
        object Previous : Screen()
        /** The flow ends with [result]. */
        data class Finish(val result: FixUpResult) : Screen()
    }

    private val classLogger = logger.classLogger(AutolinkingScreenCoordinator::class)
    /**
     * No replay and no buffer: with no collector an action is dropped, and otherwise emit suspends
     * until collectors take it.
     */
    private val actions = MutableSharedFlow<NavDirections>()

    /** The navigations (actions of the auto-linking navigation graph, with their screen's arguments) to take, one by one. */
    fun flow(): Flow<NavDirections> = actions

    fun navigate(screen: Screen) {
        classLogger.info("Directing to %s", screen)
        val directions = directions(screen)
        if (directions == null) {
            // Only Finish maps to null directions, so this cast holds.
            val finish = screen as Screen.Finish
            // The result is handed over first, then the flow's cache is cleared.
            fixUpResultDeliverer.show(finish.result)
            autolinkingCacheRepository.reset()
            return
        }
        // navigate itself never suspends; the emit waits in its own coroutine on scope.
        scope.launch { actions.emit(directions) }
    }

    /** The navigation to [screen]; none for the end of the flow. */
    internal fun directions(screen: Screen): NavDirections? = when (screen) {
        Screen.ContactInfo -> ActionOnlyNavDirections(R.id.autolinking_action_contact_info)
        is Screen.EditPhone -> object : NavDirections {
            override val actionId = R.id.autolinking_action_edit_phone
            // A getter, so the arguments bundle is built again on each read.
            override val arguments get() = EditPhoneFragment.arguments(screen.isEditMode, screen.phoneType)
        }
        is Screen.EditEmail -> object : NavDirections {
            override val actionId = R.id.autolinking_action_edit_email
            override val arguments get() = EditEmailFragment.arguments(screen.isEditMode)
        }
        Screen.Previous -> ActionOnlyNavDirections(R.id.autolinking_action_back)
        is Screen.Finish -> null
    }

    /** After a phone number is saved, the flow goes on with the contact details. */
    fun navigateToNextScreen() = navigate(Screen.Previous)

    /**
     * Same as navigateToNextScreen; both go to Previous.
     */
    fun navigateBack() = navigate(Screen.Previous)
}
