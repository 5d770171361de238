/*
 * Pairs a label with a list of AltAuthMethodEnrollment and gives them accessors, value-based
 * equals and hashCode, and a toString built from two fragments made by decryptString. Each member
 * also steps the shared sStateB and sCursorB counters modulo 128. Here decryptString gets a char
 * array from BlockCipherState.prepare, whose first four chars act as a repeating key. From index 4
 * on, each char is XORed with one of those four and passed, with its offset and sKeyMask, to a
 * resolved method whose returned char replaces it in place. A second resolved method advances the
 * state, and the result leaves out the four leading chars.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import decoding.BlockCipherState
import decoding.MethodCache

/**
 * The constructor keeps the list reference it is given, and enrollments() returns that same
 * reference.
 */
class AltAuthPreferencesResponseBody(private val label: String, private val enrollments: List<AltAuthMethodEnrollment>) {

    /**
     * At sStateB 0, sCursorB becomes 29 (odd, so the list is returned), and then sStateB becomes
     * (29 + 117) % 128 = 18.
     */
    fun enrollments(): List<AltAuthMethodEnrollment> {
        val i = 2 % 2
        val i1 = sStateB + 29
        var i2 = i1 % 128
        sCursorB = i2
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val list = enrollments
        i2 += 117
        sStateB = i2 % 128
        val i3 = i2 % 2
        return list
    }

    fun label(): String {
        val i = 2 % 2
        val i1 = sStateB + 49
        sCursorB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return label
    }

    /**
     * The result is the first fragment, then label, then the second fragment, then the list, then
     * ')'.
     */
    override fun toString(): String {
        val i = 2 % 2
        // A touch slop below 256 pixels shifts to 0, which becomes the mode.
        val i1 = ViewConfiguration.getWindowTouchSlop() shr 8
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decryptString(i1, cs, os)
        val s = (os[0] as String).intern()
        val builder = StringBuilder(s).append(label)
        val indexOf = TextUtils.indexOf("", "", 0, 0)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decryptString(indexOf, cs1, os1)
        // Appending the list uses List.toString, which calls each enrollment's toString.
        val s1 = builder.append((os1[0] as String).intern()).append(enrollments).append(')').toString()
        val i2 = sStateB + 87
        sCursorB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 76 / 0
        }
        return s1
    }

    /**
     * The parity test is reversed from the request payload: at sCursorB 1 the sum is 34, which is
     * even and selects the usual enrollments.hashCode() + 31 * label hash.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = sCursorB + 33
        sStateB = i1 % 128
        val i2 = i1 % 2
        val hashCode = label.hashCode()
        return if (i2 != 0) {
            enrollments.hashCode() ushr (hashCode % 119)
        } else {
            enrollments.hashCode() + hashCode * 31
        }
    }

    /**
     * Checks run in this order: identity, then type, then label, then list.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        var i1 = sCursorB
        val i2 = i1 + 21
        sStateB = i2 % 128
        val i3 = i2 % 2
        if (this === other) {
            return true
        }
        if (other !is AltAuthPreferencesResponseBody) {
            i1 += 39
            sStateB = i1 % 128
            if (i1 % 2 != 0) {
                val i4 = 92 / 0
            }
            return false
        }
        if (label != other.label) {
            return false
        }
        // List equality compares elements pairwise in order, so the same enrollments in a
        // different order count as unequal.
        if (enrollments != other.enrollments) {
            val i4 = sStateB + 55
            sCursorB = i4 % 128
            val i5 = i4 % 2
            return false
        }
        return true
    }

    companion object {
        private val KEY_SEED: Int = 106
        private val INITIALIZATION_CONSTANT: ByteArray = byteArrayOf()
        private var sStateA: Int = 0
        private var sCursorA: Int = 1
        private var sStateB: Int = 0
        private var sCursorB: Int = 1
        /**
         * Used twice in decryptString: XORed with a constant as the key for prepare, and passed
         * unchanged as the third argument of each per-char call.
         */
        private var sKeyMask: Long = 1726436314503779214L

        // Decodes an encoded string literal and stores the result in out[0].
        private fun decryptString(mode: Int, input: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = BlockCipherState()
            val encrypted = BlockCipherState.prepare(sKeyMask xor 0xfd7ea5f3076c89feUL.toLong(), input, mode)
            // Starting at 4 skips the four header chars that serve as the XOR key for the rest.
            state.index = 4
            while (state.index < encrypted.size) {
                val i2 = sStateA + 103
                sCursorA = i2 % 128
                val i3 = i2 % 2
                // offset is the position within the payload, so the first char after the header
                // has offset 0.
                state.offset = state.index - 4
                val i4 = state.index
                // The key char cycles with index % 4: index 4 uses encrypted[0] and index 6 uses
                // encrypted[2].
                val l = (encrypted[state.index].code xor encrypted[state.index % 4].code).toLong()
                val l1 = state.offset.toLong()
                val l2 = sKeyMask
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = l2
                    args[1] = l1
                    args[0] = l
                    var method: Any? = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        // For a pid below 2^22 and a slop below 256 the shifts give 0, so these
                        // are 25 and 1834.
                        val i5 = (Process.myPid() shr 22) + 25
                        val i6 = 1834 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val c = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 38002).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.resolve(
                            i5, i6, c, 1668763518, false,
                            buildLookupString(b, b1.toInt(), b1),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char is written back in place, and the header chars 0 to 3 are never
                // overwritten.
                encrypted[i4] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(1673083216)
                    if (method == null) {
                        // getBitsPerPixel returns -1 for format 0 and getMaxVolume returns 1.0, so
                        // these arguments are 31 and 436.
                        val i5 = 30 - ImageFormat.getBitsPerPixel(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val i6 = 437 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val c = (31774 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            i5, i6, c, -2022676224, false,
                            buildLookupString(b, b1.toInt(), (b1 - 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = sStateA + 81
                sCursorA = i5 % 128
                val i6 = i5 % 2
            }
            // Leaves out the four header chars, which requires prepare to return at least four
            // chars.
            out[0] = String(encrypted, 4, encrypted.size - 4)
        }

        // Builds the lookup name passed to the reflective method resolver.
        private fun buildLookupString(data: Byte, segmentIndex: Int, seededKey: Byte): String {
            // The length is seededKey * 3 + 1 and the first byte is 120 - 2 * segmentIndex; each
            // later byte subtracts the next bs byte, starting at data * 4 + 4.
            val bs: ByteArray? = INITIALIZATION_CONSTANT
            val i1 = seededKey * 3
            var i2 = 120 - segmentIndex * 2
            var i3 = data * 4 + 4
            val result = ByteArray(i1 + 1)
            var i4 = -1
            if (bs == null) {
                var i5 = i3
                i5++
                i4 = -1
                i2 = -i3 + i2
                i3 = i5
            }
            while (true) {
                i4++
                result[i4] = i2.toByte()
                // Both callers pass seededKey 0, so i1 is 0 and the loop returns after one byte
                // without reading bs.
                if (i4 == i1) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val b2 = bs!![i3]
                i3++
                i2 = -b2 + i2
            }
        }
    }
}
