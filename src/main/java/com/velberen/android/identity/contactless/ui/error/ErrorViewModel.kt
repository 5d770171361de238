package com.velberen.android.identity.contactless.ui.error

import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The card-tap error screen's view model (written from its factory and its screen): the screen
 * starts it with the error it shows, passes on the NFC reader's status and its buttons, and the
 * view model answers with what its host or the reader settings are told.
 */
class ErrorViewModel internal constructor(
    state: State,
    scope: CoroutineScope,
    logger: IdentityLogger,
    private val analyticsHandler: ContactlessAnalyticsHandler,
) : IntentionViewModel<ErrorViewModel.Intention, ErrorViewModel.State, ErrorViewModel.SideEffect>(
    state, scope, logger, ErrorViewModel::class,
) {

    /**
     * No intention changes more than one field; button intentions emit a side effect and keep the
     * state.
     */
    override fun reduce(oldState: State, intention: Intention): State =
        when (intention) {
            is Intention.Initialize -> oldState.copy(errorType = intention.errorType)
            is Intention.OnNfcStatusChanged -> oldState.copy(isNfcEnabled = intention.status.isEnabled)
            // Back and close are treated alike: both tell the host of a close.
            Intention.OnBackPressed, Intention.OnCloseClick -> {
                SideEffect.NotifyCloseClick.emitEffect()
                oldState
            }
            // With the reader turned off, the screen's button asks for it to be turned on first.
            Intention.OnOkClick -> {
                (if (oldState.isNfcEnabled) SideEffect.NotifyPrimaryClick else SideEffect.RequestEnableNfc).emitEffect()
                oldState
            }
            // Try again only notifies the host and doesn't look at the reader's state.
            Intention.OnTryAgainClick -> {
                SideEffect.NotifySecondaryClick.emitEffect()
                oldState
            }
        }

    /** The screen's error views. */
    enum class ErrorType {
        ERROR,
        ALTERNATE_TITLE_ERROR,
        ALTERNATE_ILLUSTRATION_ERROR,
        ERROR_WITH_DEFAULT_DESCRIPTION,
        SECONDARY_ACTION_ERROR,
    }

    /**
     * isNfcEnabled starts true, so before the first status report OK goes straight to the primary
     * action.
     */
    data class State(val errorType: ErrorType? = null, val isNfcEnabled: Boolean = true)

    sealed class Intention {
        data class Initialize(val errorType: ErrorType) : Intention()
        data class OnNfcStatusChanged(val status: NfcStatusRepo.NfcDeviceState) : Intention()
        object OnBackPressed : Intention()
        object OnCloseClick : Intention()
        object OnOkClick : Intention()
        object OnTryAgainClick : Intention()
    }

    sealed class SideEffect {
        object NotifyCloseClick : SideEffect()
        object NotifyPrimaryClick : SideEffect()
        object NotifySecondaryClick : SideEffect()
        object RequestEnableNfc : SideEffect()
    }
}
