package com.velberen.android.identity.challenge.internal.logic

import android.app.Application
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.ui.getyourcode.ContactPointWithPinAuthToken
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The step after a contact point is chosen: the code is sent to it (the code sender answers as the
 * server did) and the send is handed to the challenge flow as the move to that destination, with
 * the token the code is checked against; a send the server refuses moves nothing. (The flow repo
 * itself stops at its first log line, LabelLogger's emptied table, before it takes the move.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTimeCodeSentTest {

    @Test
    fun aSentCodeMovesTheFlowToTheChosenContactPoint() = runBlocking {
        val changes = mutableListOf<ChallengeFlowRepo.ChallengeFlow.Change>()
        // The answers are used in call order: the first send is refused and the second succeeds. A
        // third send would make removeFirst throw.
        val answers = ArrayDeque(
            listOf<SendPinResponse>(
                SendPinResponse.VerificationLimitReached,
                SendPinResponse.Success("token-1", "sent", OneTimePinType.NORMAL),
            )
        )
        val server = object : OneTimePinSender {
            override suspend fun sendPinOtpSms(eligibleContactPoint: EligibleContactPoint, challengeSession: ChallengeSession) =
                Result.success(answers.removeFirst())

            // The on-demand path is not used by this test.
            override suspend fun sendPinOtpSmsOnDemand(phoneRefId: String, maskedPhoneNumber: MaskedNumber.MaskedPhoneNumber) =
                Result.success<SendPinOnDemandResponse>(SendPinOnDemandResponse.HitASnag)
        }
        // The shared sender passes each flow change it produces to the list.
        val sender = server.sharedSender { changes += it }
        val email = ContactPoint.Email.Eligible("cp-1", "j***@example.com", "jane@example.com", true)
        val session = ChallengeSession(
            challengeId = "challenge-1", requestedMethods = emptyList(), eventName = "transfer", processId = "p-1",
            servicingPlatformCode = "s", universalDeviceIdentifier = "d", transactionInfo = null, additionalHeaders = emptyMap(),
        )

        // The first send hits the verification limit and must produce no change. The second one
        // succeeds.
        sender.sendPinOtpSms(email, session)
        sender.sendPinOtpSms(email, session)

        // Exactly one change is expected, and it carries the token, message and code type from the
        // successful answer.
        assertEquals(
            listOf(
                ChallengeFlowRepo.ChallengeFlow.Change.SentTo(
                    ContactPointWithPinAuthToken(email, "token-1", "sent", OneTimePinType.NORMAL)
                )
            ),
            changes,
        )
    }
}
