package com.velberen.android.identity.fixup.autolinking.ui.contactinfo

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsResult
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The contact details screen of the auto-linking flow (written from its factory and fragment): it
 * shows the customer's e-mail and phone numbers as the flow's cache holds them, opens their edit
 * screens, and sends the confirmed contact points, which ends the fix-up.
 */
internal class ContactInfoViewModel(
    initialState: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    @Suppress("UNUSED") private val analyticsHandler: AutolinkingOneTagAnalyticsHandler,
    @Suppress("UNUSED") private val keyPairEventHandler: KeyPairEventHandler,
    private val screenCoordinator: AutolinkingScreenCoordinator,
    private val contactPointsRepository: ContactPointsRepository,
) : StateFlowViewModelWithSideEffectsImpl<ContactInfoViewModel.State, ContactInfoViewModel.Intention, Unit>(
    scope, ContactInfoViewModel::class, logger, initialState,
) {

    /**
     * ready is false while an update is sent, and becomes true again on load or failure.
     * updateFailed drives the error dialog.
     */
    data class State(
        val ready: Boolean = false,
        val email: String = "",
        val phones: Map<PhoneType, PhoneNumber> = emptyMap(),
        val updateFailed: Boolean = false,
    )

    sealed class Intention {
        object Initial : Intention()
        data class Loaded(val email: String, val phones: Map<PhoneType, PhoneNumber>) : Intention()
        data class EditPhoneClicked(val phoneType: PhoneType) : Intention()
        object EditEmailClicked : Intention()
        object ConfirmClicked : Intention()
        object UpdateFailed : Intention()
        object ErrorDismissed : Intention()
    }

    override fun reduce(state: State, intention: Intention): State = when (intention) {
        Intention.Initial -> {
            // Reading the cache runs outside the reducer. The state comes back unchanged, and
            // Loaded brings the data in later.
            scope.launch {
                val cached = contactPointsRepository.fetchCachedData()
                dispatch(Intention.Loaded(cached.email, cached.phones))
            }
            state
        }
        is Intention.Loaded -> state.copy(ready = true, email = intention.email, phones = intention.phones)
        is Intention.EditPhoneClicked -> state.also {
            // The edit screen is told whether a number of this type already exists, so it can edit
            // instead of add.
            screenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.EditPhone(intention.phoneType in state.phones, intention.phoneType))
        }
        Intention.EditEmailClicked -> state.also {
            // An e-mail counts as present only when it is not empty.
            screenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.EditEmail(state.email.isNotEmpty()))
        }
        Intention.ConfirmClicked -> {
            scope.launch {
                when (contactPointsRepository.updateContacts()) {
                    UpdateContactsResult.Success ->
                        screenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.Finish(FixUpResult.Success()))
                    is UpdateContactsResult.Failure -> dispatch(Intention.UpdateFailed)
                }
            }
            // Clears any earlier error before sending, so a retry from the dialog hides it.
            // Success leaves through navigation without changing state.
            state.copy(ready = false, updateFailed = false)
        }
        // ready goes back to true so the screen is usable while the dialog shows.
        Intention.UpdateFailed -> state.copy(ready = true, updateFailed = true)
        Intention.ErrorDismissed -> state.copy(updateFailed = false)
    }
}
