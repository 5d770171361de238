/*
 * Parses a JSON response into a UserProfileResult.Success from a top-level string and, when a
 * nested object is present, a string inside it, with every key name built at runtime by
 * decryptString. decryptString runs each keySchedule entry through a method found by reflection,
 * then runs each pair of data ints through a 16-round Feistel-style loop and trims the chars to
 * the requested length. Names for the reflected lookups come from decodeName, which sums bytes of
 * NAME_BYTES. keySchedule is set in the companion's init block, which runs before any parse, and
 * toJson accepts only a Success.
 */
package com.velberen.android.identity.signin.networking.internal.accounts

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.JsonAdapter
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject

class UserProfileSuccessResponseJsonAdapter : JsonAdapter<Any> {
    /**
     * Any JSONException from malformed input passes straight out of parseSuccess to the caller.
     */
    override fun fromJson(value: String): Any {
        return parseSuccess(value)
    }

    override fun toJson(value: Any): String {
        // A value that is not a Success fails here with ClassCastException before successToString
        // is reached.
        val success = value as UserProfileResult.Success
        return successToString(success)
    }

    companion object {
        /**
         * Running-sum deltas for decodeName; a call with count n and step s reads indices 4 - 3s
         * through 4 - 3s + 4n - 1, so the array must be at least that long.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Seeds the decodeName arguments: the round lookup uses 5 and 0, and the end-of-block
         * lookup uses 6 and 0.
         */
        private const val NAME_SEED = 6
        /**
         * Read twice by each decryptString call; the non-null assertion there relies on init
         * having set it.
         */
        private var keySchedule: IntArray? = null

        init {
            initKeySchedule()
        }

        @JvmStatic
        internal fun initKeySchedule() {
            // decryptString indexes round keys 0 through 17, so any schedule used with non-empty
            // data needs at least 18 entries.
            keySchedule = intArrayOf()
        }

        // Serialising a success result is not supported; always yields an empty string.
        private fun successToString(success: UserProfileResult.Success): String {
            return ""
        }

        // The JSON keys are stored encoded and decoded at runtime before lookup.
        private fun parseSuccess(json: String): UserProfileResult.Success {
            val root = JSONObject(json)
            // No '0' occurs in the empty string, so lastIndexOf gives -1 and the key length is 12.
            val rootKeyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 13
            val rootKey = arrayOfNulls<Any>(1)
            decryptString(rootKeyLength, intArrayOf(), rootKey)
            val rootKeyName = (rootKey[0] as String).intern()
            var nestedValue: String? = null
            // optString with a null fallback yields null when the key is absent, and that null
            // goes into the result unchanged.
            val profileValue = root.optString(rootKeyName, null)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // A packed child position sets the top bit, so it is negative; -1 + 15 gives a length
            // of 14.
            val nestedKeyLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 15
            val nestedKey = arrayOfNulls<Any>(1)
            decryptString(nestedKeyLength, intArrayOf(), nestedKey)
            val nested = root.optJSONObject((nestedKey[0] as String).intern())
            // When the nested object is missing, nestedValue stays null rather than failing.
            if (nested != null) {
                // makeMeasureSpec(0, 0) is 0, so this key is 16 chars long.
                val fieldKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16
                val fieldKey = arrayOfNulls<Any>(1)
                decryptString(fieldKeyLength, intArrayOf(), fieldKey)
                nestedValue = nested.optString((fieldKey[0] as String).intern(), null)
            }
            return UserProfileResult.Success(profileValue, nestedValue)
        }

        /**
         * Each data int carries two 16-bit chars, high half first, and ints are consumed in pairs;
         * length must not exceed data.size * 2, and the string is returned through out[0].
         */
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This first transformed copy is used only for its size, keyCount.
            var keys = keySchedule
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    transformed[index] = try {
                        // When the single-argument lookup gives null, the method is resolved with
                        // the longer call below.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val nameByte = 0.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                15 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                597 - (ViewConfiguration.getTouchSlop() shr 8),
                                (54783 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                1512481468,
                                false,
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the underlying exception.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The same schedule is transformed again, and this copy supplies the round keys, so
            // both passes give arrays of equal size.
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val size = sourceKeys.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val key = sourceKeys[index]
                    transformed[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val nameByte = 0.toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 14,
                                Color.alpha(0) + 597,
                                (54782 - View.MeasureSpec.getSize(0)).toChar(),
                                1512481468,
                                false,
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            // state holds the block index and both halves so the reflected calls can read and
            // change them.
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < data.size) {
                // Splits the pair into four chars and rejoins them; for example 0x00410042 becomes
                // chars 0x0041 and 0x0042 and rebuilds the same int.
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                // Called on the round keys both before and after each block.
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each round XORs the left half with roundKeys[round], mixes it, and passes the
                // result through the reflected call, which also receives state.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val result = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val high = (NAME_SEED - 1).toByte()
                            val low = (high - 5).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 29,
                                ExpandableListView.getPackedPositionType(0L) + 1754,
                                Color.red(0).toChar(),
                                240249545,
                                false,
                                decodeName(high.toShort(), low.toShort(), low.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes the left and the round result becomes the right.
                    state.ArtificialStackFrames = state.a
                    state.a = result
                }
                // Swapping undoes the final round's exchange before keys 16 and 17 are XORed into
                // the halves.
                val swapped = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swapped
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // ushr splits without sign extension, and toChar keeps the low 16 bits.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Block index i fills chars i*2 through i*2+3, so four output chars come from each
                // pair of ints.
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val high = NAME_SEED.toByte()
                        val low = 0.toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0', 0) + 25,
                            914 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (51741 - MotionEvent.axisFromString("")).toChar(),
                            1629930826,
                            false,
                            decodeName(high.toShort(), low.toShort(), low.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length greater than chars.size throws StringIndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds count*4 + 1 bytes: the first is offset + 110, and each later byte adds the next
         * NAME_BYTES entry to the running value; with count 0 it returns one byte of value 110 and
         * reads no source.
         */
        private fun decodeName(offset: Short, step: Short, count: Int): String {
            val source = NAME_BYTES
            val last = count * 4
            var current = offset + 110
            // Pre-incremented before each read, so the first source index is 4 - 3 * step, which
            // is 4 when step is 0.
            var sourceIndex = 3 - step * 3
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = current.toByte()
                // With count 1 the loop stores indices 0 through 4 and returns after the fifth
                // byte.
                if (index == last) {
                    // Each byte maps to the char of the same value (high byte zero).
                    return String(result, Charsets.ISO_8859_1)
                }
                // The running sum is truncated to a byte on each store, so values wrap modulo 256.
                sourceIndex++
                current += source[sourceIndex]
            }
        }
    }
}
