package com.velberen.android.identity.challenge.ui.getyourcode

import android.app.Application
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.EligibleContactPoint
import com.velberen.android.identity.challenge.internal.logic.OneTimePinSender
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The get-your-code screen's "send code", as the challenge graph collects it: the code goes to the
 * chosen contact point for the challenge's session; a sent code moves the challenge to the code
 * entry with the token it is checked against, a locked account ends the challenge and closes it.
 * (The graph's own sender sends through the one-time-pin remote, which stops at RemotePaths' hidden
 * paths, so the server's answers come from a stand-in here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodeRequestSenderTest {

    @Test
    fun aSentCodeGoesToCodeEntryAndALockedAccountEndsTheChallenge() = runBlocking {
        // The answers are used in order: the first send succeeds and the second finds the account
        // locked.
        val answers = ArrayDeque(listOf(SendPinResponse.Success("token-1", "sent", OneTimePinType.NORMAL), SendPinResponse.AccountLocked))
        val sentTo = mutableListOf<EligibleContactPoint>()
        val server = object : OneTimePinSender {
            override suspend fun sendPinOtpSms(eligibleContactPoint: EligibleContactPoint, challengeSession: ChallengeSession): Result<SendPinResponse> {
                sentTo += eligibleContactPoint
                return Result.success(answers.removeFirst())
            }

            override suspend fun sendPinOtpSmsOnDemand(phoneRefId: String, maskedPhoneNumber: MaskedNumber.MaskedPhoneNumber) =
                Result.success<SendPinOnDemandResponse>(SendPinOnDemandResponse.HitASnag)
        }
        val session = ChallengeSession(
            challengeId = "challenge-1", requestedMethods = emptyList(), eventName = "transfer", processId = "p-1",
            servicingPlatformCode = "s", universalDeviceIdentifier = "d", transactionInfo = null, additionalHeaders = emptyMap(),
        )
        val events = mutableListOf<ChallengeViewModel.Event>()
        val results = mutableListOf<ChallengeResult>()
        // The arguments, in order: the code sender, the session supplier, the sink for challenge
        // events and the sink for challenge results.
        val sender = CodeRequestSender(server, { session }, { events += it }, { results += it })
        val email = ContactPoint.Email.Eligible("cp-1", "j***@example.com", "jane@example.com", true)

        // The cast throws if the send gives any other intention.
        val sent = sender.send(email) as GetYourCodeViewModel.Intention.CodeSuccessfullySent
        assertEquals(ContactPointWithPinAuthToken(email, "token-1", "sent", OneTimePinType.NORMAL), sent.contactPointWithPinAuthToken)
        // A sent code gives exactly one event, the move to code entry.
        assertSame(ChallengeHost.ChallengeStep.ENTER_CODE, (events.single() as ChallengeViewModel.Event.GoToStep).step)
        // No result is reported while the challenge goes on.
        assertTrue(results.isEmpty())

        // A locked account gives back the sending intention with sending turned off.
        val locked = sender.send(email) as GetYourCodeViewModel.Intention.CodeBeingSent
        assertEquals(false, locked.isSending)
        assertEquals(listOf<ChallengeResult>(ChallengeResult.Failure.AccountLocked), results)
        // Finish comes after the earlier move to code entry and is the last event.
        assertSame(ChallengeViewModel.Event.Finish, events.last())
        // Both sends reached the server with the same contact point. The lock is only learned from
        // the server's answer, not checked before sending.
        assertEquals(listOf<EligibleContactPoint>(email, email), sentTo)
    }
}
