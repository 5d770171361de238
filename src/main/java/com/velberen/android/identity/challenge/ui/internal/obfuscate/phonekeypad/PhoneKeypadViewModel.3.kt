/*
 * Declares a phone keypad view model driven by Intention, State and Action types, built from
 * callbacks for a selection, a failed number check, a changed value and a dialog action. A
 * suspending call sends a PIN for a challenge id and a masked phone number, next to an analytics
 * handler and a coroutine scope.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumbers
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.DialogSelectionState
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope

internal class PhoneKeypadViewModel(
    private val onSelection: (ChallengeViewModel.SelectionState) -> Unit,
    private val onNumberCheckFailed: (NumberCheckFailedViewModel.NumberCheckFailureParameters) -> Unit,
    private val onValueChanged: (String) -> Unit,
    private val onDialogAction: suspend (DialogSelectionState) -> Unit,
    private val sendPinOnDemand: suspend (challengeId: String, maskedPhone: PhoneNumbers.MaskedPhoneNumber) -> Result<SendPinOnDemandResponse>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val scope: CoroutineScope,
) : IntentionViewModel<Intention, State, Action>(), CoroutineScope {

    /**
     * Sealed, so a when over it covers exactly two cases: Empty, or a masked number awaiting
     * verification.
     */
    internal sealed class KeypadState {
        object Empty : KeypadState()

        data class VerifyPhoneNumber(
            val phoneNumberToVerify: PhoneNumbers.MaskedPhoneNumber,
        ) : KeypadState()
    }

    /**
     * Six independent booleans, so the type itself allows any combination, including several set
     * at once.
     */
    internal data class KeypadFlags(
        val pending: Boolean,
        val success: Boolean,
        val error: Boolean,
        val success1: Boolean,
        val success2: Boolean,
        val errorMessage: Boolean,
    )

}
