/*
 * Converts a contactless validation success result to and from JSON through a single status field,
 * whose key name is produced at run time by decryptString. fromJson hands the text to
 * parseSuccess, which reads that key and maps the value through PinAcceptanceStatus.valueOf, while
 * toJson goes through serialize, which writes the status key. The companion counters are shared by
 * every instance and advanced modulo 128 on each call, and the companion key seeds every
 * decryption.
 */
package com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.challenge.network.internal.PinAcceptanceStatus
import com.velberen.android.identity.challenge.network.internal.ValidateContactlessResponse
import com.velberen.android.identity.challenge.network.internal.toIndentedString
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import runtime.DecryptState
import runtime.MethodResolver

import org.json.JSONObject

class ContactlessResponseJsonAdapter : JsonAdapter<ValidateContactlessResponse.Success> {

    companion object {

        private var opCounterA: Int = 0

        private var opCounterB: Int = 1

        private var sequence: Int = 0

        private var stateIndex: Int = 1

        /**
         * Shared seed for decryption: XORed with a fixed constant to choose the permutation in
         * decryptString, and passed unchanged to every per-character transform.
         */
        private var key: Long = -1350164138946261347

        private val encodedBytes: ByteArray = ByteArray(0)

        private val encodeKey: Int = 214
    }

    /**
     * The first decryptString argument is 1 whenever the scroll bar size is below 256 pixels,
     * since shifting it right by 8 then gives 0. A missing key makes getString throw
     * JSONException, and a value naming no PinAcceptanceStatus constant makes valueOf throw
     * IllegalArgumentException.
     */
    private fun parseSuccess(json: String): ValidateContactlessResponse.Success {
        return JSONObject(json)
            .getString(decryptString(1 - (ViewConfiguration.getScrollBarSize() shr 8), CharArray(0)).intern()).let {
                ValidateContactlessResponse.Success(
                    PinAcceptanceStatus.valueOf(
                        it
                    )
                )
            }.also { stateIndex = (sequence + 123) % 128 }
    }

    override fun fromJson(json: String): ValidateContactlessResponse.Success {
        val counter = sequence + 123
        stateIndex = counter % 128
        val success = parseSuccess(json)
        if (counter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return success
    }

    override fun toJson(value: ValidateContactlessResponse.Success): String {
        val counter = sequence + 61
        stateIndex = counter % 128
        if (counter % 2 == 0) {
            serialize(value)
            throw NullPointerException()
        }
        return serialize(value)
    }

    private fun serialize(success: ValidateContactlessResponse.Success): String {
        return JSONObject().apply {
            // View.combineMeasuredStates(0, 0) yields 0, so the argument is 1, the same value
            // parseSuccess passes on typical devices, and both directions decrypt with the same
            // first argument.
            put(decryptString(View.combineMeasuredStates(0, 0) + 1, CharArray(0)).intern(), success.status.key)
        }.toIndentedString().also { sequence = (stateIndex + 35) % 128 }
    }

    // Builds a reflective method name from encodedBytes.
    private fun decodeString(decodeKey: Byte, offset: Byte, length: Byte): String {
        // With decodeKey 0, as at both call sites, last is 0, so the loop stores only the starting
        // value and returns a one-character string before encodedBytes is ever indexed.
        val bytes = encodedBytes
        val last = decodeKey * 2
        var value = length * 2 + 118
        var idx = 4 - offset * 2
        val array = ByteArray(last + 1)
        if (bytes == null) {
            value = -value + last
            idx++
        }

        var i = 0
        while (true) {
            array[i] = value.toByte()
            if (i == last) {
                return String(array, Charsets.ISO_8859_1)
            }
            i++
            value = -bytes[idx] + value
            idx++
        }
    }

    // Decrypts an encoded string, transforming each character through reflectively resolved methods.
    private fun decryptString(decodeKey: Int, array: CharArray): String {
        val write1 = DecryptState()
        // decodeKey selects the permutation together with the key-derived seed, and the result is
        // transformed in place below.
        val charArray = DecryptState.permute(0xfd7ea5f3076c89feUL.toLong() xor key, array, decodeKey)
        // The first four characters act as a repeating key: each later character is XORed with the
        // one at position % 4, so position 9 mixes with index 1, and they are dropped from the
        // result.
        write1.position = 4

        while (write1.position < charArray.size) {
            opCounterB = (opCounterA + 83) % 128
            write1.offset = write1.position - 4
            val position = write1.position
            val mixed = charArray[write1.position].code.toLong() xor charArray[write1.position % 4].code.toLong()
            val offset = write1.offset.toLong()
            val seed = key
            val decoded = try {
                // The resolved Method is looked up under a fixed cache id, and resolveMethod runs
                // only on a miss.
                var method: Any? = MethodResolver.getCachedMethod(-2017583314)
                if (method == null) {
                    method = MethodResolver.resolveMethod(
                        25 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ImageFormat.getBitsPerPixel(0) + 1835,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 38002).toChar(),
                        1668763518,
                        false,
                        decodeString(0.toByte(), 0.toByte(), 1.toByte()),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, mixed, offset, seed) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when present.
                throw e.cause ?: e
            }
            charArray[position] = decoded

            // Updates the decryption state reflectively.
            try {
                var method: Any? = MethodResolver.getCachedMethod(1673083216)
                if (method == null) {
                    method = MethodResolver.resolveMethod(
                        30 - TextUtils.lastIndexOf("", '0', 0),
                        ExpandableListView.getPackedPositionChild(0L) + 437,
                        (SystemClock.uptimeMillis().compareTo(0L) + 31773).toChar(),
                        -2022676224,
                        false,
                        decodeString(0.toByte(), 0.toByte(), 0.toByte()),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Any::class.java
                        )
                    )
                }
                (method as Method).invoke(null, write1, write1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opCounterA = (opCounterB + 37) % 128
        }

        // Returns everything after the four key characters, and an array shorter than four makes
        // the length negative and throws.
        return String(charArray, 4, charArray.size - 4)
    }

}
