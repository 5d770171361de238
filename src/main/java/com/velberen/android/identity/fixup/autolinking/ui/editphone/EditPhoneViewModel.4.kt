/*
 * Holds the edit-phone screen as one State value and emits EditPhoneSideEffect values through the
 * generic base view model. Delegating CoroutineScope to the injected scope lets coroutines started
 * from the view model run in, and be cancelled with, that scope. The coordinator is nullable, so
 * anything using it must handle its absence.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope

// View model of the edit-phone screen: the phone number error types and the
// immutable State of the screen.
class EditPhoneViewModel(
    private val coroutineScope: CoroutineScope,
    private val scopes: AutolinkingScreenCoordinator?,
    private val autolinkingTaggingHandler: AutolinkingOneTagAnalyticsHandler,
    private val eventBusHandler: KeyPairEventHandler,
    private val contactPointsRepository: ContactPointsRepository,
) : StateFlowViewModelWithSideEffectsImpl<EditPhoneViewModel.State, EditPhoneSideEffect>(), CoroutineScope by coroutineScope {

    /**
     * Defaults describe the first frame: loading shown, edit mode on, and a blank number of
     * UNKNOWN type. Being a data class, it is changed by copy().
     */
    data class State(
        val showLoading: Boolean = true,
        val phoneNumber: PhoneNumber = PhoneNumber(null, "", PhoneType.UNKNOWN, false),
        val isEditMode: Boolean = true,
        val phoneNumberError: PhoneNumberError? = null,
        val allowPrimaryNumberToggle: Boolean = true,
        val showTcpaError: Boolean = false,
        val showPhoneNumberError: Boolean = false,
        val showDeleteNumberDialog: Boolean = false,
        val announceTcpaDisclaimer: Boolean = false,
        val announceTcpaFalseDisclaimer: Boolean = false,
    )

    /**
     * Sealed, so a when over it needs no else branch. Null in State means no error.
     * showPhoneNumberError is a separate flag, so an error can be stored while hidden.
     */
    sealed class PhoneNumberError {
        object PhoneNumberInvalid : PhoneNumberError()
        object PhoneNumberEmpty : PhoneNumberError()
        /**
         * Each case is a stateless object, so checks can use is or == without allocating
         * instances.
         */
        object PhoneNumberLength : PhoneNumberError()
    }
}
