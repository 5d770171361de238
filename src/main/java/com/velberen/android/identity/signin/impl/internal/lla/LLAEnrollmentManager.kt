/*
 * Enrolls the device for long-lived access and publishes each outcome. enrollDevice first reports
 * a key pair event, chosen by whether a stored status exists. It then runs the enrollment use case
 * and writes the resulting status to both the information manager and the status repository.
 * Finally it sends the result through an unbuffered channel exposed as results.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.extensions.internal.coroutines.withTag
import com.velberen.android.identity.signin.LongLivedAccessEnrollmentResult
import com.velberen.android.identity.signin.lla.LLA
import com.velberen.android.identity.signin.lla.LLAAnalyticsConstants
import com.velberen.android.identity.signin.lla.LLAEvents
import com.velberen.android.identity.signin.lla.LLAInformationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

internal class LLAEnrollmentManager(
  private val scope: CoroutineScope,
  private val enrollmentUseCase: LLAEnrollmentUseCase,
  private val informationManager: LLAInformationManager,
  private val statusRepo: LLAStatusRepo,
  private val llaEvents: LLAEvents,
  private val analyticsHandler: IdentityAnalyticsHandler,
  private val keyPairEventHandler: KeyPairEventHandler,
) : CoroutineScope by scope {

  /**
   * Capacity 0 makes a rendezvous channel, so each send suspends until a collector of results
   * takes the value; enrollDevice returns only after that hand-off.
   */
  private val resultChannel = Channel<LongLivedAccessEnrollmentResult>(0)
  /**
   * receiveAsFlow delivers each value to just one collector when several collect results.
   */
  private val resultsFlow = resultChannel.receiveAsFlow().withTag(LLAEnrollmentManager::class)

  val results: Flow<LongLivedAccessEnrollmentResult> get() = resultsFlow

  private suspend fun sendResult(result: LongLivedAccessEnrollmentResult) {
    resultChannel.send(result)
  }

  suspend fun enrollDevice(): LongLivedAccessEnrollmentResult {
    // firstOrNull gives null when the flow completes without emitting; null selects the plain key
    // pair event, otherwise the status is tracked and reported.
    val currStatus = statusRepo.flowView.firstOrNull()
    if (currStatus == null) {
      keyPairEventHandler.handle(llaEvents.createKeyPairEvent())
    } else {
      analyticsHandler.track(LLAAnalyticsConstants.Retrieve.statusRetrievedEvent())

      // Report a key pair event for the retrieved status
      keyPairEventHandler.handle(llaEvents.createKeyPairEventForStatus(currStatus))
    }
    val result = enrollmentUseCase.enroll()
    when (result) {
      is LongLivedAccessEnrollmentResult.Success -> {
        informationManager.setStatus(LLA.Status.Enrolled)
        statusRepo.updateStatus(LLA.Status.Enrolled)
      }
      is LongLivedAccessEnrollmentResult.Failure -> {
        // reset runs before setStatus, so FailedOnEnrollment is the last status written.
        informationManager.reset()
        informationManager.setStatus(LLA.Status.FailedOnEnrollment)
        statusRepo.updateStatus(LLA.Status.FailedOnEnrollment)
      }
    }

    sendResult(result)
    return result
  }
}
