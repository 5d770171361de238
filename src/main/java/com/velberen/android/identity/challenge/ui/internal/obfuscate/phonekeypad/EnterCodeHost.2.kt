/*
 * Drives the phone keypad step of a challenge by feeding outside flows into keypad state and
 * sending PIN requests for chosen numbers. Three collectors call reduce(): one for touch
 * exploration, one for a single eligibility check and one for the verification limit. Verify
 * requests go through an actor that calls sendPinOtpSmsOnDemand and routes the Result to the OTP
 * challenge or to the number-check-failed modal. All coroutines run in the injected scope, which
 * the class also uses as its own CoroutineScope, so they stop when that scope is cancelled.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.text.TextUtils
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.VerificationLimitReachedRepo
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.extensions.forClass
import com.velberen.android.identity.logging.extensions.forLabel
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Wires the injected intentions, flows and analytics handlers into the host, sets up its
// loggers and launches the collectors that push flow values into the state.
internal class EnterCodeHost(
    challengeId: String,
    private val scope: CoroutineScope,
    private val challengeUiIntentions: (ChallengeViewModel.SelectionState) -> Unit,
    private val sendNumberCheckFailedIntention: (NumberCheckFailedViewModel.NumberCheckFailFlow) -> Unit,
    private val sendPhoneNumberUpdateIntention: (String) -> Unit,
    private val sendPinOtpSmsOnDemand: suspend (String, MaskedNumber.MaskedPhoneNumber) -> Result<SendPinOnDemandResponse>,
    private val challengeAnalyticsHandler: IdentityAnalyticsHandler,
    private val otpAnalyticsHandler: IdentityAnalyticsHandler,
    private val isUserMissingEligiblePhoneNumber: suspend () -> Boolean,
    private val showSideEffectDialog: suspend (ChallengeDialogs) -> Unit,
    private val flowRepo: ChallengeFlowRepo,
    private val verificationLimitStates: Flow<VerificationLimitReachedRepo.State>,
    private val availableChallenges: Flow<AvailableChallenges>,
    private val touchExplorationStateFlow: Flow<Boolean>,
    private val endChallenge: (ChallengeResult) -> Unit,
    logger: IdentityLogger
) : IntentionViewModel<KeypadState, KeypadFlags>(
    KeypadFlags(0),
    scope,
    logger,
    EnterCodeHost::class
), CoroutineScope by scope {

    /**
     * Inside property initializers and init blocks, the name logger refers to the constructor
     * parameter, which shadows this property.
     */
    private val logger: ClassLogger = logger.forClass(EnterCodeHost::class)

    // The label text is stored encoded and decoded at construction.
    private val labelLogger: LabelLogger = run {
        val out = arrayOfNulls<Any>(1)
        decryptString(126 - TextUtils.lastIndexOf("", '0', 0), null, byteArrayOf(), null, out)
        // The cast requires decryptString to have put a String into out[0]; if it did not, the
        // cast throws while the object is being built.
        logger.forLabel(EnterCodeHost::class, (out[0] as String).intern())
    }

    /**
     * Events on this channel are handled one at a time, in order, so a second request waits until
     * the first PIN send has finished.
     */
    private val eventChannel: SendChannel<KeypadState.VerifyPhoneNumber>

    init {
        // The actor is launched in the delegated scope and uses the default capacity, so each send
        // suspends until the loop takes the event.
        eventChannel = actor<KeypadState.VerifyPhoneNumber> {
            for (event in channel) {
                // On success, the OTP challenge uses the challengeId from the response together
                // with the number from the event. Any failure shows the modal error.
                sendPinOtpSmsOnDemand(challengeId, event.phoneNumber)
                    .onSuccess {
                        challengeUiIntentions(
                            ChallengeViewModel.SelectionState.OTPChallenge(it.challengeId, event.phoneNumber)
                        )
                    }
                    .onFailure {
                        sendNumberCheckFailedIntention(NumberCheckFailedViewModel.NumberCheckFailFlow.ModalError)
                    }
            }
        }

        // Each touch exploration value, including repeats, is passed to reduce.
        touchExplorationStateFlow.onEach { enabled ->
            reduce(KeypadState.EnabledState(enabled))
        }.launchIn(scope)

        // Runs the eligibility check once. The flag is set only when that suspend call returns.
        launch {
            reduce(KeypadState.Flag(isUserMissingEligiblePhoneNumber()))
        }

        // Only changes are reduced. For example, an unrelated state, then LimitReached twice, then
        // another state becomes false, true, false.
        verificationLimitStates
            .map { it == VerificationLimitReachedRepo.State.LimitReached }
            .distinctUntilChanged()
            .onEach {
                reduce(KeypadState.LimitReachedState(it))
            }
            .launchIn(this)
    }
}
