package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ProfileStatus
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.challenge.network.smartStepUp.OtpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import decoder.DecoderState
import decoder.MethodCache
import java.lang.reflect.Method

internal fun toValidatePinResponse(response: SmartStepUpValidateResponse): ValidatePinResponse = when (response) {
    is SmartStepUpValidateResponse.Success -> ValidatePinResponse.Success(
        attemptsRemaining = MAX_ALLOWED_ATTEMPTS - response.data.validate.otpResponse.passcodeAttempts,
        profileStatus = ProfileStatus.valueOf(response.data.validate.otpResponse.profileStatus),
        passcodeAttempts = response.data.validate.otpResponse.passcodeAttempts,
        pinAcceptanceStatus = PinAcceptanceStatus.valueOf(response.data.validate.otpResponse.pinAcceptanceStatus),
    )

    is SmartStepUpValidateResponse.Failure -> {
        val errorCode = response.error.errorCode
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            charArrayOf(),
            (TextUtils.indexOf("", '0', 0) + 39621).toChar(),
            charArrayOf(),
            charArrayOf(),
            decoded,
        )
        when (errorCode) {
            (decoded[0] as String).intern() -> ValidatePinResponse.ExpiredPolicyProcessIdError
            else -> ValidatePinResponse.PinValidationError
        }
    }
}

internal fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)

private const val MAX_ALLOWED_ATTEMPTS = 5

private val NAME_BYTES = byteArrayOf()
private const val NAME_KEY = 185
private const val KEY_LONG = 1514153472801361914L
private const val KEY_INT = -412632416
private const val KEY_CHAR = '\ubaa0'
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
    while (state.index < length) {
        val firstIndex: Int
        val secondIndex: Int
        try {
            var firstMethod = MethodCache.cachedMethod(-753666793)
            if (firstMethod == null) {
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
        val mixedKey = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[firstIndex]
        try {
            var method = MethodCache.cachedMethod(2027879510)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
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
        keyCopy[secondIndex] = state.current
        val position = state.index
        val encodedChar = encoded[state.index]
        val mixed = (keyCopy[secondIndex].code xor encodedChar.code).toLong() xor
            (KEY_LONG xor KEY_MASK) xor
            (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
            (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
        result[position] = mixed.toInt().toChar()
        state.index++
    }
    out[0] = String(result)
}

// Builds a short method name from NAME_BYTES; each byte maps to one char.
private fun decodeName(seed: Short, count: Byte, start: Int): String {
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
        if (position == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        position++
        val next = source!![index]
        index++
        value += next
    }
}
