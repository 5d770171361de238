package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.EligibleContactPoint
import com.velberen.android.identity.challenge.internal.logic.OneTimePinSender
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost.ChallengeStep
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Sends the code the get-your-code screen asks for ([GetYourCodeViewModel.codeRequests]) to the
 * chosen contact point with [sender] and hands the answer back to the screen as an intention: a
 * sent code moves the challenge on to the code entry, a locked account or an expired policy ends
 * the challenge, a limit or a failed SIM check stops the sending, anything else is a snag.
 */
internal class CodeRequestSender(
    private val sender: OneTimePinSender,
    private val session: suspend () -> ChallengeSession,
    private val navigate: (ChallengeViewModel.Event) -> Unit,
    private val onResult: (ChallengeResult) -> Unit,
) {

    /**
     * Each requested contact point is sent as the flow emits it, one after another, and the
     * collection stops when scope ends.
     */
    fun collect(model: GetYourCodeViewModel, scope: CoroutineScope) {
        model.codeRequests.onEach { model.onIntention(send(it)) }.launchIn(scope)
    }

    suspend fun send(point: ContactPoint): GetYourCodeViewModel.Intention {
        // Only eligible points may be requested; any other ContactPoint fails this cast with a
        // ClassCastException.
        val destination = point as EligibleContactPoint
        // A send that yields no answer (null) is shown as the snag error below.
        return when (val answer = sender.sendPinOtpSms(destination, session()).getOrNull()) {
            is SendPinResponse.Success -> {
                // The host is told to go to code entry before the screen reduces the sent code.
                navigate(ChallengeViewModel.Event.GoToStep(ChallengeStep.ENTER_CODE))
                GetYourCodeViewModel.Intention.CodeSuccessfullySent(
                    ContactPointWithPinAuthToken(destination, answer.pinAuthToken, answer.note, answer.oneTimePinType)
                )
            }
            // These only clear the sending flag; CodeBeingSent(false) also clears the error, so no
            // error line shows.
            SendPinResponse.VerificationLimitReached, SendPinResponse.SimSwapCheckFailed ->
                GetYourCodeViewModel.Intention.CodeBeingSent(false)
            SendPinResponse.AccountLocked -> end(ChallengeResult.Failure.AccountLocked)
            SendPinResponse.ExpiredPolicyProcessIdError -> end(ChallengeResult.Failure.Handled)
            SendPinResponse.HitASnag, null ->
                GetYourCodeViewModel.Intention.ErrorSendingCode(GetYourCodeViewModel.State.Error.HitASnag)
        }
    }

    /**
     * The result is handed back before the host is told to finish.
     */
    private fun end(result: ChallengeResult): GetYourCodeViewModel.Intention {
        onResult(result)
        navigate(ChallengeViewModel.Event.Finish)
        return GetYourCodeViewModel.Intention.CodeBeingSent(false)
    }
}
