/*
 * Drives the add or edit phone number screen as a reducer that turns each user intention into a
 * new State and sends a key-pair analytics event for it. Most branches choose the Edit or Add
 * event from the state's is_edit_mode flag. Repository work runs in coroutines on the injected
 * scope: a cached number comes back through dispatch as a GetCachedPhoneSuccess intention, and a
 * finished save or delete navigates to the previous screen. reducePhoneNumberError validates the
 * number both on each edit and on save.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingKeyPairEvents
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to the constructor's scope makes every bare launch below run there, so
 * cancelling that scope stops pending loads, saves and deletes.
 */
class EditPhoneViewModel(
    coroutineScope: CoroutineScope,
    private val analyticsHandler: AutolinkingOneTagAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val screenCoordinator: AutolinkingScreenCoordinator,
    private val contactPointsRepository: ContactPointsRepository,
) : StateFlowViewModelWithSideEffectsImpl<EditPhoneViewModel.Intention, State, Unit>(),
    CoroutineScope by coroutineScope {

    private val phoneNumbers = mutableListOf<String?>()

    /**
     * Returns the next state at once; any launched work finishes later and reaches the state only
     * through dispatch.
     */
    private fun reduce(state: State, intention: Intention): State {
        // The Add or Edit choice comes from the current state, not from the intention, so every
        // branch below reads the same flag.
        val isEditMode = state.is_edit_mode
        return when (intention) {
            is Intention.Initial -> {
                // This branch chooses the page-view event from the intention's is_enabled flag
                // instead of isEditMode.
                if (intention.is_enabled) {
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.pageViewed())
                } else {
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.pageViewed())
                }

                //Retrieve cached object for PhoneNumber now
                launch {
                    val cachedObjects = contactPointsRepository.load()
                    // The lookup is keyed by phone type; with no entry nothing is dispatched and
                    // the blank number set below stays.
                    cachedObjects.auth_token.get(intention.phoneType)?.let {
                        dispatch(Intention.GetCachedPhoneSuccess(it))
                    }
                }
                // Returned before the launched load completes, so the screen first shows an empty
                // number of the requested type, which a cached value then replaces.
                state.copy(
                    isLoading = false,
                    phoneNumber = PhoneNumber(
                        tcpaConsent = null,
                        number = "",
                        phoneType = intention.phoneType,
                        isPrimary = false
                    ),
                    isEnabled = intention.is_enabled
                )
            }

            is Intention.OnPhoneChanged -> {
                if (!isEditMode)
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.phoneNumberChanged())
                else
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.phoneNumberChanged())
                val phoneNumber = state.phoneNumber.copy(number = intention.number)
                // Validation runs on every keystroke, but the flag below can only stay on, never
                // turn on; only SaveNumberClicked sets it.
                val error = reducePhoneNumberError(phoneNumber)
                state.copy(
                    error = error,
                    phoneNumber = phoneNumber,
                    // Errors stay visible only while the number is still invalid
                    showPhoneNumberError = state.showPhoneNumberError && error != null
                )
            }
            is Intention.HasTcpaConsent -> {
                if (isEditMode)
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.tcpaConsentChanged(intention.consent))
                else
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.tcpaConsentChanged(intention.consent))
                // With consent true, isConsentChecked becomes true and isConsentEnabled false, so
                // checking the box also disables it.
                state.copy(
                    phoneNumber = state.phoneNumber.copy(tcpaConsent = intention.consent),
                    showTcpaConsentError = false,
                    isConsentChecked = intention.consent,
                    isConsentEnabled = !intention.consent
                )
            }
            Intention.SaveNumberClicked -> {
                val numberErrors = reducePhoneNumberError(state.phoneNumber)
                // True only when no consent choice has been made; an explicit false still counts
                // as a choice.
                val hasTcpaConsent =
                    state.phoneNumber.tcpaConsent == null
                // For example, a valid number with tcpaConsent false gives isSaveEnabled true,
                // while the same number with tcpaConsent null gives false.
                val isSaveEnabled =
                    !(numberErrors != null || hasTcpaConsent)
                if (isEditMode)
                    keyPairEventHandler.sendEvent(
                        AutolinkingKeyPairEvents.EditPhone.Edit.saveNumberClicked(
                            isSaveEnabled
                        )
                    )
                else
                    keyPairEventHandler.sendEvent(
                        AutolinkingKeyPairEvents.EditPhone.Add.saveNumberClicked(
                            isSaveEnabled
                        )
                    )

                if (isSaveEnabled) {
                    // The save uses the state captured at the click; the success event and
                    // navigation run only after updatePhoneNumber returns, so if it throws they
                    // are skipped.
                    launch {
                        contactPointsRepository.updatePhoneNumber(state.phoneNumber)
                        if (isEditMode) {
                            keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.actionSuccess())
                        } else {
                            keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.saveSuccess())
                        }
                        screenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.Previous)
                    }
                }
                // Errors are shown only after a save attempt: a null consent sets
                // showTcpaConsentError, and an invalid number sets showPhoneNumberError.
                state.copy(
                    error = numberErrors,
                    showTcpaConsentError = hasTcpaConsent,
                    showPhoneNumberError = numberErrors != null
                )
            }
            is Intention.IsPrimaryCheckChanged -> {
                if (isEditMode)
                    keyPairEventHandler.sendEvent(
                        AutolinkingKeyPairEvents.EditPhone.Edit.primaryCheckChanged(
                            intention.isPrimary
                        )
                    )
                else keyPairEventHandler.sendEvent(
                    AutolinkingKeyPairEvents.EditPhone.Add.primaryCheckChanged(
                        intention.isPrimary
                    )
                )

                // Only the primary flag changes; the number, type and consent are kept.
                val copiedPhoneNumber = state.phoneNumber!!.copy(isPrimary = intention.isPrimary)
                state.copy(phoneNumber = copiedPhoneNumber)
            }
            Intention.DeletePhoneClicked -> {
                if (isEditMode) {
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.deletePhoneClicked())
                } else {
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.deletePhoneClicked())
                }
                // Only opens the confirmation dialog; nothing is removed until ConfirmDelete.
                state.copy(
                    isDeleteDialogShown = true,
                )
            }
            Intention.DismissDeleteDialog -> {
                // Always sends the Edit variant, whatever isEditMode holds.
                keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.deleteDialogDismissed())
                state.copy(
                    isDeleteDialogShown = false,
                )
            }
            Intention.ConfirmDelete -> {
                keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.deleteConfirmed())
                launch {
                    // Removes the entry for the current phone type, not a specific number, then
                    // reports success and leaves the screen.
                    contactPointsRepository.clearPhoneType(state.phoneNumber.phoneType)
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.actionSuccess())
                    screenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.Previous)
                }
                // The state is returned unchanged, so isDeleteDialogShown stays true until the
                // screen navigates away.
                state
            }
            is Intention.GetCachedPhoneSuccess -> {
                if (isEditMode)
                    keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Edit.cachedPhoneLoaded())
                else keyPairEventHandler.sendEvent(AutolinkingKeyPairEvents.EditPhone.Add.cachedPhoneLoaded())
                // A cached number that is already primary gives isPrimaryAllowed false; a
                // non-primary one gives true.
                state.copy(
                    phoneNumber = intention.phoneNumber,
                    isPrimaryAllowed = !intention.phoneNumber.isPrimary
                )
            }
        }
    }
}
