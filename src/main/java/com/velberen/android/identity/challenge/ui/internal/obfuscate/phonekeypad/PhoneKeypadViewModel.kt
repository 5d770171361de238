/*
 * Holds the phone keypad screen's KeypadFlags and folds each KeypadState intention into a new copy
 * of them in reduce. A verification request changes the flags only when isKeypadDisabled is set;
 * every other intention overwrites one flag. Coroutine work runs in the caller-supplied scope.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Starts from a default KeypadFlags() and is itself a CoroutineScope by delegating to scope, so
 * its coroutines share the lifetime of the scope it is given.
 */
class PhoneKeypadViewModel(
    private val availableChallenges: Flow<AvailableChallenges>,
    scope: CoroutineScope,
    private val challengeFlowRepo: ChallengeFlowRepo,
    private val onResult: (ChallengeResult) -> Unit,
    private val onValueChanged: (String) -> Unit,
    private val onSelection: (ChallengeViewModel.SelectionState) -> Unit,
    private val onNumberCheckFailed: (NumberCheckFailedViewModel.Outcome) -> Unit,
    private val sendPinOnDemand: suspend (String, MaskedNumber.PhoneNumber) -> Result<SendPinOnDemandResponse>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val secondaryAnalyticsHandler: IdentityAnalyticsHandler?,
    private val isPhoneNumberEligible: suspend () -> Boolean,
    private val showDialog: suspend (ChallengeDialogs) -> Unit,
    private val logger: ClassLogger,
    private val labelLogger: LabelLogger,
    private val intentions: SendChannel<PhoneKeypadViewModel.KeypadState.VerifyPhoneNumber>
) : IntentionViewModel<PhoneKeypadViewModel.KeypadFlags, PhoneKeypadViewModel.KeypadState, PhoneKeypadViewModel.KeypadState.VerifyPhoneNumber>(
    initialState = { KeypadFlags() }
), CoroutineScope by scope {

    // Folds each intention into the next flags; a verification request is passed on to the
    // intention channel only while isKeypadDisabled is set, otherwise the flags stay unchanged.
    override fun reduce(state: KeypadFlags, intention: KeypadState): KeypadFlags {
        // There is no else branch, so adding a KeypadState subtype stops this when from compiling
        // until a branch is added for it.
        return when (intention) {
            is KeypadState.VerifyPhoneNumber -> {
                // For example, with isKeypadDisabled false, the same state instance is returned
                // and intentions is never called.
                if (state.isKeypadDisabled) {
                    // Called before the copy is made; reduce is not a suspend function, so this
                    // call cannot suspend here.
                    intentions.ArtificialStackFrames(intention)
                    // copy keeps every other flag and changes only isVerifying.
                    state.copy(isVerifying = true)
                } else {
                    state
                }
            }

            is KeypadState.Empty -> {
                // Clears isVerifying and keeps every other flag.
                state.copy(isVerifying = false)
            }

            is KeypadState.Flag -> {
                // isFlagged comes from a call on the intention, while the branches below read a
                // property.
                state.copy(isFlagged = intention.isFlagged())
            }

            is KeypadState.ReachedState -> {
                state.copy(isReached = intention.reached)
            }

            is KeypadState.LimitReachedState -> {
                state.copy(isLimitReached = intention.isLimitReached)
            }

            is KeypadState.EnabledState -> {
                // Each of these last branches overwrites one flag from the intention.
                state.copy(isEnabled = intention.isEnabled)
            }
        }
    }

}
