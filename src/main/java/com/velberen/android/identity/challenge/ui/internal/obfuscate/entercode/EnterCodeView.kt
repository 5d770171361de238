package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.flow.Flow

/**
 * The enter-code screen as its bindings drive it (written from [EnterCodeFragment.EnterCodePresenter],
 * which implements it): what the user does comes out as flows, what the host decides goes in.
 */
internal interface EnterCodeView {
    fun showKeyboard()
    /**
     * Each resend tap comes out here; bindEnterCodeActions ignores the resend state it carries.
     */
    fun observeUiEvents(): Flow<EnterCodeUiEvent.Action>
    fun observeOtherOptionClicks(): Flow<Unit>
    fun observeCodeChanges(): Flow<String>
    fun observeInputFocus(): Flow<Boolean>
    /**
     * Each request is handed to EnterCodeHost.dispatch unchanged.
     */
    fun observeRequests(): Flow<EnterCodeHost.Request>
    fun setOtherOptionVisible(visible: Boolean)
    fun setOtherOptionEnabled(enabled: Boolean)
    fun setResendEnabled(enabled: Boolean)
    fun enableSubmit()
    fun setLoading(loading: Boolean)
    fun onInvalidCode()
    fun showDestination(destination: CodeDestination)
    fun showInputError(error: EnterCodeHost.InputError)
    fun showResendState(state: EnterCodeHost.ResendState, alternate: Boolean)
    fun setCode(code: String)
}

/** A tap on the screen's resend button, with the resend state shown when it was tapped. */
internal sealed class EnterCodeUiEvent {
    /**
     * resendState may be null when no resend state was shown.
     */
    data class Action(val resendState: EnterCodeHost.ResendState?) : EnterCodeUiEvent()
}

/** Where the code went: not known yet, or the contact point it was sent to. */
internal sealed class CodeDestination {
    /**
     * Generic is shown before the challenge flow names a destination, and again after a null flow.
     */
    object Generic : CodeDestination()

    /**
     * address is the contact point's display value, or the new phone number as given.
     */
    data class Known(
        val phoneOrEmail: PhoneOrEmail,
        val address: String,
        val pinType: OneTimePinType,
    ) : CodeDestination()
}
