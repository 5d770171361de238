/*
 * Sends the network calls of an identity challenge: an OTP eligibility check, two ways of sending
 * a PIN by SMS, and validation of a PIN, a bypass or a contactless token. Every public call builds
 * a SimplerRequest in the same order (URL from EndpointProvider, default headers, session headers,
 * then body or GET), executes it through endpointProvider.stackProperty and hands the raw response
 * to the matching deserializer. Both send-PIN calls share verify() and then map the generic
 * VerificationResponse into their own result type through mapResponse. Header names are produced
 * at run time by the decoding helpers in this file, which also update a set of shared top-level
 * counters on every call.
 */
package com.velberen.android.identity.challenge.internal.network

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import com.velberen.android.identity.challenge.network.internal.EligibilityResponseChallengeMethod
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandSmsRequest
import com.velberen.android.identity.challenge.network.internal.SendPinOtpSmsRequest
import com.velberen.android.identity.challenge.network.internal.SendPinResponse
import com.velberen.android.identity.challenge.network.internal.ValidateBypassNetworkRequestPayload
import com.velberen.android.identity.challenge.network.internal.ValidateBypassResponse
import com.velberen.android.identity.challenge.network.internal.ValidateContactlessNetworkRequestPayload
import com.velberen.android.identity.challenge.network.internal.ValidateContactlessResponse
import com.velberen.android.identity.challenge.network.internal.ValidatePinNetworkRequestPayload
import com.velberen.android.identity.challenge.network.internal.ValidatePinRequest
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.network.internal.VerificationRequest
import com.velberen.android.identity.challenge.network.internal.VerificationResponse
import com.velberen.android.identity.challenge.network.internal.models.EligibilityResponse
import com.velberen.android.identity.challenge.network.internal.toVerificationRequest
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.networking.internal.SuspendingResponseDeserializer
import com.velberen.android.identity.networking.smartstepup.data.OneTimePinType
import java.io.IOException
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import runtime.DecodeState
import runtime.PairCursor
import runtime.ReflectionCache

/**
 * Holds one serializer and/or deserializer per request kind, so each public method uses only its
 * own pair; deviceInfoProvider is a suspending lambda that is called afresh whenever session
 * headers are applied.
 */
internal class OneTimePinRemote(
    private val endpointProvider: EndpointProvider,
    private val eligibilityDeserializer: SuspendingResponseDeserializer<out EligibilityResponse>,
    private val verificationRequestSerializer: RequestBodySerializer<VerificationRequest>,
    private val verificationDeserializer: ResponseDeserializer<out VerificationResponse>,
    private val validatePinDeserializer: ResponseDeserializer<out ValidatePinResponse>,
    private val validatePinSerializer: RequestBodySerializer<ValidatePinNetworkRequestPayload>,
    private val bypassSerializer: RequestBodySerializer<ValidateBypassNetworkRequestPayload>,
    private val bypassDeserializer: ResponseDeserializer<out ValidateBypassResponse>,
    private val contactlessSerializer: RequestBodySerializer<ValidateContactlessNetworkRequestPayload>,
    private val contactlessDeserializer: ResponseDeserializer<out ValidateContactlessResponse>,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
) {

    /**
     * Shared by sendPinOnDemandSms and sendPinSmsOtp: PUTs the serialized VerificationRequest to
     * the URL from endpointProvider.getSuffix() and returns the deserialized result unmapped,
     * leaving conversion to the caller.
     */
    private suspend fun verify(
        request: VerificationRequest,
        session: ChallengeSession,
    ): NetworkResponse<out VerificationResponse> {
        // Default headers come before session headers and the body; the builder keeps every header
        // given, so the order decides where each one sits in the request.
        val simpleRequest = SimplerRequest.builder()
            .url(endpointProvider.getSuffix())
            .addDefaultHeaders()
            .applyCommonSessionHeaders(session, deviceInfoProvider)
            .put(request.toVerificationRequestBody(verificationRequestSerializer))
            .build()
        val response = endpointProvider.stackProperty.execute(simpleRequest)
        return verificationDeserializer.deserialize(response)
    }

    /**
     * Builds a GET request whose headers, beyond the common ones, carry the process id, the client
     * context data (empty string when null) and the challenge id; the last two use header names
     * decoded at run time.
     */
    suspend fun checkOtpEligibility(session: ChallengeSession): NetworkResponse<out EligibilityResponse> {
        val builder = SimplerRequest.builder()
            .url(endpointProvider.pathThirdProperty)
            .addDefaultHeaders()
            .applyCommonSessionHeaders(session, deviceInfoProvider)
            .addRequiredHeader(session.processId)
        // decryptString returns nothing and writes its result into element 0 of this one-slot
        // array, so the slot must exist before the call.
        val firstHeaderName = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), firstHeaderName)
        // The decoded name is interned so equal names share one String instance; a null
        // clientContextData becomes an empty header value through orEmpty().
        val builderWithFirstHeader = builder.header((firstHeaderName[0] as String).intern(), session.clientContextData.orEmpty())
        val secondHeaderName = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), true, intArrayOf(), secondHeaderName)
        val simpleRequest = builderWithFirstHeader
            .header((secondHeaderName[0] as String).intern(), session.challengeId)
            .get()
            .build()
        val response = endpointProvider.stackProperty.execute(simpleRequest)
        return eligibilityDeserializer.deserialize(response)
    }

    /**
     * PUTs a bypass payload made of the Bypass method identifier and the client context data,
     * falling back to an empty string when that data is null.
     */
    suspend fun validateBypass(session: ChallengeSession): NetworkResponse<out ValidateBypassResponse> {
        val simpleRequest = SimplerRequest.builder()
            .url(endpointProvider.basePathProperty)
            .addDefaultHeaders()
            .applyCommonSessionHeaders(session, deviceInfoProvider)
            .put(
                requireNotNull(bypassSerializer.toBody(
                    ValidateBypassNetworkRequestPayload(
                        EligibilityResponseChallengeMethod.Bypass().getIdentifier(),
                        session.clientContextData.orEmpty(),
                    )
                ))
            )
            .build()
        val response = endpointProvider.stackProperty.execute(simpleRequest)
        return bypassDeserializer.deserialize(response)
    }

    /**
     * PUTs the entered PIN together with the client context data, the Otp method identifier and
     * the request tag to the same base path used by bypass and contactless validation.
     */
    suspend fun validatePin(
        request: ValidatePinRequest,
        session: ChallengeSession,
    ): NetworkResponse<out ValidatePinResponse> {
        val simpleRequest = SimplerRequest.builder()
            .url(endpointProvider.basePathProperty)
            .addDefaultHeaders()
            .applyCommonSessionHeaders(session, deviceInfoProvider)
            .put(
                ValidatePinNetworkRequestPayload(
                    request.pin,
                    session.clientContextData.orEmpty(),
                    EligibilityResponseChallengeMethod.Otp().getIdentifier(),
                    request.tag,
                ).toPinRequestBody(validatePinSerializer)
            )
            .build()
        val response = endpointProvider.stackProperty.execute(simpleRequest)
        return validatePinDeserializer.deserialize(response)
    }

    /**
     * Turns the SMS request into a VerificationRequest with a fresh random reference, the
     * session's transactionInfo as retry token and its inAuthTransactionId as token, then sends it
     * through verify().
     */
    suspend fun sendPinOnDemandSms(
        session: ChallengeSession,
        request: SendPinOnDemandSmsRequest
    ): NetworkResponse<out SendPinOnDemandResponse> {
        val verificationRequest = request.toVerificationRequest(
            reference = newRequestReference(),
            retryToken = session.transactionInfo,
            token = session.inAuthTransactionId
        )
        val response = verify(verificationRequest, session)
        // A SimSwapCheckFailed answer makes toSendPinOnDemandResponse throw; mapResponse catches
        // that and returns an Error response instead of letting the exception escape.
        return response.mapResponse { toSendPinOnDemandResponse(it) }
    }

    /**
     * Like sendPinOnDemandSms, but also passes the device identifier and challenge id;
     * isUserOtpSmsOnDemand is true only when the user started the send and the contact point is
     * one of the phone types, e.g. isUserInitiated false gives false whatever the contact point.
     */
    suspend fun sendPinSmsOtp(
        request: SendPinOtpSmsRequest,
        session: ChallengeSession,
        isUserInitiated: Boolean
    ): NetworkResponse<out SendPinResponse> {
        val verificationRequest = request.toVerificationRequest(
            userId = session.universalDeviceIdentifier,
            reservationId = session.challengeId,
            reference = newRequestReference(),
            retryToken = session.transactionInfo,
            token = session.inAuthTransactionId,
            isUserOtpSmsOnDemand = isUserInitiated && request.isSmsContactPoint()
        )
        val response = verify(verificationRequest, session)
        return response.mapResponse { toSendPinResponse(it) }
    }

    /**
     * PUTs a contactless token payload; uid and appName are non-null Strings here, so the null
     * checks in addOptionalHeader and putOptionalHeader find a value each time.
     */
    suspend fun validateContactless(
        token: String,
        session: ChallengeSession,
        eligibilityEndpoint: String?,
        uid: String,
        appName: String,
    ): NetworkResponse<out ValidateContactlessResponse> {
        val simpleRequest = SimplerRequest
            .builder()
            .url(endpointProvider.basePathProperty)
            .addDefaultHeaders()
            .applyCommonSessionHeaders(session, deviceInfoProvider)
            .addOptionalHeader(uid)
            .putOptionalHeader(appName)
            .also {
                // The extra header is added only when an eligibility endpoint was passed; with
                // null the request goes out without it.
                if (eligibilityEndpoint != null) {
                    val headerName = arrayOfNulls<Any>(1)
                    // Passing null as flags makes decryptString skip its per-character chained
                    // pass and apply only the copy, rotation, reversal and key steps.
                    decryptString(null, true, intArrayOf(), headerName)
                    it.header((headerName[0] as String).intern(), eligibilityEndpoint)
                }
            }
            .put(
                requireNotNull(contactlessSerializer.toBody(
                    ValidateContactlessNetworkRequestPayload(
                        userId = session.clientContextData.orEmpty(),
                        deviceId = session.universalDeviceIdentifier,
                        token = token,
                    )
                ))
            )
            .build()
        val response = endpointProvider.stackProperty.execute(simpleRequest)
        return contactlessDeserializer.deserialize(response)
    }

    /**
     * Keeps the response mappers and the string-decoding routines that the instance methods call.
     */
    internal companion object {
        /**
         * Byte table read by decodeName when it builds a name longer than one byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Character table that decryptString copies its result from, after passing each character
         * through a reflective mapping.
         */
        private val encryptedChars: CharArray? = charArrayOf()

        /**
         * Maps a verification answer to the scheduled-PIN result: Success keeps its text with an
         * empty second field and NORMAL PIN type, and three distinct failures fold into HitASnag.
         * The when has no else branch, so each new VerificationResponse case needs a branch here.
         */
        internal fun toSendPinResponse(response: VerificationResponse): SendPinResponse =
            when (response) {
                is VerificationResponse.Success -> SendPinResponse.Success(response.text(), "", OneTimePinType.NORMAL)
                VerificationResponse.VerificationLimitReached -> SendPinResponse.VerificationLimitReached
                VerificationResponse.AccountLocked -> SendPinResponse.AccountLocked
                VerificationResponse.SimSwapCheckFailed -> SendPinResponse.SimSwapCheckFailed
                // The expired-process case is renamed to the policy-process error of
                // SendPinResponse.
                VerificationResponse.ProcessIdExpired -> SendPinResponse.ExpiredPolicyProcessIdError
                VerificationResponse.NumberCheckDenied,
                VerificationResponse.DeviceConfidenceRateLimitError,
                VerificationResponse.HitASnag -> SendPinResponse.HitASnag
            }

        /**
         * Maps a verification answer to the on-demand result; unlike toSendPinResponse it keeps
         * NumberCheckDenied and DeviceConfidenceRateLimitError as separate outcomes.
         */
        internal fun toSendPinOnDemandResponse(response: VerificationResponse): SendPinOnDemandResponse =
            when (response) {
                is VerificationResponse.Success -> SendPinOnDemandResponse.Success(response.text())
                VerificationResponse.VerificationLimitReached -> SendPinOnDemandResponse.VerificationLimitReached
                VerificationResponse.AccountLocked -> SendPinOnDemandResponse.AccountLocked
                VerificationResponse.NumberCheckDenied -> SendPinOnDemandResponse.NumberCheckDenied
                VerificationResponse.DeviceConfidenceRateLimitError -> SendPinOnDemandResponse.DeviceConfidenceRateLimitError
                VerificationResponse.HitASnag -> SendPinOnDemandResponse.HitASnag
                VerificationResponse.ProcessIdExpired -> SendPinOnDemandResponse.ExpiredPolicyProcessIdError
                // This case has no on-demand counterpart and throws an IOException built from a
                // decoded prefix, the response and a trailing backtick; callers going through
                // mapResponse receive it as an Error.
                VerificationResponse.SimSwapCheckFailed -> {
                    val message = arrayOfNulls<Any>(1)
                    decryptString(byteArrayOf(), true, intArrayOf(), message)
                    throw IOException((message[0] as String).intern() + response + '`')
                }
            }

        // Transforms the value of an expected response; a failing transformation becomes an error response.
        @Suppress("UNCHECKED_CAST")
        private fun <T, R> NetworkResponse<out T>.mapResponse(transform: (T) -> R): NetworkResponse<out R> =
            when (this) {
                is NetworkResponse.Expected ->
                    try {
                        // Only an Expected value is transformed; the raw response object is
                        // carried over unchanged into the new wrapper.
                        val result = transform(value)
                        NetworkResponse.Expected(result, response)
                    } catch (e: Exception) {
                        // Any Exception thrown by the transform becomes an Error holding the same
                        // raw response and the exception, so callers see one failure type.
                        NetworkResponse.Error(response, e)
                    }
                is NetworkResponse.Error -> this as NetworkResponse<R>
            }

        // Phone based contact points that can receive an SMS.
        // A new reference for each code sent.
        private fun newRequestReference(): String = UUID.randomUUID().toString()

        /**
         * Returns true for SMS, HOMEPHONE and WORKPHONE contact points and false for every other
         * type.
         */
        private fun SendPinOtpSmsRequest.isSmsContactPoint(): Boolean =
            contactPointType == ContactPointType.SMS ||
                contactPointType == ContactPointType.HOMEPHONE ||
                contactPointType == ContactPointType.WORKPHONE

        // Decodes an obfuscated string constant and stores it in out[0].
        private fun decryptString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The index of the chained pass lives in state.ArtificialStackFrames rather than a
            // local, because the reflective step call at the end of each iteration receives state
            // and works on that field.
            val state = IconCompatParcelizer()
            // params is read as four ints in this order: start offset, length, key and rotation.
            val offset = params[0]
            val length = params[1]
            val key = params[2]
            val rotation = params[3]
            // When the character table exists, every character is first passed through a method
            // looked up reflectively by a numeric id and taking one int; the mapped array then
            // replaces the table for the copy below.
            var source = encryptedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    val decoded = try {
                        // The method is taken from a cache by id; only on a miss is it resolved
                        // from a descriptor built out of platform calls made with zero arguments.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val first = Drawable.resolveOpacity(0, 0) + 40
                            val second = ExpandableListView.getPackedPositionType(0L) + 118
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                second,
                                (31112 - packedPositionForGroup.compareTo(0L)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception in InvocationTargetException;
                        // rethrowing its cause lets the original exception reach the caller,
                        // falling back to the wrapper when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = decoded
                }
                source = mapped
            }
            var result = CharArray(length)
            // Copies length characters starting at offset; offset plus length must stay within the
            // table or arraycopy throws.
            System.arraycopy(source, offset, result, 0, length)
            // With flags present each character is decoded by one of two reflective methods,
            // chosen by whether its flag byte equals 1; both receive the current character and the
            // previously decoded one, so every output depends on the output before it.
            if (flags != null) {
                val decodedChars = CharArray(length)
                state.ArtificialStackFrames = 0
                // The first character is chained against character code 0.
                var previous = '\u0000'
                while (state.ArtificialStackFrames < length) {
                    if (flags[state.ArtificialStackFrames] == 1.toByte()) {
                        val index = state.ArtificialStackFrames
                        val current = result[state.ArtificialStackFrames]
                        val decoded = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val first = 37 - uptimeMillis.compareTo(0L)
                                val second = MotionEvent.axisFromString("") + 533
                                val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                val low = (-1).toByte()
                                val high = (low + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    decodeName(low, high.toShort(), (high + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedChars[index] = decoded
                    } else {
                        val index = state.ArtificialStackFrames
                        val current = result[state.ArtificialStackFrames]
                        val decoded = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = globalActionKeyTimeout.compareTo(0L) + 23
                                val second = -16776871 - Color.rgb(0, 0, 0)
                                val third = (3705 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                val low = (-1).toByte()
                                val high = (low + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    third,
                                    -602303692,
                                    false,
                                    decodeName(low, high.toShort(), high.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedChars[index] = decoded
                    }
                    // The decoded character becomes the chain input for the next one.
                    previous = decodedChars[state.ArtificialStackFrames]
                    // The loop itself never increments state.ArtificialStackFrames, so it depends
                    // on this reflective call, given state twice, to move the index forward.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 30
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                252 - packedPositionForChild.compareTo(0L),
                                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = decodedChars
            }
            // Rotates left by rotation places. Example: length 5, rotation 2, "abcde": split is 3,
            // copy[0..1] "ab" lands at result[3..4] and copy[2..4] "cde" at result[0..2], giving
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the characters; runs after rotation, so the two steps do not commute.
            if (reverse) {
                val reversed = CharArray(length)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts the key (params[2]) from every character code; for example with key 3, 'd'
            // becomes 'a'. A key of 0 or below skips the step.
            if (key > 0) {
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    result[state.ArtificialStackFrames] = result[state.ArtificialStackFrames] - params[2]
                    state.ArtificialStackFrames++
                }
            }
            // The finished text is handed back through the caller's one-slot array.
            out[0] = String(result)
        }

        // Builds the name of a reflectively loaded decoding method.
        private fun decodeName(start: Byte, lengthFactor: Short, initial: Int): String {
            // Produces a String of 1 - 3 * lengthFactor bytes: the first byte is initial + 105 and
            // each later byte adds the next nameBytes entry, read from start + 5 onwards, to the
            // running value.
            val data = nameBytes
            var value = initial + 105
            var index = start + 4
            val scaled = lengthFactor * 3
            // With lengthFactor 0, as every caller in this file passes, the array holds one byte
            // and the loop returns before reading nameBytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // Without a byte table the running value is shifted once by the start index before the
            // first byte is written.
            if (data == null) {
                position = -1
                value = index + value
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so every character of the name lies in 0..255
                    // instead of taking a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = data!![index] + value
            }
        }
    }
}

// Tables, counters and keys used by the string decoders below.
private var serviceShorts: ShortArray? = null

private val literalData: ByteArray = byteArrayOf()

private val literalSize: Int = 152

/**
 * cursorA and cursorB are advanced by decodeCharPairs and decodeBytes; stateIndexA and stateIndexB
 * by the request helpers. Every update is a sum taken % 128 from non-negative starts, so all four
 * stay within 0..127 and only their parity selects branches.
 */
private var cursorA: Int = 0

private var cursorB: Int = 1

private var stateIndexA: Int = 0

private var stateIndexB: Int = 1

/**
 * Four mask characters; decodeCharPairs xors C and A with a 64-bit constant and keeps the low 16
 * bits, and passes D and B straight to the reflective round method.
 */
private var maskCharA: Char = 8371.toChar()

private var maskCharB: Char = 61716.toChar()

private var maskCharC: Char = 40245.toChar()

private var maskCharD: Char = 59048.toChar()

/**
 * Keys that decodeBytes xors with a 64-bit constant before use; toInt() keeps only the low 32 bits
 * of each xor.
 */
private var tagConstA: Int = 2131112626

private var keyConstA: Int = 200541932

private var keyConstB: Int = 2119919095

/**
 * Byte source for decodeBytes; when it is null that routine reads from serviceShorts instead.
 */
private var byteTable: ByteArray? = byteArrayOf()

// Adds the header only when a value is present.
fun SimplerRequest.Builder.addOptionalHeader(value: String?): SimplerRequest.Builder {
    if (value != null) {
        // The counter is advanced only when a value is present; the update after the if runs in
        // both cases.
        stateIndexA = (stateIndexB + 9) % 128
        val out = arrayOfNulls<Any>(1)
        // The header name is decoded from the byte table; the platform calls are given zero or
        // empty arguments and only feed the numeric parameters.
        decodeBytes(
            -1962030197 - (ViewConfiguration.getLongPressTimeout() shr 16),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
            -1974428397 + (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            KeyEvent.normalizeMetaState(0).toByte(),
            -26 - Color.red(0),
            out,
        )
        // The value is sent exactly as given, with no trimming or encoding here.
        header((out[0] as String).intern(), value)
    }
    stateIndexB = (stateIndexA + 37) % 128
    return this
}

/**
 * Formats the current instant as text, using a time zone id and a date pattern that are both
 * decoded at run time.
 */
private fun formatTimestamp(): String {
    val zoneOut = arrayOfNulls<Any>(1)
    decodeCharPairs(3 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), zoneOut)
    // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so a bad decoded id
    // yields GMT times instead of an exception.
    val timeZone = TimeZone.getTimeZone((zoneOut[0] as String).intern())
    val patternOut = arrayOfNulls<Any>(1)
    decodeCharPairs(28 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), patternOut)
    // A fixed English locale keeps month and day names the same on every device; a new
    // SimpleDateFormat per call means no formatter instance is shared between threads.
    val format: DateFormat = SimpleDateFormat((patternOut[0] as String).intern(), Locale.ENGLISH)
    format.timeZone = timeZone
    val formatted: String = format.format(Date())
    stateIndexB = (stateIndexA + 25) % 128
    return formatted
}

@Suppress("UNCHECKED_CAST")
private fun serializeVerification(args: Array<Any?>): Any? {
    // Expects exactly two slots: the request at index 0 and its serializer at index 1, with the
    // casts failing on other types.
    val request = args[0] as VerificationRequest
    val serializer = args[1] as RequestBodySerializer<in VerificationRequest>
    val counter = stateIndexB + 63
    stateIndexA = counter % 128
    if (counter % 2 == 0) {
        return serializer.toBody(request)
    }
    serializer.toBody(request)
    throw NullPointerException()
}

/**
 * Forwards only args to serializeVerification; the three int parameters are not read on this path.
 */
fun serializeVerificationRequest(args: Array<Any?>, seed: Int, check: Int, stamp: Int): Any? {
    return serializeVerification(args)
}

/**
 * Public entry for formatTimestamp that also advances stateIndexB before and after.
 */
fun currentTimestamp(): String {
    stateIndexB = (stateIndexA + 67) % 128
    val timestamp = formatTimestamp()
    stateIndexB = (stateIndexA + 23) % 128
    return timestamp
}

/**
 * Adds one header whose name is decoded from pairs of characters and whose value is passed in
 * unchanged; the decode length argument differs with the parity of the advanced counter.
 */
fun SimplerRequest.Builder.addRequiredHeader(value: String): SimplerRequest.Builder {
    val counter = stateIndexA + 83
    stateIndexB = counter % 128
    val out = arrayOfNulls<Any>(1)
    if (counter % 2 == 0) {
        decodeCharPairs(17 % View.combineMeasuredStates(1, 0), charArrayOf(), out)
    } else {
        decodeCharPairs(View.combineMeasuredStates(0, 0) + 16, charArrayOf(), out)
    }
    header((out[0] as String).intern(), value)
    stateIndexA = (stateIndexB + 41) % 128
    return this
}

/**
 * Adds the headers every challenge call shares: SDK information from the device, session id and
 * challenge id always, then correlation and policy process ids only when the session has them. It
 * suspends because device information comes from the suspending provider.
 */
suspend fun SimplerRequest.Builder.applyCommonSessionHeaders(
    session: ChallengeSession,
    deviceInfoProvider: suspend () -> DeviceInfo,
): SimplerRequest.Builder {
    val sdkKeyOut = arrayOfNulls<Any>(1)
    decodeBytes(
        -1962030181 - (ViewConfiguration.getJumpTapTimeout() shr 16),
        (1 - Process.getElapsedCpuTime().compareTo(0L)).toShort(),
        -1974428388 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
        TextUtils.indexOf("", "", 0, 0).toByte(),
        -28 - (Process.myPid() shr 22),
        sdkKeyOut,
    )
    val sdkKey = (sdkKeyOut[0] as String).intern()
    // The provider is called on each request, so the SDK info header reflects the device state at
    // the time the request is built.
    val deviceInfo = deviceInfoProvider()
    stateIndexA = (stateIndexB + 55) % 128
    // Only the info property of the SDK info provider is sent.
    header(sdkKey, deviceInfo.mobileSdkInfoProvider().info)

    val sessionKeyOut = arrayOfNulls<Any>(1)
    decodeCharPairs(TextUtils.indexOf("", "", 0) + 10, charArrayOf(), sessionKeyOut)
    header(
        (sessionKeyOut[0] as String).intern(),
        session.sessionId,
    )

    val challengeKeyOut = arrayOfNulls<Any>(1)
    decodeBytes(
        ExpandableListView.getPackedPositionChild(0L) - 1962030166,
        (Process.myPid() shr 22).toShort(),
        -1974428380 - TextUtils.lastIndexOf("", '0'),
        View.combineMeasuredStates(0, 0).toByte(),
        -17 - TextUtils.indexOf("", '0'),
        challengeKeyOut,
    )
    header((challengeKeyOut[0] as String).intern(), session.challengeId)

    // A null inAuthTransactionId leaves the header out instead of sending an empty value.
    val correlationId = session.inAuthTransactionId
    if (correlationId != null) {
        val out = arrayOfNulls<Any>(1)
        decodeCharPairs(TextUtils.getCapsMode("", 0, 0) + 17, charArrayOf(), out)
        header((out[0] as String).intern(), correlationId)
    }
    // The same rule applies to policyProcessId: the header exists only when it is set.
    val referenceId = session.policyProcessId
    if (referenceId != null) {
        val out = arrayOfNulls<Any>(1)
        decodeCharPairs((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16, charArrayOf(), out)
        header((out[0] as String).intern(), referenceId)
        stateIndexA = (stateIndexB + 67) % 128
    }
    return this
}

/**
 * Adds two fixed header pairs whose names and values are all decoded from character pairs; no
 * caller input reaches these headers.
 */
fun SimplerRequest.Builder.addDefaultHeaders(): SimplerRequest.Builder {
    stateIndexA = (stateIndexB + 77) % 128
    val firstNameOut = arrayOfNulls<Any>(1)
    decodeCharPairs(6 - Color.blue(0), charArrayOf(), firstNameOut)
    val firstName = (firstNameOut[0] as String).intern()
    val firstValueOut = arrayOfNulls<Any>(1)
    decodeCharPairs(Process.getGidForName("") + 21, charArrayOf(), firstValueOut)
    header(firstName, (firstValueOut[0] as String).intern())
    val secondNameOut = arrayOfNulls<Any>(1)
    decodeCharPairs(12 - Color.argb(0, 0, 0, 0), charArrayOf(), secondNameOut)
    val secondName = (secondNameOut[0] as String).intern()
    val secondValueOut = arrayOfNulls<Any>(1)
    decodeCharPairs(16 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), secondValueOut)
    header(secondName, (secondValueOut[0] as String).intern())
    val counter = stateIndexB + 81
    stateIndexA = counter % 128
    if (counter % 2 != 0) {
        throw NullPointerException()
    }
    return this
}

/**
 * Adds one header with a decoded name when a value is given; a null value adds nothing but still
 * advances stateIndexA.
 */
fun SimplerRequest.Builder.putOptionalHeader(value: String?): SimplerRequest.Builder {
    val counter = stateIndexA + 75
    stateIndexB = counter % 128
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    if (value != null) {
        // Both platform calls receive 0, and only the sign of each result is passed on to
        // decodeBytes.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val complex = TypedValue.complexToFloat(0)
        val out = arrayOfNulls<Any>(1)
        decodeBytes(
            -1962030197 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toShort(),
            TextUtils.lastIndexOf("", '0') - 1974428396,
            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toByte(),
            -26 - ((Process.getThreadPriority(0) + 20) shr 6),
            out,
        )
        header((out[0] as String).intern(), value)
    }
    stateIndexA = (stateIndexB + 67) % 128
    return this
}

/**
 * Serializes a PIN validation payload; requireNotNull turns a null body into an
 * IllegalArgumentException before the request is built.
 */
fun ValidatePinNetworkRequestPayload.toPinRequestBody(
    serializer: RequestBodySerializer<in ValidatePinNetworkRequestPayload>,
): SimplerRequest.Body {
    val counter = stateIndexA + 27
    stateIndexB = counter % 128
    if (counter % 2 == 0) {
        serializer.toBody(this)
        throw NullPointerException()
    }
    return requireNotNull(serializer.toBody(this))
}

// Decodes a string from pairs of chars; each pair goes through 16 reflective mixing rounds.
private fun decodeCharPairs(length: Int, data: CharArray, out: Array<Any?>) {
    // cursor.position walks data two characters at a time; the loop has no increment of its own
    // and relies on the reflective call at the end of each block to advance it.
    val cursor = PairCursor()
    val decoded = CharArray(data.size)
    cursor.position = 0
    // Each block is two characters, so data needs an even size or reading position + 1 runs past
    // the end.
    val pair = CharArray(2)
    while (cursor.position < data.size) {
        cursorB = (cursorA + 19) % 128
        pair[0] = data[cursor.position]
        pair[1] = data[cursor.position + 1]
        // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending
        // at 58224 - 16 * 40503 = -589824, well inside Int range.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val second = pair[1]
            val first = pair[0]
            // Mixes the first half with the round sum and a 16-bit mask, together with a left
            // shift by 4 and an unsigned right shift by 5 of the same half, before the reflective
            // round method combines them with the other half.
            val mixed = (first.code + sum) xor
                ((first.code shl 4) + ((maskCharC.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
            val shifted = first.code ushr 5
            val firstResult = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = maskCharD.code
                args[2] = shifted
                args[1] = mixed
                args[0] = second.code
                // Both halves use the same cached method id, so after the first lookup every round
                // call reuses one resolved Method.
                var method = ReflectionCache.cachedMethod(-20413153)
                if (method == null) {
                    val zero: Byte = 0
                    method = ReflectionCache.resolveMethod(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 35,
                        695 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (Process.getGidForName("") + 10529).toChar(),
                        436327759,
                        false,
                        lookupName(zero, zero.toInt() or 0xd, zero),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        ),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result replaces the second half, and the updated half then drives the next
            // update of the first, so the two halves alternate roles each round.
            pair[1] = firstResult
            val previousFirst = pair[0]
            val mixedSecond = (firstResult.code + sum) xor
                ((firstResult.code shl 4) + ((maskCharA.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
            val shiftedSecond = firstResult.code ushr 5
            val secondResult = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = maskCharB.code
                args[2] = shiftedSecond
                args[1] = mixedSecond
                args[0] = previousFirst.code
                var method = ReflectionCache.cachedMethod(-20413153)
                if (method == null) {
                    val zero: Byte = 0
                    method = ReflectionCache.resolveMethod(
                        Process.getGidForName("") + 36,
                        695 - Drawable.resolveOpacity(0, 0),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10528).toChar(),
                        436327759,
                        false,
                        lookupName(zero, zero.toInt() or 0xd, zero),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        ),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = secondResult
            sum -= 40503
            round++
        }
        // After all 16 rounds the pair is written back at the same two positions it was read from.
        decoded[cursor.position] = pair[0]
        decoded[cursor.position + 1] = pair[1]
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = ReflectionCache.cachedMethod(180711233)
            if (method == null) {
                val zero: Byte = 0
                method = ReflectionCache.resolveMethod(
                    25 - (Process.myTid() shr 22),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1809,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    -301187311,
                    false,
                    lookupName(zero, zero.toInt() or 0xc, zero),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length characters become the result; length must not exceed data.size or the
    // String constructor throws.
    val text = String(decoded, 0, length)
    val counter = cursorA + 95
    cursorB = counter % 128
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    out[0] = text
}

// Decodes a string from the byte or short table, chaining each char onto the previous one.
private fun decodeBytes(offset: Int, adjust: Short, seed: Int, mask: Byte, lengthKey: Int, out: Array<Any?>) {
    // state carries the read offset, the current and previous characters and the count of
    // characters produced, shared with the reflective append call below.
    val state = DecodeState()
    val builder = StringBuilder()
    val lengthSeed = keyConstA
    // The character count comes from a reflective two-int method applied to lengthKey and
    // keyConstA; a result of -1 means the count must instead be read from a table.
    var count: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthSeed
        args[0] = lengthKey
        var method = ReflectionCache.cachedMethod(-1843677316)
        if (method == null) {
            val minVolume = AudioTrack.getMinVolume()
            val zero: Byte = 0
            val three = (zero + 3).toByte()
            method = ReflectionCache.resolveMethod(
                ExpandableListView.getPackedPositionType(0L) + 41,
                1218 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                1993533228,
                false,
                lookupName(zero, three.toInt(), (three - 3).toByte()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // fromTable remembers that the count came from a table, which later moves the start offset by
    // one.
    val fromTable = count == -1
    if (fromTable) {
        // When the byte table exists, every byte is passed through a reflective single-int method
        // into a copy; in this routine that copy serves only to test for a table.
        var table = byteTable
        if (table != null) {
            val size = table.size
            val copy = ByteArray(size)
            var index = 0
            while (index < size) {
                val counter = cursorA + 65
                cursorB = counter % 128
                if (counter % 2 == 0) {
                    val value = table[index]
                    val decodedByte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = ReflectionCache.cachedMethod(821933093)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = ReflectionCache.resolveMethod(
                                34 - Gravity.getAbsoluteGravity(0, 0),
                                TextUtils.indexOf("", '0') + 1984,
                                (8567 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                -734731147,
                                false,
                                lookupName(zero, two.toInt(), (two - 2).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = decodedByte
                    index = 0
                    continue
                }
                val value = table[index]
                val decodedByte = try {
                    val args = arrayOf<Any?>(value.toInt())
                    var method = ReflectionCache.cachedMethod(821933093)
                    if (method == null) {
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        method = ReflectionCache.resolveMethod(
                            TextUtils.indexOf("", "") + 34,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1983,
                            (8567 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -734731147,
                            false,
                            lookupName(zero, two.toInt(), (two - 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copy[index] = decodedByte
                index++
            }
            table = copy
        }
        // With a byte table the count is one table byte selected by a reflectively derived index,
        // combined with the key and cut to a byte; without one it is read from serviceShorts and
        // cut to a short.
        if (table != null) {
            val source = byteTable
            val indexSeed = tagConstA
            val tableIndex = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = indexSeed
                args[0] = offset
                var method = ReflectionCache.cachedMethod(-1843677316)
                if (method == null) {
                    val zero: Byte = 0
                    val three = (zero + 3).toByte()
                    method = ReflectionCache.resolveMethod(
                        41 - TextUtils.getOffsetAfter("", 0),
                        (Process.myPid() shr 22) + 1218,
                        Color.alpha(0).toChar(),
                        1993533228,
                        false,
                        lookupName(zero, three.toInt(), (three - 3).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // toInt() keeps the low 32 bits of each 64-bit xor and toByte() the low 8, so only the
            // lowest byte of the constant affects a byte-sized count.
            count = ((source!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                (keyConstA.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
        } else {
            count = ((serviceShorts!![offset + (tagConstA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                (keyConstA.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
    }
    // A count of 0 or less skips decoding entirely and leaves an empty string.
    if (count > 0) {
        val base = offset + count - 2 + (tagConstA.toLong() xor 0x386a4e3d0bf406c7L).toInt()
        val extra: Int
        if (fromTable) {
            cursorA = (cursorB + 23) % 128
            extra = 1
        } else {
            extra = 0
        }
        // The start offset is the table index of the last character to read; a count taken from
        // the table moves it one place further.
        state.offset = base + extra
        val appendSeed = keyConstB
        // The first character comes from a reflective four-argument call that receives state,
        // seed, keyConstB and the builder; its returned builder gets state.current appended.
        val appended = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = appendSeed
            args[1] = seed
            args[0] = state
            var method = ReflectionCache.cachedMethod(1530849184)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val zero: Byte = 0
                method = ReflectionCache.resolveMethod(
                    21 - TextUtils.indexOf("", ""),
                    View.resolveSize(0, 0) + 2043,
                    (12290 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    -1074284560,
                    false,
                    lookupName(zero, zero.toInt(), zero),
                    arrayOf<Class<*>?>(
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    ),
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(state.current)
        state.previous = state.current
        var table = byteTable
        if (table != null) {
            val size = table.size
            val copy = ByteArray(size)
            for (index in 0 until size) {
                copy[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
            }
            table = copy
        }
        val fromBytes: Boolean
        // Whether byteTable is non-null chooses between the byte path and the serviceShorts path
        // for the remaining characters.
        if (table != null) {
            cursorA = (cursorB + 51) % 128
            cursorB = (cursorA + 85) % 128
            fromBytes = true
        } else {
            fromBytes = false
        }
        state.count = 1
        // Produces the remaining count - 1 characters; each is the previous character plus an
        // adjusted table value xored with mask. Example: previous 'a' (97) and adjusted value xor
        // mask equal to 2 give 'c'.
        while (state.count < count) {
            if (fromBytes) {
                val counter = cursorA + 67
                cursorB = counter % 128
                val previous: Char
                val shifted: Int
                if (counter % 2 == 0) {
                    val source = byteTable!!
                    val position = state.offset
                    state.offset = position ushr 1
                    val value = (source[position].toLong() - 4065147637755807431L).toInt().toByte()
                    previous = state.previous
                    shifted = value.toInt() shl adjust.toInt()
                } else {
                    // This branch reads the offset and then moves it down by one, so the table is
                    // consumed from the end towards the start.
                    val value = (byteTable!![state.offset--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    previous = state.previous
                    shifted = value + adjust
                }
                state.current = (previous.code + (shifted.toByte().toInt() xor mask.toInt())).toChar()
            } else {
                // The shorts path follows the same chaining but keeps 16 bits of the adjusted
                // value instead of 8.
                val value = (serviceShorts!![state.offset--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                state.current = (state.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    // The result is written even when nothing was decoded, so callers always get a String in the
    // slot.
    out[0] = builder.toString()
}

/**
 * Serializes the request through serializeVerificationRequest; a null body from the serializer
 * fails the cast to SimplerRequest.Body with an exception.
 */
fun VerificationRequest.toVerificationRequestBody(
    serializer: RequestBodySerializer<in VerificationRequest>,
): SimplerRequest.Body {
    return serializeVerificationRequest(
        arrayOf<Any?>(this, serializer),
        2143758907,
        -2143758907,
        System.currentTimeMillis().toInt(),
    ) as SimplerRequest.Body
}

// Builds the name used to look up a decoder method.
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
private fun lookupName(first: Byte, adjust: Int, last: Byte): String {
    // Builds a String of first * 2 + 1 bytes: the first byte is 111 - adjust and each later one
    // adds the next literalData entry, read from last * 4 + 4 onwards.
    var value = 111 - adjust
    val source = literalData
    // Every caller passes first as 0, so end is 0 and the loop returns after writing a single
    // byte, without reading literalData.
    val end = first * 2
    var position = last * 4 + 4
    val bytes = ByteArray(end + 1)
    var index = 0
    if (source == null) {
        value = end + value
        position++
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == end) {
            // This String constructor takes a high byte of 0, so each byte value becomes the low
            // byte of a character, as decodeName does with its 0xff mask.
            return java.lang.String(bytes, 0).toString()
        }
        index++
        value += source[position]
        position++
    }
}
