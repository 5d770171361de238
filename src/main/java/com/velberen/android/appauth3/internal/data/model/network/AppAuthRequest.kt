/*
 * Holds a name, a scope list and a SignalResponse as a value object, with getters, equality,
 * hashing and a readable text form. Every getter, every equals branch and toString also advance
 * the shared companion counters rotorA and rotorB, and some paths throw when a counter sum has a
 * particular parity. toString gets its four labels from decodeString, which turns char arrays into
 * text through four helper methods. Those helpers are looked up with MethodCache and invoked
 * reflectively over one CipherState. hashCode goes through dispatch and computeHash in the
 * companion.
 */
package com.velberen.android.appauth3.internal.data.model.network

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse

import java.lang.reflect.Method

import runtime.CipherState
import runtime.MethodCache

class AppAuthRequest(
    private val nameValue: String,
    private val scopeValues: List<String>,
    private val signal: SignalResponse
) {
    /**
     * With rotorB at its initial 1, the step is 50, which is even, so the name is returned and
     * rotorA becomes 82.
     */
    val name: String
        get() {
            val start = rotorB
            val step = start + 49
            rotorA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val result = nameValue
            rotorA = (start + 81) % 128
            return result
        }


    /**
     * With rotorB at 1, rotorA becomes 104 and then 78. The step of 78 is even, so no exception is
     * thrown.
     */
    val scopes: List<String>
        get() {
            val start = rotorB
            rotorA = (start + 103) % 128
            val result = scopeValues
            val step = start + 77
            rotorA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    /**
     * This getter has no throwing branch and leaves rotorA at (rotorB + 43) % 128.
     */
    val signalResponse: SignalResponse
        get() {
            val start = rotorB
            rotorA = (start + 3) % 128
            val result = signal
            rotorA = (start + 43) % 128
            return result
        }

    /**
     * The output reads label, name, label, scopes, label, signal, label in that order, and each
     * label is decoded fresh on every call. Each decodeString offset and key char is a constant
     * combined with the result of a platform call.
     */
    override fun toString(): String {
        val nanos = SystemClock.elapsedRealtimeNanos()
        val first = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "", 0), charArrayOf(), (1 - nanos.compareTo(0L)).toChar(),
            charArrayOf(), charArrayOf(), first)
        // decodeString reports its result only through the one-slot array, so the slot is read and
        // cast after the call returns.
        val builder = StringBuilder((first[0] as String).intern()).append(nameValue)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val second = arrayOfNulls<Any>(1)
        decodeString((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) - 1420107718, charArrayOf(),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), charArrayOf(), charArrayOf(), second)
        builder.append((second[0] as String).intern()).append(scopeValues)
        val third = arrayOfNulls<Any>(1)
        decodeString(AndroidCharacter.getMirror('0').code + 2090029906, charArrayOf(),
            (14243 - TextUtils.indexOf("", '0', 0)).toChar(), charArrayOf(), charArrayOf(), third)
        builder.append((third[0] as String).intern()).append(signal)
        val fourth = arrayOfNulls<Any>(1)
        decodeString(Color.blue(0) + 859957904, charArrayOf('\u51d4'),
            (57670 - TextUtils.getTrimmedLength("")).toChar(), charArrayOf(), charArrayOf(), fourth)
        // The fourth label closes the text. It is the only one decoded from a non-empty source
        // array, a single char.
        val result = builder.append((fourth[0] as String).intern()).toString()
        // This counter update runs after the string is built, so an even step throws away a
        // finished result.
        val step = rotorA + 123
        rotorB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * The request passes itself as the only array element. The key, offset and identity-hash salt
     * do not influence computeHash.
     */
    override fun hashCode(): Int = dispatch(arrayOf<Any?>(this), 2105631773, -2105631773, System.identityHashCode(this)) as Int

    /**
     * Equality compares nameValue, scopeValues and signal in that order with ==. The early returns
     * also move the rotor counters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            rotorB = (rotorA + 103) % 128
            return true
        }
        if (other !is AppAuthRequest) {
            rotorB = (rotorA + 9) % 128
            return false
        }
        val that = other as AppAuthRequest
        if (nameValue != that.nameValue) {
            rotorA = (rotorB + 11) % 128
            val step = rotorA + 75
            rotorB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        // An even step of rotorB + 73 throws here instead of returning false.
        if (scopeValues != that.scopeValues) {
            val step = rotorB + 73
            rotorA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (signal != that.signal) return false
        return true
    }

    companion object {
        private const val constant = 183
        /**
         * mixKey, seed and mixChar enter every decoded char through the XOR chain in decodeString.
         */
        private var mixKey: Long = -2850098466552058813L
        private var seed: Int = -412632416
        private var mixChar: Char = '\ubaa0'
        /**
         * This is the byte source that decodeBytes walks. It is empty, so it supplies no bytes.
         */
        private val emptyBytes = byteArrayOf()

        // Control-flow counters updated on every call
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var rotorA: Int = 0
        private var rotorB: Int = 1

        /**
         * Like invokeTable, this static entry ignores its three integer arguments and forwards
         * only the array.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, offset: Int, salt: Int): Any = computeHash(os)

        /**
         * The parity of rotorB + 11 picks the formula. At the initial rotorB of 1 the step is 12,
         * which is even, so the 31-based combination is used.
         */
        private fun computeHash(os: Array<Any?>): Any {
            val request = os[0] as AppAuthRequest
            val step = rotorB + 11
            rotorA = step % 128
            val nameHash = request.nameValue.hashCode()
            val result = if (step % 2 != 0) {
                (nameHash shr 63) % request.scopeValues.hashCode() % 99 shr request.signal.hashCode()
            } else {
                // If the name hash is h, the scopes hash is s and the signal hash is g, the result
                // is g + 31 * (31h + s), which is 961h + 31s + g.
                request.signal.hashCode() + (nameHash * 31 + request.scopeValues.hashCode()) * 31
            }
            return result
        }

        // Builds a short name from the encoded byte table
        private fun decodeBytes(i: Int, b: Byte, b1: Byte): String {
            val source = emptyBytes
            var position = b1 * 3 + 4
            val last = b * 2
            var value = i + 67
            val bytes = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                position++
                value = last + value
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val next = source[position]
                position++
                value += next
            }
        }

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers
        private fun decodeString(offset: Int, src: CharArray, keyChar: Char, tableA: CharArray, tableB: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val keys = CharArray(tableB.size)
            val table = CharArray(tableA.size)
            System.arraycopy(tableB, 0, keys, 0, tableB.size)
            System.arraycopy(tableA, 0, table, 0, tableA.size)
            keys[0] = (keys[0].code xor keyChar.code).toChar()
            table[2] = table[2] + offset
            val decoded = CharArray(src.size)
            state.index = 0
            while (state.index < src.size) {
                cursorB = (cursorA + 1) % 128
                val first = try {
                    // MethodCache.load runs only when find returns null for this id.
                    var method = MethodCache.find(-753666793)
                    if (method == null) {
                        method = MethodCache.load(-16777200 - Color.rgb(0, 0, 0),
                            2247 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (59293 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), 937076039, false,
                            "", arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Throwing the cause unwraps the InvocationTargetException that Method.invoke
                    // adds, so callers see the helper's own exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.find(-1634654498)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val b = 0.toByte()
                        val b1 = b
                        method = MethodCache.load(15 - packedPosition.compareTo(0L),
                            597 - KeyEvent.getDeadChar(0, 0),
                            (KeyEvent.normalizeMetaState(0) + 54782).toChar(), 2052617870, false,
                            decodeBytes(b.toInt(), b1, b1), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Taking the index mod 4 cycles the key lookup over the first four key slots.
                val mixed = keys[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method = MethodCache.find(2027879510)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b = (constant and 1).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodCache.load(18 - TextUtils.lastIndexOf("", '0', 0, 0),
                            801 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -1676170234, false,
                            decodeBytes(b.toInt(), b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product = keys[second].code * 32718
                val nextChar = table[first]
                val replaced = try {
                    var method = MethodCache.find(-1971348590)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b = (constant and 0xa).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodCache.load(43 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            1259 - Color.argb(0, 0, 0, 0),
                            (Gravity.getAbsoluteGravity(0, 0) + 16855).toChar(), 1857473474, false,
                            decodeBytes(b.toInt(), b1, b1), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, product, nextChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both the table and the key array are changed in place, so the next iteration's
                // helper calls and lookups see these new values.
                table[second] = replaced
                keys[second] = state.value
                val position = state.index
                val srcChar = src[state.index]
                // The updated key char is XORed with the source char and with values from mixKey,
                // seed and mixChar, each first XORed with the same 64-bit constant. The seed and
                // mixChar terms are cut to Int and Char, and the combined value is cut to a 16-bit
                // char.
                decoded[position] = ((keys[second].code xor srcChar.code).toLong()
                        xor (mixKey xor -0x1eb204ed18984560L)
                        xor (seed.toLong() xor -0x1eb204ed18984560L).toInt().toLong()
                        xor (mixChar.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // state.index is both the loop counter and the output position, and the reflective
                // helpers read it through state.
                state.index++
                cursorA = (cursorB + 103) % 128
            }
            // The decoded string is published only here, after every source char has been
            // processed.
            out[0] = String(decoded)
        }
    }
}
