/*
 * Validates a one-time PIN through the smart step-up service and maps the service's answer to a
 * ValidatePinResponse. validatePin gets bytes for the session and PIN from the injected
 * pinProvider and reads them as UTF-8 text. It wraps that text with the OTP id in a validate
 * request and sends it through the remote with the two JSON adapters. A success is mapped by
 * toValidatePinResponse into attempts left and two statuses, and a failure becomes one of two
 * error results, chosen by comparing its code with a string decoded at run time. Each mapped
 * result is reported to the event handler before it is returned; the decoding helpers rebuild
 * string constants one character at a time through methods looked up by reflection.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ProfileStatus
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateRequest
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import decoder.DecoderState
import decoder.MethodCache
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Keeps no mutable state of its own; everything it uses is passed in as read-only constructor
 * values.
 */
internal class SmartStepUpOneTimePinValidator(
    private val remote: SmartStepUpValidateRemote,
    private val requestAdapter: JsonAdapter<ValidateRequest<OtpValidateRequest>>,
    private val responseAdapter: JsonAdapter<ValidateResponse<OtpValidateResponse>>,
    private val pinProvider: suspend (String, String) -> ByteArray,
    private val eventHandler: KeyPairEventHandler
) : OneTimePinValidator {

    /**
     * Sends one validate event tagged with ChallengeType.OTP whose flag reflects whether the call
     * ended in ValidatePinResponse.Success.
     */
    private fun reportResult(result: Result<ValidatePinResponse>) {
        // A Result holding an exception gives false, as does a value of
        // ValidatePinResponse.PinValidationError or ExpiredPolicyProcessIdError.
        val successFlag = result.exceptionOrNull() == null && result.getOrNull() is ValidatePinResponse.Success
        // The flag passed on is true when status equals the string decoded with key 35159, and
        // that string is chosen only when successFlag holds.
        val status = if (successFlag) decryptString(35159, charArrayOf()) else decryptString(59743, charArrayOf())
        eventHandler.handle(
            EventConstants.Validate.event(
                ChallengeType.OTP,
                status == decryptString(35159, charArrayOf())
            )
        )
    }

    override suspend fun validatePin(
        sessionId: String,
        pin: String,
        otpId: String,
        loanId: String?
    ): Result<ValidatePinResponse> {
        // pinProvider is a suspending call, so validatePin suspends here before any request is
        // built.
        val encryptedBase64 = pinProvider(sessionId, pin)
        // The bytes are read as UTF-8 whatever the platform default charset is; malformed
        // sequences become replacement characters rather than failing.
        val encryptedPin = encryptedBase64.toUtf8String()

        val body = ValidateRequest(
            challengeType = ChallengeType.OTP,
            payload = OtpValidateRequest(otpId, encryptedPin)
        )

        // Result.map runs the mapping only on success, and an exception thrown inside it, such as
        // an unknown enum name, escapes validatePin without reaching reportResult.
        val validateResult = remote.validate(
            body,
            requestAdapter,
            responseAdapter
        ).map { response -> toValidatePinResponse(response) }

        // Reported before returning, so each mapped result produces exactly one event.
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
            // Both loops end only because advance moves state.a forward; nothing else in the loop
            // body changes it.
            while (state.a < encrypted.size) {
                val index = state.a
                val value = unwrapInvocation {
                    // A null lookup means the helper is not yet available, so it is loaded from
                    // the descriptor below.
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
                // The two constants are combined into one mask before being applied to every
                // value.
                values[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                advance(state)
            }
            // Each value is narrowed to its low 16 bits; for example 0x10041 becomes the char
            // 0x0041.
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
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown; an exception without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Builds count*4+1 bytes as a running sum that starts at 100-start*4 and adds successive
         * METHOD_NAME_DATA entries from index 4-offset*3. With offset 0 and count 2 it reads
         * indices 4 to 11; with count 0 the loop never runs and the data is not read.
         */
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

/**
 * Attempts left is MAX_ALLOWED_ATTEMPTS minus the returned code, so code 2 gives 3; valueOf throws
 * IllegalArgumentException for a name that matches no constant.
 */
internal fun toValidatePinResponse(response: SmartStepUpValidateResponse): ValidatePinResponse = when (response) {
    is SmartStepUpValidateResponse.Success -> ValidatePinResponse.Success(
        MAX_ALLOWED_ATTEMPTS - response.otpResponse().code,
        ProfileStatus.valueOf(response.otpResponse().token),
        response.otpResponse().code,
        PinAcceptanceStatus.valueOf(response.otpResponse().label),
    )

    is SmartStepUpValidateResponse.Failure -> {
        val errorCode = response.error.code()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0) + 39621).toChar(),
            charArrayOf(),
            charArrayOf(),
            decoded,
        )
        // A String subject in when is matched with equals, so only an exact match of the decoded
        // string yields ExpiredPolicyProcessIdError.
        when (errorCode) {
            (decoded[0] as String).intern() -> ValidatePinResponse.ExpiredPolicyProcessIdError
            else -> ValidatePinResponse.PinValidationError
        }
    }
}

/**
 * Always decodes with UTF-8, independent of the device's default charset.
 */
internal fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)

/** The OTP answer a validate response carries (read with the OTP response adapter). */
private fun SmartStepUpValidateResponse.Success.otpResponse(): OtpValidateResponse = data.payload() as OtpValidateResponse

private const val MAX_ALLOWED_ATTEMPTS = 5

private val NAME_BYTES = byteArrayOf()
private const val NAME_KEY = 185
private const val KEY_LONG = 1514153472801361914L
private const val KEY_INT = -412632416
private const val KEY_CHAR = '\ubaa0'
/**
 * Converting the unsigned literal with toLong keeps its 64-bit pattern, so the value turns
 * negative as a Long.
 */
private val KEY_MASK = 0xe14dfb12e767baa0uL.toLong()

// Decodes an encoded string through reflectively resolved helper methods; the result is stored in out[0].
private fun decodeString(
    offset: Int,
    encoded: CharArray,
    seed: Char,
    table: CharArray,
    key: CharArray,
    out: Array<Any?>,
) {
    // Works on copies of key and table, so the caller's arrays are left unchanged while the copies
    // are altered per character.
    val state = DecoderState()
    val keyLength = key.size
    val keyCopy = CharArray(keyLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(key, 0, keyCopy, 0, keyLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset).toChar()
    val length = encoded.size
    val result = CharArray(length)
    state.index = 0
    // Each position calls two helpers to pick table and key indices from the state, feeds a key
    // and table mix back into the state, and writes a mixed char into the table.
    while (state.index < length) {
        val firstIndex: Int
        val secondIndex: Int
        try {
            var firstMethod = MethodCache.cachedMethod(-753666793)
            if (firstMethod == null) {
                // Only the sign of the maximum volume matters; it shifts the second descriptor
                // argument by -1, 0 or 1.
                val maxVolume = AudioTrack.getMaxVolume()
                firstMethod = MethodCache.loadMethod(
                    64 - AndroidCharacter.getMirror('0').code,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2246,
                    (59293 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java),
                )
            }
            firstIndex = (firstMethod as Method).invoke(null, state) as Int
            var secondMethod = MethodCache.cachedMethod(-1634654498)
            if (secondMethod == null) {
                // With a length of 0, decodeName returns a single character without reading
                // NAME_BYTES.
                val nameSeed: Byte = 0
                val nameLength: Byte = nameSeed
                secondMethod = MethodCache.loadMethod(
                    Color.argb(0, 0, 0, 0) + 15,
                    597 - (Process.myPid() shr 22),
                    (54782 - Color.alpha(0)).toChar(),
                    2052617870,
                    false,
                    decodeName(nameSeed.toShort(), nameLength, nameLength.toInt()),
                    arrayOf<Class<*>>(Any::class.java),
                )
            }
            secondIndex = (secondMethod as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key is used cyclically over its first four slots; index 5 uses slot 1.
        val mixedKey = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[firstIndex]
        try {
            var method = MethodCache.cachedMethod(2027879510)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // 185 and 7 is 1, so nameLength is 0 and again only one character is produced.
                val nameSeed = (NAME_KEY and 7).toByte()
                val nameLength = (nameSeed - 1).toByte()
                method = MethodCache.loadMethod(
                    20 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 801,
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                    -1676170234,
                    false,
                    decodeName(nameSeed.toShort(), nameLength, nameLength.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
                )
            }
            (method as Method).invoke(null, state, mixedKey, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondKey = keyCopy[secondIndex].code * 32718
        val secondTableChar = tableCopy[firstIndex]
        val mixedChar: Char
        try {
            var method = MethodCache.cachedMethod(-1971348590)
            if (method == null) {
                // Seed 2 minus 2 gives length 0, so this name is one character long too.
                val nameSeed: Byte = 2
                val nameLength = (nameSeed - 2).toByte()
                method = MethodCache.loadMethod(
                    43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    1259 - Color.argb(0, 0, 0, 0),
                    (16855 - Color.argb(0, 0, 0, 0)).toChar(),
                    1857473474,
                    false,
                    decodeName(nameSeed.toShort(), nameLength, nameLength.toInt()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                )
            }
            mixedChar = (method as Method).invoke(null, secondKey, secondTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        tableCopy[secondIndex] = mixedChar
        // The key slot takes the state's current char, so every later position depends on the ones
        // before it.
        keyCopy[secondIndex] = state.current
        val position = state.index
        val encodedChar = encoded[state.index]
        // The int and char terms are cut to 32 and 16 bits before being widened again, and
        // toInt().toLong() sign-extends, so each term's reach differs.
        val mixed = (keyCopy[secondIndex].code xor encodedChar.code).toLong() xor
            (KEY_LONG xor KEY_MASK) xor
            (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
            (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
        // Only the low 16 bits of the combined value survive in the output character.
        result[position] = mixed.toInt().toChar()
        state.index++
    }
    // The result is delivered through out[0] rather than a return value; callers must read it
    // after the call.
    out[0] = String(result)
}

// Builds a short method name from NAME_BYTES; each byte maps to one char.
private fun decodeName(seed: Short, count: Byte, start: Int): String {
    // Produces 1-count*2 bytes as a running sum starting at seed+67; a count of -1 gives three
    // bytes and reads two source entries starting at index 4-start*3.
    var index = 4 - start * 3
    var value = seed + 67
    val source: ByteArray? = NAME_BYTES
    val doubled = count * 2
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position: Int
    if (source == null) {
        position = 0
        index++
        value += last
    } else {
        position = 0
    }
    while (true) {
        bytes[position] = value.toByte()
        // With count 0, last is 0, so the first byte is returned without reading the source.
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        val next = source!![index]
        index++
        value += next
    }
}
