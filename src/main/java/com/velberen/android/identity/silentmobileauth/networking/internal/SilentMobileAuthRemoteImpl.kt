/*
 * Implements the silent mobile auth remote by delegating to an injected cellular status checker, a
 * forced-cellular IP lookup and the shared smart step-up initiate and validate remotes, then
 * folding their Result values into this module's CellularIpResult, InitiateResult and
 * ValidateResult types. Initiate and validate wrap the caller's data in requests tagged
 * ChallengeType.SMA and hand over the matching injected JSON adapters, so the generic step-up
 * remotes can serialize the SMA-specific payloads. Errors reported by the server become
 * Failure.Expected with transaction id, code and message, while failures captured in the Result
 * become Failure.Unexpected. Log texts and one error code come from a companion routine that runs
 * each character through reflectively resolved methods, with its position kept in a DecodeState.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import com.velberen.android.identity.silentmobileauth.networking.SilentMobileAuthRemote
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.CellularStatus
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthCellularServiceChecker
import com.velberen.android.identity.silentmobileauth.networking.internal.cellular.SilentMobileAuthForceCellularRemote
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaInitiateChallengeRequest
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaInitiateChallengeResponse
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaValidateRequest
import com.velberen.android.identity.silentmobileauth.networking.internal.serialization.SmaValidateResponse
import com.velberen.android.identity.silentmobileauth.networking.model.CellularIpResult
import com.velberen.android.identity.silentmobileauth.networking.model.InitiateResult
import com.velberen.android.identity.silentmobileauth.networking.model.ValidateResult
import decoding.DecodeState
import decoding.MethodResolver
import java.lang.reflect.Method

/**
 * Each adapter's generic type must match the request or response type of the step-up call it is
 * passed to.
 */
internal class SilentMobileAuthRemoteImpl(
    private val cellularServiceChecker: SilentMobileAuthCellularServiceChecker,
    private val forceCellularRemote: SilentMobileAuthForceCellularRemote,
    private val smartStepUpRemotes: SmartStepUpRemotes,
    private val initiateRequestAdapter: JsonAdapter<InitiateChallengeRequest<SmaInitiateChallengeRequest>>,
    private val initiateResponseAdapter: JsonAdapter<InitiateChallengeResponse<SmaInitiateChallengeResponse>>,
    private val validateRequestAdapter: JsonAdapter<ValidateRequest<SmaValidateRequest>>,
    private val validateResponseAdapter: JsonAdapter<ValidateResponse<SmaValidateResponse>>,
    identityLogger: IdentityLogger,
) : SilentMobileAuthRemote {

    private val logger = identityLogger.classLogger(SilentMobileAuthRemoteImpl::class)

    override suspend fun isCellularServiceAvailable(): Boolean {
        // The checker is invoked as a function, and any status other than CellularStatus.Available
        // gives false.
        return cellularServiceChecker() is CellularStatus.Available
    }

    override suspend fun getCellularIpAddress(timeoutMs: Long, callerInFront: Boolean): CellularIpResult {
        logger.verbose(decode(29959, charArrayOf()).intern(), timeoutMs, callerInFront)
        // Failures carried in the Result become CellularIpResult.Failure, so they are returned
        // rather than thrown.
        return forceCellularRemote(timeoutMs, callerInFront).fold(
            onSuccess = { CellularIpResult.Success(it) },
            onFailure = { CellularIpResult.Failure(it) },
        )
    }

    override suspend fun initiate(
        primaryIdToken: String,
        secondaryAccountTokenAvailable: Boolean,
    ): InitiateResult {
        logger.verbose(decode(31091, charArrayOf()).intern(), primaryIdToken, secondaryAccountTokenAvailable)
        // A success envelope still goes through toInitiateResult, which can yield an Expected
        // failure when the server reports an error.
        return smartStepUpRemotes.initiateChallengeRemote
            .initiate(
                request = InitiateChallengeRequest(
                    challengeType = ChallengeType.SMA,
                    data = SmaInitiateChallengeRequest(
                        primaryIdToken = primaryIdToken,
                        secondaryAccountTokenAvailable = secondaryAccountTokenAvailable,
                    ),
                ),
                requestAdapter = initiateRequestAdapter,
                responseAdapter = initiateResponseAdapter,
            )
            .fold(
                onSuccess = { it.toInitiateResult() },
                onFailure = { InitiateResult.Failure.Unexpected(it) },
            )
    }

    override suspend fun validate(request: SmaValidateRequest): ValidateResult {
        logger.verbose(decode(4547, charArrayOf()).intern(), request)
        // Unlike initiate, the caller supplies the SMA payload already built; only the envelope
        // and the SMA challenge type are added here.
        return smartStepUpRemotes.validateRemote
            .validate(
                request = ValidateRequest(
                    challengeType = ChallengeType.SMA,
                    data = request,
                ),
                requestAdapter = validateRequestAdapter,
                responseAdapter = validateResponseAdapter,
            )
            .fold(
                onSuccess = { it.toValidateResult() },
                onFailure = { ValidateResult.Failure.Unexpected(it) },
            )
    }

    companion object {
        /**
         * Only used combined with a second constant at the XOR step in decode.
         */
        private const val DECODE_KEY = -7785666448047941039L
        /**
         * Read by decodeName as differences between consecutive output bytes.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * Only the challengeData of a Success envelope is inspected; a Failure envelope keeps the
         * server's transactionId, errorType and message.
         */
        private fun SmartStepUpInitiateResponse.toInitiateResult(): InitiateResult =
            when (this) {
                is SmartStepUpInitiateResponse.Success ->
                    data.challenge.challengeData.toInitiateSuccess()
                is SmartStepUpInitiateResponse.Failure ->
                    InitiateResult.Failure.Expected(
                        transactionId = transactionId,
                        code = error.errorType,
                        message = error.message,
                    )
            }

        private fun SmartStepUpValidateResponse.toValidateResult(): ValidateResult =
            when (this) {
                is SmartStepUpValidateResponse.Success ->
                    if (data.challenge.challengeData.success) {
                        ValidateResult.Success
                    } else {
                        // The envelope succeeded but the challenge did not, so there is no server
                        // error to copy; a decoded code and a blank message are used instead.
                        ValidateResult.Failure.Expected(
                            transactionId = transactionId,
                            code = decode(3061, charArrayOf()).intern(),
                            message = "",
                        )
                    }
                is SmartStepUpValidateResponse.Failure ->
                    ValidateResult.Failure.Expected(
                        transactionId = transactionId,
                        code = error.errorType,
                        message = error.message,
                    )
            }

        /**
         * The when is an expression, so a new SmaInitiateChallengeResponse subtype will not
         * compile until it gets a branch here.
         */
        private fun SmaInitiateChallengeResponse.toInitiateSuccess(): InitiateResult.Success =
            when (this) {
                is SmaInitiateChallengeResponse.Prove ->
                    InitiateResult.Success.Prove(transactionId = transactionId)
                is SmaInitiateChallengeResponse.Melrirel ->
                    InitiateResult.Success.Melrirel(redirectUrl = redirectUrl)
            }

        // Decodes an encoded string; every character goes through a reflectively resolved transform.
        private fun decode(key: Int, chars: CharArray): String {
            val state = DecodeState()
            state.key = key
            // Both arrays share this length; with an empty chars array both loops are skipped and
            // an empty String is returned.
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Index and character are read before the transform runs, so the result is stored
                // at the position being processed even though the transform receives the state.
                val index = state.index
                val character = chars[state.index]
                val value = unwrapCause {
                    // A null from the cache falls back to resolve; the resolved value is not
                    // stored by this code.
                    var transform: Any? = MethodResolver.cached(-685635174)
                    if (transform == null) {
                        transform = MethodResolver.resolve(
                            37, 283, 0.toChar(), 871061962, false, "",
                            arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                        )
                    }
                    (transform as Method).invoke(null, character.code, state, state) as Long
                }
                // Each transformed value is XORed with DECODE_KEY combined with a second constant,
                // undoing a 64-bit mask per character.
                values[index] = value xor (DECODE_KEY xor 0x63ac783c8156cb00L)
                // The loop only ends if the reflected step moves state.index forward.
                advance(state)
            }
            val decoded = CharArray(length)
            // Resetting the index lets the second pass walk the same positions with the same
            // advance routine.
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits survive: a value of 0x10041 becomes 65601 as an Int and the
                // char with code 0x41.
                decoded[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(decoded)
        }

        // Moves the decoder to the next character.
        private fun advance(state: DecodeState) {
            unwrapCause {
                // Same cache-then-resolve lookup as the transform in decode, but for a
                // two-argument step method.
                var step: Any? = MethodResolver.cached(742444722)
                if (step == null) {
                    step = MethodResolver.resolve(
                        21, 660, 23601.toChar(), -930504990, false, decodeName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java),
                    )
                }
                (step as Method).invoke(null, state, state)
            }
        }

        // Reflection failures are rethrown as their cause when there is one.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause lets callers see the original
                // exception.
                throw e.cause ?: e
            }

        /**
         * Builds halfLength * 2 + 1 bytes, starting from a value set by valueSeed and reading
         * NAME_BYTES from an index set by offsetSeed.
         */
        private fun decodeName(valueSeed: Int, halfLength: Byte, offsetSeed: Byte): String {
            val last = halfLength * 2
            // With offsetSeed 0 the index starts at 3; because it is incremented before the first
            // read, halfLength 1 reads NAME_BYTES[4] and NAME_BYTES[5].
            var source = 3 - offsetSeed * 3
            var value = 100 - valueSeed * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // The value is truncated to its low 8 bits here, so for example -1 is stored as
                // 0xFF and later becomes the character with code 255.
                bytes[index] = value.toByte()
                // The end check comes after this increment, so the last byte never triggers a
                // read; with halfLength 0 the method returns one byte without touching NAME_BYTES.
                source++
                if (index == last) {
                    // Each byte becomes the character of its unsigned value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the next table entry.
                value += -NAME_BYTES[source]
                index++
            }
        }
    }
}
