package com.velberen.android.identity.challenge.internal.network

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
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
import java.io.IOException
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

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

    private suspend fun verify(
        request: VerificationRequest,
        session: ChallengeSession,
    ): NetworkResponse<out VerificationResponse> {
        val simpleRequest = SimplerRequest.builder()
            .setUrl(endpointProvider.getSuffix())
            .withCommonHeaders()
            .withSessionHeaders(session, deviceInfoProvider)
            .put(request.toRequestBody(verificationRequestSerializer))
            .build()
        val response = endpointProvider.getStack().execute(simpleRequest)
        return verificationDeserializer.convert(response)
    }

    suspend fun checkOtpEligibility(session: ChallengeSession): NetworkResponse<out EligibilityResponse> {
        val builder = SimplerRequest.builder()
            .setUrl(endpointProvider.getEligibilityPath())
            .withCommonHeaders()
            .withSessionHeaders(session, deviceInfoProvider)
            .withProcessId(session.processId)
        val firstHeaderName = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), firstHeaderName)
        val builderWithFirstHeader = builder.header((firstHeaderName[0] as String).intern(), session.userId)
        val secondHeaderName = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), true, intArrayOf(), secondHeaderName)
        val simpleRequest = builderWithFirstHeader
            .header((secondHeaderName[0] as String).intern(), session.reference)
            .get()
            .build()
        val response = endpointProvider.getStack().execute(simpleRequest)
        return eligibilityDeserializer.convert(response)
    }

    suspend fun validateBypass(session: ChallengeSession): NetworkResponse<out ValidateBypassResponse> {
        val simpleRequest = SimplerRequest.builder()
            .setUrl(endpointProvider.getBasePath())
            .withCommonHeaders()
            .withSessionHeaders(session, deviceInfoProvider)
            .put(
                bypassSerializer.serialize(
                    ValidateBypassNetworkRequestPayload(
                        method = EligibilityResponseChallengeMethod.Bypass().identifier,
                        userId = session.userId,
                    )
                )
            )
            .build()
        val response = endpointProvider.getStack().execute(simpleRequest)
        return bypassDeserializer.convert(response)
    }

    suspend fun validatePin(
        request: ValidatePinRequest,
        session: ChallengeSession,
    ): NetworkResponse<out ValidatePinResponse> {
        val simpleRequest = SimplerRequest.builder()
            .setUrl(endpointProvider.getBasePath())
            .withCommonHeaders()
            .withSessionHeaders(session, deviceInfoProvider)
            .put(
                ValidatePinNetworkRequestPayload(
                    pin = request.pin,
                    userId = session.userId,
                    method = EligibilityResponseChallengeMethod.Otp().identifier,
                    reference = request.reference,
                ).toRequestBody(validatePinSerializer)
            )
            .build()
        val response = endpointProvider.getStack().execute(simpleRequest)
        return validatePinDeserializer.convert(response)
    }

    suspend fun sendPinOnDemandSms(
        session: ChallengeSession,
        request: SendPinOnDemandSmsRequest
    ): NetworkResponse<out SendPinOnDemandResponse> {
        val verificationRequest = request.toVerificationRequest(
            reference = newRequestReference(),
            retryToken = session.tag,
            token = session.token
        )
        val response = verify(verificationRequest, session)
        return response.mapResponse { toSendPinOnDemandResponse(it) }
    }

    suspend fun sendPinSmsOtp(
        request: SendPinOtpSmsRequest,
        session: ChallengeSession,
        isUserInitiated: Boolean
    ): NetworkResponse<out SendPinResponse> {
        val verificationRequest = request.toVerificationRequest(
            userId = session.userId,
            reservationId = session.reference,
            reference = newRequestReference(),
            retryToken = session.tag,
            token = session.token,
            isUserOtpSmsOnDemand = isUserInitiated && request.isSmsContactPoint()
        )
        val response = verify(verificationRequest, session)
        return response.mapResponse { toSendPinResponse(it) }
    }

    suspend fun validateContactless(
        token: String,
        session: ChallengeSession,
        eligibilityEndpoint: String?,
        uid: String,
        appName: String,
    ): NetworkResponse<out ValidateContactlessResponse> {
        val simpleRequest = SimplerRequest
            .builder()
            .setUrl(endpointProvider.getBasePath())
            .withCommonHeaders()
            .withSessionHeaders(session, deviceInfoProvider)
            .withUid(uid)
            .withAppName(appName)
            .also {
                if (eligibilityEndpoint != null) {
                    val headerName = arrayOfNulls<Any>(1)
                    decryptString(null, true, intArrayOf(), headerName)
                    it.header((headerName[0] as String).intern(), eligibilityEndpoint)
                }
            }
            .put(
                contactlessSerializer.serialize(
                    ValidateContactlessNetworkRequestPayload(
                        pushToken = token,
                        method = EligibilityResponseChallengeMethod.Contactless().identifier,
                        userId = session.userId
                    )
                )
            )
            .build()
        val response = endpointProvider.getStack().execute(simpleRequest)
        return contactlessDeserializer.convert(response)
    }

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val encryptedChars: CharArray? = charArrayOf()

        private fun toSendPinResponse(response: VerificationResponse): SendPinResponse =
            when (response) {
                is VerificationResponse.Success -> SendPinResponse.Success(response.reference)
                VerificationResponse.VerificationLimitReached -> SendPinResponse.VerificationLimitReached
                VerificationResponse.AccountLocked -> SendPinResponse.AccountLocked
                VerificationResponse.SimSwapCheckFailed -> SendPinResponse.SimSwapCheckFailed
                VerificationResponse.ProcessIdExpired -> SendPinResponse.ExpiredPolicyProcessIdError
                VerificationResponse.NumberCheckDenied,
                VerificationResponse.DeviceConfidenceRateLimitError,
                VerificationResponse.HitASnag -> SendPinResponse.HitASnag
            }

        private fun toSendPinOnDemandResponse(response: VerificationResponse): SendPinOnDemandResponse =
            when (response) {
                is VerificationResponse.Success -> SendPinOnDemandResponse.Success(response.reference)
                VerificationResponse.VerificationLimitReached -> SendPinOnDemandResponse.VerificationLimitReached
                VerificationResponse.AccountLocked -> SendPinOnDemandResponse.AccountLocked
                VerificationResponse.NumberCheckDenied -> SendPinOnDemandResponse.NumberCheckDenied
                VerificationResponse.DeviceConfidenceRateLimitError -> SendPinOnDemandResponse.DeviceConfidenceRateLimitError
                VerificationResponse.HitASnag -> SendPinOnDemandResponse.HitASnag
                VerificationResponse.ProcessIdExpired -> SendPinOnDemandResponse.ExpiredPolicyProcessIdError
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
                        val result = transform(value())
                        NetworkResponse.Expected(result, key())
                    } catch (e: Exception) {
                        NetworkResponse.Error(key(), e)
                    }
                is NetworkResponse.Error -> this as NetworkResponse<R>
            }

        // Phone based contact points that can receive an SMS.
        private fun SendPinOtpSmsRequest.isSmsContactPoint(): Boolean =
            contactPointType == ContactPointType.SMS ||
                contactPointType == ContactPointType.HOMEPHONE ||
                contactPointType == ContactPointType.WORKPHONE

        // Decodes an obfuscated string constant and stores it in out[0].
        private fun decryptString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val state = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val key = params[2]
            val rotation = params[3]
            var source = encryptedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    val decoded = try {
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
                        throw e.cause ?: e
                    }
                    mapped[i] = decoded
                }
                source = mapped
            }
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            if (flags != null) {
                val decodedChars = CharArray(length)
                state.ArtificialStackFrames = 0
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
                    previous = decodedChars[state.ArtificialStackFrames]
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
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    reversed[state.ArtificialStackFrames] = result[length - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                result = reversed
            }
            if (key > 0) {
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < length) {
                    result[state.ArtificialStackFrames] = result[state.ArtificialStackFrames] - params[2]
                    state.ArtificialStackFrames++
                }
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively loaded decoding method.
        private fun decodeName(start: Byte, lengthFactor: Short, initial: Int): String {
            val data = nameBytes
            var value = initial + 105
            var index = start + 4
            val scaled = lengthFactor * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (data == null) {
                position = -1
                value = index + value
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = data!![index] + value
            }
        }
    }
}
