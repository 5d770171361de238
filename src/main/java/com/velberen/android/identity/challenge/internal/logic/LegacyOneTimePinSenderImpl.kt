/*
 * Wraps two PIN-send calls, one for a given session and contact point and one on demand with a
 * freshly fetched session, as Results and applies their side effects. Each path calls the remote,
 * unwraps the response into a Result, and tracks a verification page view on a success response.
 * It then records limit states in the repo and emits an OTP initiate event whose tag differs for
 * success. The on-demand path also ends the challenge through onResult when the account is locked.
 * Event tags come from a companion decoder that runs a char array through reflectively looked-up
 * methods sharing one state object.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber.MaskedPhoneNumber
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandSmsRequest
import com.velberen.android.identity.challenge.network.internal.SendPinOtpSmsRequest
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.kotlinx.unwrap
import com.velberen.android.identity.networking.internal.toResult
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Sends one-time PIN SMS requests for a challenge session and reports the outcome
 * to analytics and key pair events.
 */
internal class LegacyOneTimePinSenderImpl(
  private val remote: OneTimePinRemote,
  private val verificationLimitReachedRepo: VerificationLimitReachedRepo,
  private val onResult: (ChallengeResult) -> Unit,
  private val sessionProvider: suspend () -> ChallengeSession,
  private val analyticsHandler: IdentityAnalyticsHandler,
  private val keyPairEventHandler: KeyPairEventHandler,
  private val logger: IdentityLogger,
) : OneTimePinSender {

  override suspend fun sendPinOtpSms(
    eligibleContactPoint: EligibleContactPoint,
    session: ChallengeSession,
  ): Result<SendPinResponse> {
    val policyProcessId = session.policyProcessId
    val response = remote.sendPinSmsOtp(
        SendPinOtpSmsRequest(
            eligibleContactPoint.type,
            eligibleContactPoint.label,
        ),
        session,
        true,
    )
    // The page view is tracked only when the call succeeds with a Success body; failed calls and
    // other response types skip it.
    val result = response.toResult().unwrap()
    result.onSuccess {
      if (it is SendPinResponse.Success) {
        analyticsHandler.track(AnalyticConstants.Verification.Page.name)
      }
    }
    // The limit is recorded before the initiate event is sent, and the same Result is returned
    // unchanged to the caller.
    updateVerificationLimitReached(result, verificationLimitReachedRepo)
    dispatchAnalyticsEvent(result)
    return result
  }

  override suspend fun sendPinOtpSmsOnDemand(
    hitSnagSessionId: String,
    maskedPhoneNumber: MaskedPhoneNumber,
  ): Result<SendPinOnDemandResponse> {
    // The session comes from sessionProvider on every call rather than from a parameter, so each
    // request uses whatever session the provider returns at that moment.
    val session = sessionProvider()
    // orEmpty keeps null transactionInfo or policyProcessId from reaching the request; an empty
    // string is sent instead.
    val response = remote.sendPinOnDemandSms(
        session,
        SendPinOnDemandSmsRequest(
            session.sessionId,
            session.transactionInfo.orEmpty(),
            maskedPhoneNumber.lastFour,
            session.policyProcessId.orEmpty(),
        ),
    )
    val result = response.toResult().unwrap()
    // Here the initiate event goes out before any repo or onResult side effect, the reverse of
    // sendPinOtpSms; a failed Result sends only this event.
    dispatchOnDemandAnalyticsEvent(result)
    result.onSuccess {
      when (it) {
        is SendPinOnDemandResponse.Success -> {
          analyticsHandler.track(AnalyticConstants.Verification.Page.name)
        }

        is SendPinOnDemandResponse.VerificationLimitReached -> {
          verificationLimitReachedRepo.onMaxCodeRequestAttemptsReached()
        }

        is SendPinOnDemandResponse.AccountLocked -> {
          // A locked account finishes the whole challenge through onResult instead of leaving it
          // to the caller.
          onResult(ChallengeResult.Failure.AccountLocked)
        }

        is SendPinOnDemandResponse.DeviceConfidenceRateLimitError -> {
          // A device-confidence rate limit counts against new phone number attempts, not code
          // requests.
          verificationLimitReachedRepo.onMaxNewPhoneNumberAttemptsReached()
        }

        // These responses cause no side effect here; the caller sees them only through the
        // returned Result.
        SendPinOnDemandResponse.NumberCheckDenied,
        is SendPinOnDemandResponse.HitASnag,
        is SendPinOnDemandResponse.ExpiredPolicyProcessIdError -> {}
      }
    }
    return result
  }

  private fun dispatchAnalyticsEvent(result: Result<SendPinResponse>) {
    // The default tag covers both failures and non-Success responses; only a Success body replaces
    // it.
    var responseTag = decodeString(View.MeasureSpec.getSize(0) + 10271, charArrayOf())
    result.onSuccess {
      if (it is SendPinResponse.Success) {
        responseTag = decodeString((ViewConfiguration.getDoubleTapTimeout() shr 16) + 12821, charArrayOf())
      }
    }
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // The event tag is the outcome tag plus a suffix whose key depends on the sign of the timeout,
    // because compareTo yields only -1, 0 or 1.
    keyPairEventHandler.handle(
        EventConstants.Initiate.createEvent(
            ChallengeType.OTP,
            responseTag + decodeString(12822 - zoomControlsTimeout.compareTo(0L), charArrayOf()),
        ),
    )
  }

  private fun dispatchOnDemandAnalyticsEvent(result: Result<SendPinOnDemandResponse>) {
    // Same tagging scheme as dispatchAnalyticsEvent, applied to on-demand responses.
    var responseTag = decodeString(10271 - TextUtils.getTrimmedLength(""), charArrayOf())
    result.onSuccess {
      if (it is SendPinOnDemandResponse.Success) {
        responseTag = decodeString(12821 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf())
      }
    }
    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    keyPairEventHandler.handle(
        EventConstants.Initiate.createEvent(
            ChallengeType.OTP,
            responseTag + decodeString(globalActionKeyTimeout.compareTo(0L) + 12820, charArrayOf()),
        ),
    )
  }

  private companion object {
    private val methodNameBytes = byteArrayOf()
    private const val STRING_KEY = 4746238056503461675L

    // Decodes an obfuscated string constant through the reflective helpers.
    private fun decodeString(key: Int, chars: CharArray): String {
      // One state object carries the key and the loop index through both passes and is handed to
      // every reflective call.
      val state = RemoteActionCompatParcelizer()
      state.ArtificialStackFrames = key
      val length = chars.size
      val values = LongArray(length)
      state.a = 0
      // Nothing in this loop increments the index, so advancing it is left to the step call.
      while (state.a < chars.size) {
        val index = state.a
        val c = chars[state.a]
        val value = try {
          // A non-null lookup result is used directly; otherwise a second call with a longer
          // argument list supplies the Method.
          var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
          if (transform == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            transform = MediaBrowserCompat.CoroutineDebuggingKt(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                284 - threadTime.compareTo(-1L),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                871061962,
                false,
                "",
                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
            )
          }
          (transform as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps thrown errors in InvocationTargetException, so rethrowing the
          // cause surfaces the underlying exception to callers.
          throw e.cause ?: e
        }
        // Each transformed value is XORed with a mask formed from two constants before being
        // stored at the current index.
        values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
        try {
          var step: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
          if (step == null) {
            step = MediaBrowserCompat.CoroutineDebuggingKt(
                TextUtils.indexOf("", '0') + 22,
                659 - android.os.Process.getGidForName(""),
                (23600 - TextUtils.indexOf("", '0')).toChar(),
                -930504990,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val decoded = CharArray(length)
      // The index is reset so the second pass starts over at position 0 of the values array.
      state.a = 0
      while (state.a < chars.size) {
        // toInt().toChar() keeps only the low 16 bits of each long value.
        decoded[state.a] = values[state.a].toInt().toChar()
        try {
          var step: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
          if (step == null) {
            step = MediaBrowserCompat.CoroutineDebuggingKt(
                KeyEvent.getModifierMetaStateMask().toByte() + 22,
                659 - TextUtils.lastIndexOf("", '0', 0),
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23601).toChar(),
                -930504990,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
            )
          }
          (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // intern returns the pooled instance, so repeated calls with the same output share one
      // String.
      return String(decoded).intern()
    }

    // Builds the reflective method name from the byte table.
    private fun methodName(count: Int, start: Int, offset: Int): String {
      val source = methodNameBytes
      // The output holds count * 4 + 1 bytes, each a running sum: value starts at 100 - start * 2
      // and adds the byte read from position, which starts at 4 - offset * 2.
      val last = count * 4
      var value = 100 - start * 2
      var position = 4 - offset * 2
      val out = ByteArray(last + 1)
      var index = -1
      while (true) {
        index++
        out[index] = value.toByte()
        // With count 0, last is 0, so the first pass writes the starting value and returns a
        // one-character string without reading source.
        if (index == last) {
          // Masking with 0xff maps each byte to a char from 0 to 255 instead of a sign-extended
          // value.
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        val next = source[position]
        position++
        value += next
      }
    }
  }
}

/** A send the server refused because the code-request limit is reached sets that limit in [repo]. */
private fun updateVerificationLimitReached(result: Result<SendPinResponse>, repo: VerificationLimitReachedRepo) {
  // getOrNull gives null for a failed Result, so only a successful call with that exact response
  // updates the repo.
  if (result.getOrNull() == SendPinResponse.VerificationLimitReached) {
    repo.onMaxCodeRequestAttemptsReached()
  }
}
