/*
 * Declares a keypad-entry host that receives every collaborator through its constructor: callbacks
 * for selection, failed number checks, phone number changes and final results; suspend functions
 * for sending a pin on demand, checking eligibility and showing dialogs; flows of limit state,
 * available challenges and eligibility; and a channel for verify requests. It is an
 * IntentionViewModel and implements CoroutineScope by delegating to the given scope, so coroutines
 * it launches take that scope's context and are cancelled with it.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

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
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * The suppression covers the long parameter list. Only scope is not kept as a property; it serves
 * just the CoroutineScope delegation. sendPinOnDemand returns a Kotlin Result, so its failures
 * arrive as values rather than thrown exceptions.
 */
@Suppress("LongParameterList")
class EnterCodeHost(
    scope: CoroutineScope,
    private val onSelectionChanged: (ChallengeViewModel.SelectionState) -> Unit,
    private val onNumberCheckFailed: (failedStatus: NumberCheckFailedViewModel.NumberCheckFailure) -> Unit,
    private val onPhoneNumberChanged: (newPhoneNumber: String) -> Unit,
    private val sendPinOnDemand: suspend (pinOnDemandRequest: String, phoneNumber: MaskedNumber.MaskedPhoneNumber) -> Result<SendPinOnDemandResponse>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val secondaryAnalyticsHandler: IdentityAnalyticsHandler,
    private val isPhoneNumberEligible: suspend () -> Boolean,
    private val showDialog: suspend (ChallengeDialogs) -> Unit,
    private val challengeFlowRepo: ChallengeFlowRepo,
    private val verificationLimitState: Flow<VerificationLimitReachedRepo.State>,
    private val availableChallenges: Flow<AvailableChallenges>,
    private val numberEligible: Flow<Boolean>,
    private val onResult: (ChallengeResult) -> Unit,
    private val logger: ClassLogger,
    private val labelLogger: LabelLogger,
    private val verifyChannel: SendChannel<KeypadState.VerifyPhoneNumber>,
) : IntentionViewModel(), CoroutineScope by scope
