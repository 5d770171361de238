package com.velberen.android.identity.signin.networking.internal

import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dpop.implementation.internal.header.addDpopHeader
import com.velberen.android.identity.dpop.implementation.internal.header.buildClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentRequestPayload
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult
import com.velberen.android.identity.signin.networking.internal.altauth.ResetPatternResult
import com.velberen.android.identity.signin.networking.internal.utils.Utf8DoubleUrlEncoder
import java.security.PublicKey

/**
 * Enrols this device in an alternative sign-in method: biometric sign-in, a sure-swipe pattern, the
 * sure-swipe device or long-lived access (LLA). Each enrolment posts its payload, with the device's
 * information, to the enrolment path, carrying a DPoP proof over the enrolment key, and reads the
 * answer into an [AltAuthEnrollmentResult].
 */
internal class AltAuthEnrollmentRemote(
    private val stack: SimpleStack,
    private val url: String,
    logger: IdentityLogger,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val serializer: RequestBodySerializer<AltAuthEnrollmentRequestPayload>,
    private val deserializer: ResponseDeserializer<AltAuthEnrollmentResult>,
    private val resetPatternDeserializer: ResponseDeserializer<ResetPatternResult>,
    private val encoder: Utf8DoubleUrlEncoder,
    private val dpopSdk: DpopSdk,
    private val keySupplier: () -> Result<PublicKey>,
) {
    private val log: ClassLogger = logger.classLogger(AltAuthEnrollmentRemote::class)

    /**
     * Device info is read anew for each enrolment.
     */
    suspend fun enrollInBiometric(): AltAuthEnrollmentResult =
        doEnrollment(AltAuthEnrollmentRequestPayload.BiometricEnrollmentPayload(AuthenticationMethod.TOUCH_ID, deviceInfoProvider()))

    suspend fun enrollInSureswipe(pattern: String): AltAuthEnrollmentResult =
        doEnrollment(AltAuthEnrollmentRequestPayload.SureswipeEnrollmentPayload(AuthenticationMethod.SURE_SWIPE, deviceInfoProvider(), pattern))

    suspend fun enrollDeviceInSureswipe(): AltAuthEnrollmentResult =
        doEnrollment(AltAuthEnrollmentRequestPayload.SureswipeDeviceEnrollmentPayload(AuthenticationMethod.SURE_SWIPE, deviceInfoProvider()))

    suspend fun enrollDeviceInLla(): AltAuthEnrollmentResult =
        doEnrollment(AltAuthEnrollmentRequestPayload.LlaDeviceEnrollmentPayload(AuthenticationMethod.LLC, deviceInfoProvider()))

    private suspend fun doEnrollment(payload: AltAuthEnrollmentRequestPayload): AltAuthEnrollmentResult {
        // The key comes first: if it can't be had, UnknownError carries the cause and no request
        // is made.
        val key = keySupplier().getOrElse { return AltAuthEnrollmentResult.Failure.UnknownError(it) }
        // A payload that can't be serialised gives UnknownError without a cause, again with no
        // request.
        val body = serializer.toBody(payload) ?: return AltAuthEnrollmentResult.Failure.UnknownError(null)
        val response = SimplerRequest.builder()
            .url(url)
            .post(body)
            .addDpopHeader(sdk = dpopSdk, uriPath = url, isDpopRequired = ::checkEnrollment, additionalClaims = buildClaims(key))
            .build()
            .let { stack.execute(it) }
            .let { deserializer.deserialize(it) }
        return when (response) {
            is NetworkResponse.Expected -> response.value
            is NetworkResponse.Error -> {
                log.warn(response.throwable, payload)
                // Only the wrapped cause is checked; a connection failure there gives
                // ConnectivityError, anything else UnknownError.
                if (response.throwable.cause?.isConnectionFailure() == true) {
                    AltAuthEnrollmentResult.Failure.ConnectivityError
                } else {
                    AltAuthEnrollmentResult.Failure.UnknownError(response.throwable)
                }
            }
        }
    }

    companion object {
        /** Enrolment always carries a DPoP proof. */
        fun checkEnrollment(): Boolean = true
    }
}
