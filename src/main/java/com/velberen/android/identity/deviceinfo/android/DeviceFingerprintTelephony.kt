/*
 * Adds five telephony values to a JSON string and returns the re-serialized JSON. withTelephony
 * parses the receiver, obtains each key from decodeString and passes key and value to
 * putTrimmedOrDefault. putTrimmedOrDefault stores the trimmed value or, when the value is blank, a
 * string decoded from a fixed two-char array. decodeString depends on cipherKey, which is set
 * while keyLoaded initializes, and on helper methods that MethodCache returns or loads on first
 * use.
 */
package com.velberen.android.identity.deviceinfo.android

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import java.lang.reflect.Method
import org.json.JSONException
import org.json.JSONObject
import reflection.KeyedCursor
import reflection.MethodCache

/**
 * Stays zero until initCipherKey runs from keyLoaded; decodeString XORs every decoded value with
 * this key combined with a constant, so its output depends on the key being set first.
 */
private var cipherKey: Long = 0L
private val keyBytes = byteArrayOf()
private const val KEY_SEED = 47
/**
 * These counters are shared by every function in this file; each write stores a sum modulo 128, so
 * written values stay in 0..127, and some functions branch on whether such a sum is even.
 */
private var loopParityLow = 0
private var loopParityHigh = 1
private var callParityLow = 0
private var callParityHigh = 1

// Runs once when the file class is loaded.
private val keyLoaded: Unit = run {
    initCipherKey()
    View.MeasureSpec.getMode(0)
    // On first load callParityLow is 0, so parity is 119, callParityHigh becomes 119 and the odd
    // sum skips the throw below.
    val parity = callParityLow + 119
    callParityHigh = parity % 128
    if (parity % 2 == 0) {
        throw NullPointerException()
    }
}

// Decodes the encoded characters through reflectively resolved helpers and stores the result in out[0].
private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
    // The cursor carries key and index and is handed to every reflective helper below; neither
    // loop here increments index itself, so each advances only when a helper changes cursor.index.
    val cursor = KeyedCursor()
    cursor.key = key
    val length = encoded.size
    val decoded = LongArray(length)
    cursor.index = 0
    while (cursor.index < encoded.size) {
        val position = cursor.index
        val c = encoded[cursor.index]
        val value = try {
            val args = arrayOf<Any?>(c.code, cursor, cursor)
            // Looks up the helper by id and loads it only on a cache miss; a positive maximum
            // volume gives 37, and a long-press timeout below 65536 gives 283.
            var method = MethodCache.get(-685635174)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodCache.load(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 283,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause lets callers see the helper's own exception.
            throw e.cause ?: e
        }
        // The first helper also received the cursor, so the slot comes from the position saved
        // before that call.
        decoded[position] = value xor (cipherKey xor 0x63ac783c8156cb00L)
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodCache.get(742444722)
            if (method == null) {
                // For positive global-action and zoom timeouts this yields 21, 660 and char 23601,
                // the same values the other two load sites compute on typical devices.
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val first = 22 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val second = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 659
                val third = (23601 - Color.alpha(0)).toChar()
                val zero: Byte = 0
                method = MethodCache.load(
                    first,
                    second,
                    third,
                    -930504990,
                    false,
                    decodeMethodName(zero.toShort(), zero, zero),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val parity = loopParityHigh + 23
        loopParityLow = parity % 128
    }
    // In the second pass, toInt().toChar() keeps only the low 16 bits of each Long, so each
    // encoded char yields one output char.
    val chars = CharArray(length)
    cursor.index = 0
    while (true) {
        if (cursor.index >= encoded.size) {
            val result = String(chars)
            val endParity = loopParityHigh + 93
            loopParityLow = endParity % 128
            if (endParity % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
            return
        }
        val stepParity = loopParityLow + 53
        loopParityHigh = stepParity % 128
        if (stepParity % 2 == 0) {
            chars[cursor.index] = decoded[cursor.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = MethodCache.get(742444722)
                if (method == null) {
                    // getOffsetBefore and lastIndexOf on the empty string give 0 and -1, so these
                    // are again 21, 660 and char 23601.
                    val first = 21 - TextUtils.getOffsetBefore("", 0)
                    val second = 660 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val third = (23600 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val zero: Byte = 0
                    method = MethodCache.load(
                        first,
                        second,
                        third,
                        -930504990,
                        false,
                        decodeMethodName(zero.toShort(), zero, zero),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        chars[cursor.index] = decoded[cursor.index].toInt().toChar()
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodCache.get(742444722)
            if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val first = 22 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val second = 660 - View.resolveSize(0, 0)
                val third = (23601 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                val zero: Byte = 0
                method = MethodCache.load(
                    first,
                    second,
                    third,
                    -930504990,
                    false,
                    decodeMethodName(zero.toShort(), zero, zero),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * Writes the value trimmed, e.g. " 310 " becomes "310"; a null, empty or whitespace-only value is
 * replaced by the interned string decoded from the two chars below. A JSONException from put
 * propagates.
 */
@Throws(JSONException::class)
private fun putTrimmedOrDefault(json: JSONObject, key: String, value: String?) {
    val entryParity = callParityHigh + 15
    callParityLow = entryParity % 128
    val sequence: CharSequence? = value
    if (sequence != null && !sequence.isBlank()) {
        val trimParity = callParityHigh + 13
        callParityLow = trimParity % 128
        json.put(key, sequence.trim().toString())
        return
    }
    val fallbackSeed = 25889 - TextUtils.indexOf("", "", 0)
    val encoded = charArrayOf('\ue833', '\u8d0e')
    val out = arrayOfNulls<Any>(1)
    decodeString(fallbackSeed, encoded, out)
    json.put(key, (out[0] as String).intern())
    val exitParity = callParityLow + 21
    callParityHigh = exitParity % 128
    if (exitParity % 2 == 0) {
        val unreachable = 43 / 0
    }
}

/**
 * A receiver that is not a JSON object throws JSONException; the five values are written in a
 * fixed order, each under a key decoded with its own seed.
 */
fun String.withTelephony(telephony: DeviceFingerprintTelephony): String {
    val json = JSONObject(this)
    // The shift reduces the device value to 0 in common cases; for example, a thread id below
    // 4194304 keeps the seed at 6029.
    val firstSeed = (Process.myTid() shr 22) + 6029
    val firstKey = arrayOfNulls<Any>(1)
    decodeString(firstSeed, charArrayOf(), firstKey)
    putTrimmedOrDefault(json, (firstKey[0] as String).intern(), telephony.networkOperatorName)
    val secondSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40993
    val secondKey = arrayOfNulls<Any>(1)
    decodeString(secondSeed, charArrayOf(), secondKey)
    putTrimmedOrDefault(json, (secondKey[0] as String).intern(), telephony.networkOperator)
    val thirdSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30389
    val thirdKey = arrayOfNulls<Any>(1)
    decodeString(thirdSeed, charArrayOf(), thirdKey)
    putTrimmedOrDefault(json, (thirdKey[0] as String).intern(), telephony.networkCountryIso)
    val fourthSeed = 16228 - TextUtils.lastIndexOf("", '0')
    val fourthKey = arrayOfNulls<Any>(1)
    decodeString(fourthSeed, charArrayOf(), fourthKey)
    putTrimmedOrDefault(json, (fourthKey[0] as String).intern(), telephony.simCountryIso)
    val fifthSeed = 21397 - (ViewConfiguration.getEdgeSlop() shr 16)
    val fifthKey = arrayOfNulls<Any>(1)
    decodeString(fifthSeed, charArrayOf(), fifthKey)
    putTrimmedOrDefault(json, (fifthKey[0] as String).intern(), telephony.simOperatorName)
    // Serializes through the New Relic JSONObject wrapper rather than json.toString().
    val result = JSONObjectInstrumentation.toString(json)
    val parity = callParityHigh + 65
    callParityLow = parity % 128
    return result
}

/**
 * Sets the fixed key that decodeString mixes into every value; keyLoaded calls it once when the
 * file class loads.
 */
internal fun initCipherKey() {
    cipherKey = 523641901094019870L
}

/**
 * With all-zero arguments, scaled is 0, the array holds one byte, last is 0, and the loop returns
 * after writing 100 - base * 4 without reading keyBytes.
 */
private fun decodeMethodName(length: Short, offset: Byte, base: Byte): String {
    var index = 4 - offset * 3
    var current = 100 - base * 4
    val source = keyBytes
    val scaled = length * 4
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position: Int
    if (source == null) {
        var next = index
        next++
        position = 0
        current = index + last
        index = next
    } else {
        position = 0
    }
    while (true) {
        bytes[position] = current.toByte()
        if (position == last) {
            // The hibyte constructor with 0 maps each byte to the char with the same unsigned
            // value.
            return java.lang.String(bytes, 0).toString()
        }
        position++
        val delta = source[index]
        index++
        current = delta + current
    }
}

/**
 * The telephony details a device fingerprint carries (DeviceFingerprintTelephonyProviderImpl reads
 * them from the TelephonyManager; withTelephony writes them into the fingerprint's JSON).
 */
class DeviceFingerprintTelephony(
    val networkOperatorName: String,
    val networkOperator: String,
    val networkCountryIso: String,
    val simCountryIso: String,
    val simOperatorName: String
)
