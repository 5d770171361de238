/*
 * Drives an add-or-edit email screen as a reducer over an immutable State. Each intention logs a
 * key-pair analytics event and returns a new State copy. Slow work runs in coroutines launched on
 * the injected scope, and its results come back through dispatch or navigation. In edit mode, the
 * initial intention starts a fetch of the cached email, which returns as an UpdateEmailText
 * intention. A submit with a valid email saves it and navigates back; an invalid one sets the
 * alert flag that exposes the error fields.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingKeyPairEvents
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.fixup.autolinking.validator.EmailValidator
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class delegates CoroutineScope to the same scope it passes to the base class, so launch in
 * the helpers runs there.
 */
internal class EditEmailViewModel(
    initialState: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val analyticsHandler: AutolinkingOneTagAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val screenCoordinator: AutolinkingScreenCoordinator,
    private val contactPointsRepository: ContactPointsRepository,
) : StateFlowViewModelWithSideEffectsImpl<EditEmailViewModel.State, EditEmailViewModel.Intention, Unit>(
    scope,
    EditEmailViewModel::class,
    logger,
    initialState
), CoroutineScope by scope {

    /**
     * The reducer returns synchronously, so any repository work is only launched here and
     * re-enters later as a new intention.
     */
    override fun reduce(currentState: State, intention: Intention): State {
        return when (intention) {
            is Intention.Initial -> {
                if (intention.isEdit) {
                    keyPairEventHandler.handle(AutolinkingKeyPairEvents.EditEmail.Edit.screenLoaded())
                    // The State returned below still holds the previous text; the fetched email
                    // arrives afterwards as a separate UpdateEmailText.
                    getCachedEmail()
                } else {
                    keyPairEventHandler.handle(AutolinkingKeyPairEvents.EditEmail.Add.screenLoaded())
                }
                currentState.copy(isEdit = intention.isEdit)
            }
            Intention.BackButtonClicked -> {
                currentState
            }
            is Intention.SubmitButtonClicked -> {
                if (!intention.isValid) {
                    keyPairEventHandler.handle(
                        AutolinkingKeyPairEvents.EditEmail.Add.submitClicked(
                            currentState.isEmailValid
                        )
                    )
                } else {
                    keyPairEventHandler.handle(
                        AutolinkingKeyPairEvents.EditEmail.Edit.submitClicked(
                            currentState.isEmailValid
                        )
                    )
                }
                // Validity comes from the State's derived property, computed from emailText when
                // that copy was made.
                if (currentState.isEmailValid) {
                    updateCachedEmail(currentState.emailText, intention.isValid)
                    // Clearing the alert hides the errors while the launched save runs; navigation
                    // back happens only inside that coroutine.
                    currentState.copy(showAlert = false)
                } else {
                    currentState.copy(showAlert = true)
                }
            }
            is Intention.UpdateEmailText -> {
                if (currentState.isEdit) {
                    keyPairEventHandler.handle(AutolinkingKeyPairEvents.EditEmail.Edit.emailChanged())
                } else {
                    keyPairEventHandler.handle(AutolinkingKeyPairEvents.EditEmail.Add.emailChanged())
                }
                // showAlert is carried over, so after a failed submit the errors are recomputed
                // against each new text as the user types.
                currentState.copy(emailText = intention.text)
            }
        }
    }

    /**
     * The calls run in order inside one coroutine, so if the repository update throws,
     * navigateBack is never reached.
     */
    private fun updateCachedEmail(email: String, isEdit: Boolean) = launch {
        contactPointsRepository.updateCachedEmail(email, isEdit)
        screenCoordinator.navigateBack()
    }

    private fun getCachedEmail() = launch {
        dispatch(Intention.UpdateEmailText(contactPointsRepository.fetchCachedData().email))
    }

    internal sealed class Intention {
        data class Initial(val isEdit: Boolean) : Intention()
        data class UpdateEmailText(val text: String) : Intention()
        data class SubmitButtonClicked(val isValid: Boolean) : Intention()
        data object BackButtonClicked : Intention()
    }

    /**
     * The derived values are computed once, when the instance is constructed, and every copy
     * recomputes them. For example, showAlert true with emailText "" gives emptyError true and
     * therefore showError true.
     */
    internal data class State(
        val isEdit: Boolean = true,
        val showLoading: Boolean = false,
        val emailText: String = "",
        // Validation errors are only surfaced after a submit attempt with an invalid email.
        private var showAlert: Boolean = false,
    ) {
        val emptyError = showAlert && emailText.isEmpty()
        val isEmailValid = EmailValidator.isValid(emailText)
        val invalidEmailError = showAlert && !isEmailValid
        val showError = emptyError || invalidEmailError
    }
}
