package com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ProfileStatus
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The enter-code screen's view model (written from [EnterCodeFragment] and the result handling of
 * the screen's pin-submit pieces): it shows where the code went ([destinations], the challenge
 * flow), checks a six-digit code against that send's token with [validatePin], and ends the
 * challenge through [onResult] when the code is accepted or the account is locked; a refused or
 * expired code is shown as the input's error; a check that fails leaves the challenge going on.
 */
internal class EnterCodeHost(
    private val scope: CoroutineScope,
    destinations: Flow<ChallengeFlowRepo.ChallengeFlow?>,
    private val validatePin: suspend (pin: String, otpId: String) -> Result<ValidatePinResponse>,
    private val onResult: (ChallengeResult) -> Unit,
) {

    /**
     * This starts with a generic destination, no token, no error and no check running.
     */
    private val mutableStates = MutableStateFlow(State())
    val states: StateFlow<State> get() = mutableStates

    init {
        // Each flow value replaces the destination and the token but keeps the error and the
        // loading flag.
        destinations.onEach { flow -> mutableStates.value = mutableStates.value.withFlow(flow) }.launchIn(scope)
    }

    fun dispatch(request: Request) {
        // Typing a key only clears the input error; the key and code it carries are not read here.
        when (request) {
            is Request.KeyPressed -> mutableStates.value = mutableStates.value.copy(inputError = InputError.NONE)
            is Request.Verify -> scope.launch { verify(request.code) }
        }
    }

    private suspend fun verify(code: String) {
        // Loading is set before the call, so the screen shows a check running while it waits.
        mutableStates.value = mutableStates.value.copy(loading = true)
        // The token is read when the check starts; with no token known yet, an empty one is
        // passed.
        val result = validatePin(code, mutableStates.value.token.orEmpty())
        // Loading is cleared before the result is looked at, so a failed call doesn't leave the
        // screen loading.
        mutableStates.value = mutableStates.value.copy(loading = false)
        // A failed call returns here, leaving the previous input error and the challenge going on.
        val response = result.getOrElse { return }
        val error = when (response) {
            is ValidatePinResponse.Success -> {
                // Locked is checked first, so a locked profile ends as AccountLocked even when the
                // pin was accepted.
                if (response.profileStatus == ProfileStatus.LOCKED) {
                    onResult(ChallengeResult.Failure.AccountLocked)
                } else if (response.pinAcceptanceStatus == PinAcceptanceStatus.ACCEPTED) {
                    onResult(ChallengeResult.Success)
                }
                // The error is still derived and written after onResult has ended the challenge.
                when (response.pinAcceptanceStatus) {
                    PinAcceptanceStatus.ACCEPTED -> InputError.NONE
                    PinAcceptanceStatus.REJECTED -> InputError.INVALID_CODE
                    PinAcceptanceStatus.EXPIRED -> InputError.EXPIRED_CODE
                }
            }
            // Missing pin data is shown as an expired code.
            ValidatePinResponse.PinDataNotFound -> InputError.EXPIRED_CODE
            ValidatePinResponse.PinValidationError -> InputError.INVALID_CODE
            // This ends the challenge as Handled and shows no input error.
            ValidatePinResponse.ExpiredPolicyProcessIdError -> {
                onResult(ChallengeResult.Failure.Handled)
                InputError.NONE
            }
        }
        // This is written on every response, including after onResult.
        mutableStates.value = mutableStates.value.copy(inputError = error)
    }

    /** What the screen shows: where the code went and the token it is checked against, the input's error, whether a check runs. */
    data class State(
        val destination: CodeDestination = CodeDestination.Generic,
        val token: String? = null,
        val inputError: InputError = InputError.NONE,
        val loading: Boolean = false,
    ) {
        fun withFlow(flow: ChallengeFlowRepo.ChallengeFlow?): State = when (flow) {
            // With no flow, the token goes too, so a later check sends an empty one.
            null -> copy(destination = CodeDestination.Generic, token = null)
            is ChallengeFlowRepo.ChallengeFlow.KnownDestination -> {
                val sent = flow.contactPoint
                // Any contact point other than Email counts as a phone.
                val kind = if (sent.contactPoint is ContactPoint.Email) PhoneOrEmail.EMAIL else PhoneOrEmail.PHONE
                copy(
                    destination = CodeDestination.Known(kind, sent.contactPoint.displayValue, sent.oneTimePinType),
                    token = sent.pinAuthToken,
                )
            }
            is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber ->
                copy(destination = CodeDestination.Known(PhoneOrEmail.PHONE, flow.phoneNumber, OneTimePinType.NORMAL), token = null)
        }
    }

    /** What the screen asks for: a check of a complete [code], or a key typed into the code. */
    sealed class Request {
        data class Verify(val code: String) : Request()
        data class KeyPressed(val key: String, val code: String) : Request()
    }

    /** Whether the screen offers to send the code again. */
    sealed class ResendState {
        object Hidden : ResendState()
        object Visible : ResendState()
        object Pending : ResendState()
    }

    /** The code input's error, with the message shown under it. */
    enum class InputError(val messageRes: Int?) {
        /**
         * NONE has no message, so nothing is shown under the input.
         */
        NONE(null),
        INVALID_CODE(com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_invalid),
        EXPIRED_CODE(com.velberen.android.identity.challenge.ids.R.string.identity_enter_code_expired),
    }
}
