/*
 * Holds the token, label and numeric code from an OTP validation reply as a value compared field
 * by field. toString builds its text from three pieces made by the companion's decode, each
 * followed by one field, and ends with a closing parenthesis. decode first maps its alphabet and a
 * key through methods returned by MediaBrowserCompat.CoroutineDebuggingKt. It then reads an index
 * array from last element to first, turning each entry into a character. decodeName supplies the
 * name used in one of those method lookups.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.network.internal.StringIntHasher
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

/**
 * The response object containing the data received from the OTP Validate endpoint.
 *
 * @param token - the token string
 * @param label - the label
 * @param code - the response code
 */
class OtpValidateResponse(val token: String, val label: String, val code: Int) {
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // TextUtils.indexOf returns -1 when the character is not found, as in an empty string, so
        // the offset passed here is 127. The decoded piece comes back through prefix[0] rather
        // than as a return value.
        decode(TextUtils.indexOf("", '0', 0) + 128, null, byteArrayOf(), null, prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(token)
        val labelPart = arrayOfNulls<Any>(1)
        // The tap timeout is far below 65536 ms, so shifting it right by 16 gives 0 and this
        // offset is also 127.
        decode((ViewConfiguration.getTapTimeout() shr 16) + 127, null, byteArrayOf(), null, labelPart)
        builder.append((labelPart[0] as String).intern()).append(label)
        val complexToFloat = TypedValue.complexToFloat(0)
        val codePart = arrayOfNulls<Any>(1)
        // complexToFloat(0) yields 0.0f, so the sign expression is 0 and the offset is again 127.
        decode(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127,
            null, byteArrayOf(), null, codePart
        )
        return builder.append((codePart[0] as String).intern()).append(code).append(')').toString()
    }

    override fun hashCode(): Int {
        // The token's hash is scaled by 31 before being mixed with the label.
        val tokenHash = token.hashCode() * 31
        // The label and the scaled token hash are handed to StringIntHasher.dispatch with a pair
        // of opposite constants, and the result is cast to Int. Equal objects get equal hashes as
        // long as dispatch returns the same result for the same arguments.
        val combined = StringIntHasher.dispatch(arrayOf<Any?>(label, tokenHash), -555845646, 555845646, tokenHash) as Int
        // code.hashCode() of an Int is the value itself, so the code is simply added.
        return code.hashCode() + combined
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first. The type check then rules out null and other classes before
        // each field is compared.
        if (this === other) return true
        if (other !is OtpValidateResponse) return false
        if (token != other.token) return false
        if (label != other.label) return false
        if (code != other.code) return false
        return true
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val alphabet: CharArray? = charArrayOf()
        private val key = 1089839453
        private val useCharInput = true
        private val useByteInput = true

        /**
         * Decodes an obfuscated string from one of the given index arrays and stores it in out[0].
         */
        private fun decode(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // a holds the input length and ICustomTabsCallback holds the current position. The
            // int-array path advances the position itself, but the byte and char paths leave that
            // to an invoked method.
            val state = ICustomTabsServiceStubProxy()
            var source = alphabet
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = source[index]
                    val charValue = try {
                        // When the lookup by a single number returns null, the longer overload is
                        // called to obtain the method instead. The result is invoked statically
                        // with each character's code.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                26 - Color.red(0),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2200,
                                (55234 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                350973864, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown inside the target, so the cause
                        // is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                source = mapped
            }

            // The stored key is passed through another looked-up method, and its Int result is
            // subtracted from every character below.
            val keyValue = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.keyCodeFromString("") + 40,
                        117 - Process.getGidForName(""),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 31113).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // useByteInput is a constant true, so the byte path runs and returns. This means bytes
            // must be non-null, or the !! throws.
            if (useByteInput) {
                state.a = bytes!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    // Entries are read in reverse. For a length of 3, position 0 reads bytes[2]
                    // plus offset, uses that as an index into source, and stores that character
                    // minus keyValue.
                    decoded[state.ICustomTabsCallback] =
                        (source!![bytes[state.a - 1 - state.ICustomTabsCallback] + offset].code - keyValue).toChar()
                    // the looked-up method advances the state's position
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.getTrimmedLength("") + 1983,
                                (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                433909899, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is written into out[0], which toString reads and casts to String.
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                state.a = chars!!.size
                val decoded = CharArray(state.a)
                state.ICustomTabsCallback = 0
                while (state.ICustomTabsCallback < state.a) {
                    decoded[state.ICustomTabsCallback] =
                        (source!![chars[state.a - 1 - state.ICustomTabsCallback].code - offset].code - keyValue).toChar()
                    // the looked-up method advances the state's position
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - Color.red(0),
                                TextUtils.indexOf("", "", 0) + 1983,
                                (8567 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                433909899, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            state.a = ints!!.size
            val decoded = CharArray(state.a)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < state.a) {
                decoded[state.ICustomTabsCallback] =
                    (source!![ints[state.a - 1 - state.ICustomTabsCallback] - offset].code - keyValue).toChar()
                // This path moves the position itself, since no method is invoked here.
                state.ICustomTabsCallback = state.ICustomTabsCallback + 1
            }
            out[0] = String(decoded)
        }

        /**
         * Builds the name of a looked-up method from the encoded name bytes.
         */
        private fun decodeName(start: Int, offset: Short, count: Byte): String {
            // Each output byte starts from start*2+104. Each later byte is the previous value
            // minus nameBytes at an advancing position.
            var value = start * 2 + 104
            // The loop produces count*2+1 bytes. With the call decodeName(0, 0, 0), only one byte
            // is made, so nameBytes is never read.
            val last = count * 2
            val source = nameBytes
            var position = 3 - offset * 2
            val origBytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                origBytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative byte
                    // values map to the upper half.
                    return origBytes.map { (it.toInt() and 0xFF).toChar() }.toCharArray().concatToString()
                }
                index++
                value += -source[position]
            }
        }
    }
}
