/*
 * Requests one-time PINs through a remote initiate-challenge call and reports what came back to
 * analytics, the event handler, the limit repository and the result callback. Each public method
 * builds an OTP request, sends it with the two JSON adapters, and maps the response to its own
 * response type. It then always emits an Initiate event whose flag comes from comparing strings
 * that the companion decodes at runtime. The companion's decoder resolves its per-character steps
 * reflectively and shares its tables with every instance.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.network.smartStepUp.OtpInitiateChallengeRequest
import com.velberen.android.identity.challenge.network.smartStepUp.OtpInitiateChallengeResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpInitiateChallengeRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber.MaskedPhoneNumber
import java.lang.reflect.Method
import o.MediaBrowserCompat
import runtime.LoopCounter

/**
 * An implementation of [OneTimePinSender]
 * Handles sending a Pin over SMS via Smart Step Up
 */
internal class SmartStepUpOneTimePinSender(
    private val remote: SmartStepUpInitiateChallengeRemote,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val challengeSessionProvider: suspend () -> ChallengeSession,
    private val verificationLimitReachedRepo: VerificationLimitReachedRepo,
    private val requestAdapter: JsonAdapter<InitiateChallengeRequest<OtpInitiateChallengeRequest>>,
    private val responseAdapter: JsonAdapter<InitiateChallengeResponse<OtpInitiateChallengeResponse>>,
    private val resultCallback: (ChallengeResult) -> Unit
) : OneTimePinSender {

    /**
     * Sends a PIN to an eligible contact point and returns the mapped Result unchanged. A Success
     * is tracked as the verification page view. An Initiate event is emitted for every outcome,
     * including failures. A VerificationLimitReached response also records that the maximum number
     * of code requests was reached.
     */
    override suspend fun sendPinOtpSms(
        contactPoint: EligibleContactPoint,
        session: ChallengeSession
    ): Result<SendPinResponse> {

        // contactPoint.value goes through String.toInt(), so a value that isn't a decimal integer
        // throws NumberFormatException here, before any network call and before any event is
        // emitted.
        val request = InitiateChallengeRequest(
            challengeType = ChallengeType.OTP,
            request = OtpInitiateChallengeRequest(
                countryCallingCode = contactPoint.value.toInt(),
                maskedValue = contactPoint.displayValue,
                deliveryMediums = contactPoint.type.getDeliveryMediums()
            )
        )

        // map only transforms a successful Result, so a failed call keeps its exception and goes
        // on through handleSendPinResult as a failure.
        val complete: Result<SendPinResponse> = remote.initiate(
            request,
            requestAdapter,
            responseAdapter
        ).map { it.toSendPinResponse() }

        // getOrNull gives null for a failed call, so neither the analytics branch nor the limit
        // branch below runs on failure.
        val result = complete.getOrNull()

        if (result is SendPinResponse.Success) {
            analyticsHandler.track(
                AnalyticConstants.Verification
                    .Page
                    .name
            )
        }

        // The event is emitted before the limit is recorded, so event handling runs first even for
        // VerificationLimitReached.
        handleSendPinResult(complete)
        if (result == SendPinResponse.VerificationLimitReached) {
            verificationLimitReachedRepo.onMaxCodeRequestAttemptsReached()
        }
        return complete
    }

    /**
     * Sends a PIN by SMS to a number identified only by its last four digits from the masked
     * number. The response is dispatched to the callback, the limit repository or analytics
     * according to its type.
     */
    override suspend fun sendPinOtpSmsOnDemand(
        phone: String,
        maskedNumber: MaskedPhoneNumber
    ): Result<SendPinOnDemandResponse> {
        val request = InitiateChallengeRequest(
            challengeType = ChallengeType.OTP,
            request = OtpInitiateChallengeRequest(
                lastFour = maskedNumber.lastFour,
                onDemandDeliveryMediums = ContactPointType.SMS.getDeliveryMediums()
            )
        )

        val result: Result<SendPinOnDemandResponse> = remote.initiate(
            request,
            requestAdapter,
            responseAdapter
        ).map { it.toSendPinOnDemandResponse() }

        // Null here means the call failed. The elvis below then returns the failed Result, but
        // only after handleOnDemandResult has already emitted its event.
        val resolvedResult = result.getOrNull()

        handleOnDemandResult(result)

        // The when is used as an expression, so the compiler requires every
        // SendPinOnDemandResponse case to be handled. A new response type will not compile until a
        // branch is added here.
        val handled = when (resolvedResult ?: return result) {
            // A locked account is reported through resultCallback as a challenge failure, and the
            // Result is still returned to the caller.
            SendPinOnDemandResponse.AccountLocked -> resultCallback(ChallengeResult.Failure.AccountLocked)
            // The device-confidence rate limit counts against new phone number attempts, not code
            // requests.
            SendPinOnDemandResponse.DeviceConfidenceRateLimitError -> verificationLimitReachedRepo.onMaxNewPhoneNumberAttemptsReached()
            // These responses cause no side effect beyond the Initiate event already emitted.
            SendPinOnDemandResponse.ExpiredPolicyProcessIdError,
            SendPinOnDemandResponse.HitASnag,
            SendPinOnDemandResponse.NumberCheckDenied -> Unit
            SendPinOnDemandResponse.VerificationLimitReached -> verificationLimitReachedRepo.onMaxCodeRequestAttemptsReached()
            is SendPinOnDemandResponse.Success -> {
                analyticsHandler.track(
                    AnalyticConstants.Verification
                        .Page
                        .name
                )
            }

        }
        return result
    }

    /**
     * Picks one of two decoded strings depending on whether the call produced a Success. It
     * compares that string with a third decoded string and passes the outcome as the flag of an
     * OTP Initiate event.
     */
    private fun handleSendPinResult(result: Result<SendPinResponse>) {
        // A thrown exception and a non-Success response both take the first branch.
        val channel = if (result.exceptionOrNull() != null ||
            result.getOrNull() !is SendPinResponse.Success
        ) {
            // The key, length and offset passed to decryptString are computed from platform calls
            // rather than written as literals.
            decryptString(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                7 - (ViewConfiguration.getScrollBarSize() shr 8),
                ViewConfiguration.getWindowTouchSlop() shr 8
            ).intern()
        } else {
            decryptString(
                (Color.blue(0) + 30470).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 7,
                7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern()
        }

        // Kotlin's == on strings compares content, so intern() does not affect the comparison
        // below.
        val successChannel = decryptString(
            (Drawable.resolveOpacity(0, 0) + 30470).toChar(),
            TextUtils.lastIndexOf("", '0') + 8,
            AndroidCharacter.getMirror('0').code - 41
        ).intern()

        // The handler receives an event built for ChallengeType.OTP with the boolean from the
        // comparison.
        keyPairEventHandler.handle(
            EventConstants
                .Initiate
                .create(
                    ChallengeType.OTP,
                    channel == successChannel
                )
        )
    }

    /**
     * Mirrors handleSendPinResult for on-demand responses. It chooses a decoded string by whether
     * the result is a Success and compares it with a reference string to set the Initiate event
     * flag.
     */
    private fun handleOnDemandResult(result: Result<SendPinOnDemandResponse>) {
        val channel = if (result.exceptionOrNull() != null ||
            result.getOrNull() !is SendPinOnDemandResponse.Success
        ) {
            decryptString(
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7,
                -1 - TextUtils.lastIndexOf("", '0')
            ).intern()
        } else {
            decryptString(
                (30470 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) + 6,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
            ).intern()
        }

        val successChannel = decryptString(
            (30470 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
            7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            TextUtils.lastIndexOf("", '0', 0) + 8
        ).intern()

        keyPairEventHandler.handle(
            EventConstants
                .Initiate
                .create(
                    ChallengeType.OTP,
                    channel == successChannel
                )
        )
    }

    /**
     * Holds the character and byte tables and both decoders, shared by every instance of the
     * sender.
     */
    private companion object {
        private val encodedBytes = byteArrayOf()

        /**
         * Passed unchanged as the third argument of the mixing step for every character.
         */
        private val keyLong = 5060010539850267042L

        private val encodedBytesLength = 0x88

        private var cipherChars = charArrayOf()

        /**
         * Decodes [length] characters of [cipherChars] starting at [offset] with [key];
         * the individual cipher steps are resolved reflectively.
         */
        private fun decryptString(key: Char, length: Int, offset: Int): String {
            // The loops below end only because the reflectively invoked step advances
            // counter.index. The index is kept in this object so that step can change it.
            val counter = LoopCounter()
            // A negative length throws NegativeArraySizeException before any character is read.
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                // offset + length must stay within cipherChars, otherwise
                // ArrayIndexOutOfBoundsException is thrown.
                val element = cipherChars[offset + index]
                val widened = try {
                    // Looks up the widening step by id. If the lookup returns null, the longer
                    // call below resolves the Method from its descriptor arguments.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.indexOf("", "", 0) + 771,
                            (38419 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            -1012313643,
                            false,
                            decodeString(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, element.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause gives callers the underlying error.
                    throw e.cause ?: e
                }
                // The mixing step receives the widened character, its position, keyLong and the
                // key's code, and returns the decoded value for this position.
                val mixed = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.green(0) + 32,
                            192 - TextUtils.indexOf("", "", 0, 0),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 65160).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, widened, index.toLong(), keyLong, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Decoded values are kept as longs until every position is filled.
                decoded[index] = mixed
                // Advances counter.index
                try {
                    // Invoked with the counter as both arguments, and it is the only thing that
                    // moves the loop forward.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2183,
                            (View.combineMeasuredStates(0, 0) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to Int and then Char, keeping only the low 16
            // bits.
            val chars = CharArray(length)
            // The first pass left the index at its end value, so it is reset to start the
            // conversion from position zero.
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.green(0) + 17,
                            -16775033 - Color.rgb(0, 0, 0),
                            (32849 - Color.alpha(0)).toChar(),
                            1853807807,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length of zero gives an empty string without reading cipherChars.
            return String(chars)
        }

        /**
         * Builds length * 3 + 1 bytes from a running value that starts from key. Each following
         * byte subtracts the next entry of encodedBytes, read upward from index 3 - 2 * offset
         * plus one. For length 0 the loop runs once and stops before any table read, so the result
         * is one character derived from key alone.
         */
        private fun decodeString(
            length: Byte, offset: Short,
            key: Byte,
        ): String {
            // The result is sized length * 3 + 1 to hold the starting value plus one byte per
            // table entry consumed.
            val result = ByteArray(length * 3 + 1)
            var k = key * 52 + 'A'.code
            // The table index is incremented before each read, so the first entry read is 4 - 2 *
            // offset.
            var kt = 3 - (2 * offset)
            // The range is inclusive, giving length * 3 + 1 iterations to match the array size.
            for (i in 0..length * 3) {
                result[i] = k.toByte()
                kt += 1
                // Breaking before the subtraction on the last iteration means exactly length * 3
                // table bytes are read.
                if (i == length * 3) break
                // k is an Int, so it can leave the byte range. toByte above keeps only its low 8
                // bits.
                k -= encodedBytes[kt]
            }

            // Each byte becomes the low byte of a char whose high byte is zero
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
