package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateRequest
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal class SmartStepUpOneTimePinValidator(
    private val remote: SmartStepUpValidateRemote,
    private val requestAdapter: JsonAdapter<ValidateRequest<OtpValidateRequest>>,
    private val responseAdapter: JsonAdapter<ValidateResponse<OtpValidateResponse>>,
    private val pinProvider: suspend (String, String) -> ByteArray,
    private val eventHandler: KeyPairEventHandler
) : OneTimePinValidator {

    private fun reportResult(result: Result<ValidatePinResponse>) {
        val successFlag = result.exceptionOrNull() == null && result.getOrNull() is ValidatePinResponse.Success
        val status = if (successFlag) decryptString(35159, charArrayOf()) else decryptString(59743, charArrayOf())
        eventHandler.send(
            EventConstants.Validate.build(
                ChallengeType.OTP,
                status == decryptString(35159, charArrayOf())
            )
        )
    }

    override suspend fun validate(
        sessionId: String,
        userId: String,
        secret: String?,
        pin: String
    ): Result<ValidatePinResponse> {
        val encryptedBase64 = pinProvider(userId, pin)
        val encryptedPin = encryptedBase64.decode()

        val body = ValidateRequest(
            type = ChallengeType.OTP,
            context = OtpValidateRequest(secret!!, encryptedPin)
        )

        val validateResult = remote.validate(
            body,
            requestAdapter,
            responseAdapter
        ).map { response -> response.toPinResponse() }

        reportResult(validateResult)
        return validateResult
    }

    private companion object {
        // Mask combined with every decoded character value.
        private const val STRING_KEY = 106410673077485010L

        private val METHOD_NAME_DATA = byteArrayOf()

        // Decodes an obfuscated string constant; each character goes through reflectively resolved helpers.
        private fun decryptString(key: Int, encrypted: CharArray): String {
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = encrypted.size
            val values = LongArray(length)
            state.a = 0
            while (state.a < encrypted.size) {
                val index = state.a
                val value = unwrapInvocation {
                    var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (transform == null) {
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            37,
                            283,
                            0.toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, encrypted[index].code, state, state) as Long
                }
                values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                advance(state)
            }
            val chars = CharArray(length)
            state.a = 0
            while (state.a < encrypted.size) {
                chars[state.a] = values[state.a].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        // Moves the decoder state on to the next character.
        private fun advance(state: RemoteActionCompatParcelizer) {
            unwrapInvocation {
                var step: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (step == null) {
                    step = MediaBrowserCompat.CoroutineDebuggingKt(
                        21,
                        660,
                        23601.toChar(),
                        -930504990,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, state, state)
            }
        }

        // Rethrows the underlying cause of a failed reflective call when there is one.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        private fun methodName(start: Short, offset: Short, count: Int): String {
            var index = 3 - offset * 3
            val last = count * 4
            var value = 100 - start * 4
            val out = ByteArray(last + 1)
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                index++
                pos++
                value += METHOD_NAME_DATA[index]
                out[pos] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
