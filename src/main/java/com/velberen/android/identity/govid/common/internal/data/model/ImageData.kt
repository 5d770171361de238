/*
 * Holds one captured image's byte buffer together with its resolution and an index, and gives it
 * value semantics: equality and hashing compare the buffer by content rather than by reference,
 * plus the resolution and the index. Each member also advances two counters, guardSeed and
 * guardState. They live in the companion object, so all instances share them, and they stay within
 * 0..127. toString gets its label text from decodeString. decodeString turns pairs of encoded
 * words into chars through helpers that it looks up reflectively, using method names built by
 * decodeName from lookupBytes.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * raw is reachable only through bytes. resolution and index are mutable, so changing them while an
 * instance sits in a hash-based collection changes its hash and can make it unfindable there.
 */
class ImageData(
    private val raw: ByteArray,
    var resolution: Resolution,
    var index: Int,
) {
    /**
     * Returns the internal array itself, not a copy, so writes by a caller change this instance's
     * equality and hash.
     */
    val bytes: ByteArray
        get() {
            val i = 2 % 2
            // Starting from guardState 0: i1 = 113, so guardSeed becomes 113, then 113 + 97 = 210
            // and guardState becomes 82. The value returned does not depend on these counters.
            val i1 = guardState + 113
            guardSeed = i1 % 128
            val i2 = guardSeed
            val i3 = i1 % 2
            val i4 = i2 + 97
            guardState = i4 % 128
            val i5 = i4 % 2
            return raw
        }

    /**
     * Checks in order: identity, exact runtime class, buffer content, resolution, index. Because
     * the class must match exactly, a subclass instance never equals an ImageData.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        val z = true
        if (this === other) {
            val i1 = guardState + 119
            guardSeed = i1 % 128
            val i2 = i1 % 2
            return true
        }
        val ai0: Class<*>?
        if (other == null) {
            ai0 = null
        } else {
            val i1 = guardSeed + 109
            guardState = i1 % 128
            if (i1 % 2 != 0) {
                other.javaClass
                throw NullPointerException()
            }
            ai0 = other.javaClass
        }
        // A null other leaves ai0 null, which differs from any class, so null compares unequal
        // here.
        if (this.javaClass != ai0) {
            return false
        }
        if (other is ImageData) {
            // contentEquals compares bytes, so two distinct arrays holding the same bytes count as
            // equal.
            if (!raw.contentEquals(other.raw)) {
                return false
            }
            if (resolution != other.resolution) {
                val i1 = guardState + 111
                guardSeed = i1 % 128
                return if (i1 % 2 != 0) false else z
            }
            if (index != other.index) {
                val i1 = guardSeed + 121
                guardState = i1 % 128
                val i2 = i1 % 2
                return false
            }
            return true
        }
        return false
    }

    /**
     * Combines the same three parts as equals, with the usual multiplier 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = guardState + 93
        guardSeed = i1 % 128
        val i2 = i1 % 2
        val hashCode = raw.contentHashCode()
        val hashCode2 = resolution.hashCode()
        // Example: content hash 10, resolution hash 2 and index 3 give (10 * 31 + 2) * 31 + 3 =
        // 9675. Larger values wrap on Int overflow without error.
        val i5 = (hashCode * 31 + hashCode2) * 31
        val i6 = index
        val i7 = guardSeed + 5
        guardState = i7 % 128
        val i8 = i7 % 2
        return i5 + i6
    }

    /**
     * Builds a label, then the buffer contents, a separator, the resolution, another separator,
     * the index and a closing ')'. The three label parts come from decodeString.
     */
    override fun toString(): String {
        val i = 2 % 2
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time is 1 once any time has elapsed, which gives a length
        // argument of 21 - 1 = 20.
        val i1 = 21 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val keys = intArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeString(i1, keys, os)
        // intern returns the canonical pooled instance of the decoded text.
        val s = (os[0] as String).intern()
        // contentToString lists every byte, for example [1, -2, 3], so a full image gives a very
        // long string.
        val contentToString = raw.contentToString()
        val builder = StringBuilder(s).append(contentToString)
        // getCapsMode with no requested modes returns 0, so the length argument is 13.
        val i2 = TextUtils.getCapsMode("", 0, 0) + 13
        val is1 = intArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i2, is1, os1)
        val builder1 = builder.append((os1[0] as String).intern())
            .append(resolution)
        // getOffsetBefore at offset 0 returns 0, so the length argument is 6.
        val i3 = TextUtils.getOffsetBefore("", 0) + 6
        val is2 = intArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(i3, is2, os2)
        val s1 = builder1.append((os2[0] as String).intern()).append(index).append(')').toString()
        val i4 = guardState + 123
        guardSeed = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 63 / 0
        }
        return s1
    }

    companion object {
        /**
         * Shared by every instance and updated without synchronization, so threads can interleave
         * their updates.
         */
        private var guardSeed: Int = 1
        private var guardState: Int = 0

        /**
         * Source bytes that decodeName sums into its running value.
         */
        private val lookupBytes: ByteArray = byteArrayOf()

        /**
         * Table of words that decodeString first maps through a reflective helper and then reads
         * as round keys.
         */
        private var lookupTable: IntArray = intArrayOf()

        /**
         * cursorA and cursorB are updated by decodeString in the same mod-128 pattern as the guard
         * counters.
         */
        private var cursorA: Int = 0

        private var cursorB: Int = 1

        /**
         * Every call site passes decodeShift - 3, which is 0.
         */
        private val decodeShift: Int = 3

        // Decodes pairs of encoded words into chars through reflectively resolved helpers;
        // the first outLength chars become result[0]. Failures of the helpers rethrow their cause.
        private fun decodeString(outLength: Int, encoded: IntArray, result: Array<Any?>) {
            // The outer catch only rethrows, so any failure reaches the caller unchanged.
            try {
                val i = 2 % 2
                val stub = ICustomTabsServiceStub()
                val cs = CharArray(4)
                // Two output chars per encoded int: each block reads two ints and writes four
                // chars.
                val cs1 = CharArray(encoded.size * 2)
                var is1 = lookupTable
                if (is1 != null) {
                    val length = is1.size
                    val is2 = IntArray(length)
                    val i2 = cursorB + 17
                    cursorA = i2 % 128
                    val i3 = i2 % 2
                    run {
                        var i4 = 0
                        while (i4 < length) {
                            val i5 = cursorA + 111
                            cursorB = i5 % 128
                            if (i5 % 2 == 0) {
                                val i6 = is1[i4]
                                val intValue = try {
                                    // The helper comes from a cache keyed by an int. On a miss it
                                    // is built from numeric arguments and a one-char name from
                                    // decodeName, with a single int parameter. The Android calls
                                    // here give fixed values: 1 + 14 = 15, 0 + 597 = 597 and 54782
                                    // - 0.
                                    var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                                    if (o1 == null) {
                                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                        val i7 = (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1) + 14
                                        val i8 = (ViewConfiguration.getEdgeSlop() shr 16) + 597
                                        val c = (54782 - Drawable.resolveOpacity(0, 0)).toChar()
                                        val i9 = decodeShift
                                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                            i7, i8, c, 1512481468, false,
                                            decodeName((i9 - 3).toByte(), (-lookupBytes[1]).toByte(), (i9 - 3).toByte().toShort()),
                                            arrayOf<Class<*>>(Integer.TYPE)
                                        )
                                    }
                                    (o1 as Method).invoke(null, i6) as Int
                                } catch (e1: Throwable) {
                                    // Reflection wraps the helper's exception, so its cause is
                                    // rethrown to surface the helper's own error.
                                    throw e1.cause ?: e1
                                }
                                is2[i4] = intValue
                            } else {
                                val i6 = is1[i4]
                                val intValue = try {
                                    var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                                    if (o1 == null) {
                                        // This branch gives the same arguments as the other: 15 -
                                        // 0, 597 - 0 and 0 + 54782, so both branches fetch the
                                        // same helper.
                                        val i7 = 15 - Color.argb(0, 0, 0, 0)
                                        val i8 = 597 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                        val c = (KeyEvent.getDeadChar(0, 0) + 54782).toChar()
                                        val i9 = decodeShift
                                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                            i7, i8, c, 1512481468, false,
                                            decodeName((i9 - 3).toByte(), (-lookupBytes[1]).toByte(), (i9 - 3).toByte().toShort()),
                                            arrayOf<Class<*>>(Integer.TYPE)
                                        )
                                    }
                                    (o1 as Method).invoke(null, i6) as Int
                                } catch (e1: Throwable) {
                                    throw e1.cause ?: e1
                                }
                                is2[i4] = intValue
                                i4++
                            }
                        }
                    }
                    is1 = is2
                }
                // is2 takes its size from is1 and is then filled from the mapped lookupTable. Both
                // sizes come from lookupTable, so the copy at the arraycopy call always fits.
                val length = is1.size
                val is2 = IntArray(length)
                var is3: IntArray = lookupTable
                if (is3 != null) {
                    val length1 = is3.size
                    val is4 = IntArray(length1)
                    for (i2 in 0 until length1) {
                        val i3 = cursorA + 81
                        cursorB = i3 % 128
                        val i4 = i3 % 2
                        val i5 = is3[i2]
                        is4[i2] = try {
                            var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (o1 == null) {
                                val i6 = View.getDefaultSize(0, 0) + 15
                                // getGidForName returns -1 for a name with no group, so this is
                                // 596 + 1 = 597, matching the other call sites.
                                val i7 = 596 - android.os.Process.getGidForName("")
                                val c = (54782 - Color.alpha(0)).toChar()
                                val i8 = decodeShift
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                    i6, i7, c, 1512481468, false,
                                    decodeName((i8 - 3).toByte(), (-lookupBytes[1]).toByte(), (i8 - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (o1 as Method).invoke(null, i5) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                    }
                    is3 = is4
                }
                System.arraycopy(is3, 0, is2, 0, length)
                // The stub's ICustomTabsCallback field is the read position into encoded, and the
                // loop ends once it reaches encoded.size.
                stub.ICustomTabsCallback = 0
                while (true) {
                    if (stub.ICustomTabsCallback < encoded.size) {
                        val i2 = cursorB + 25
                        cursorA = i2 % 128
                        val i3 = i2 % 2
                        // Each word is split into its high and low 16-bit halves and rejoined
                        // below. For example, 0x00410042 becomes chars 0x41 and 0x42 and then
                        // 0x00410042 again. Reading position + 1 requires an even count of encoded
                        // words.
                        cs[0] = (encoded[stub.ICustomTabsCallback] shr 16).toChar()
                        cs[1] = encoded[stub.ICustomTabsCallback].toChar()
                        cs[2] = (encoded[stub.ICustomTabsCallback + 1] shr 16).toChar()
                        cs[3] = encoded[stub.ICustomTabsCallback + 1].toChar()
                        stub.ArtificialStackFrames = (cs[0].code shl 16) + cs[1].code
                        stub.a = (cs[2].code shl 16) + cs[3].code
                        ICustomTabsServiceStub.ICustomTabsCallback(is2)
                        // Sixteen rounds: the left word is XORed with round key is2[i4], the
                        // helper maps it to the new right word, and the halves swap. is2 therefore
                        // needs at least 18 entries, because indices 16 and 17 are also read
                        // afterward.
                        for (i4 in 0 until 16) {
                            stub.ArtificialStackFrames = stub.ArtificialStackFrames xor is2[i4]
                            val i5 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                            val intValue = try {
                                // A second cached helper, with parameters (Any, Int, Any, Any), is
                                // given the stub three times plus the mapped word.
                                var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                                if (o1 == null) {
                                    val i6 = KeyEvent.getModifierMetaStateMask().toByte() + 30
                                    val i7 = 1754 - TextUtils.indexOf("", "")
                                    val c = ExpandableListView.getPackedPositionType(0L).toChar()
                                    val b = (decodeShift - 3).toByte()
                                    val b1 = (b + 1).toByte()
                                    o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                        i6, i7, c, 240249545, false,
                                        decodeName(b, b1, (b1 - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                                    )
                                }
                                (o1 as Method).invoke(
                                    null,
                                    stub,
                                    i5,
                                    stub,
                                    stub
                                ) as Int
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            stub.ArtificialStackFrames = stub.a
                            stub.a = intValue
                        }
                        // Undoes the last round's swap, then applies the final two keys, is2[16]
                        // and is2[17].
                        val i4 = stub.ArtificialStackFrames
                        stub.ArtificialStackFrames = stub.a
                        stub.a = i4
                        stub.a = stub.a xor is2[16]
                        stub.ArtificialStackFrames = stub.ArtificialStackFrames xor is2[17]
                        val i5 = stub.ArtificialStackFrames
                        val keyCLocal = stub.a
                        // ushr keeps the high half free of sign bits before the value is narrowed
                        // to a char.
                        cs[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                        cs[1] = stub.ArtificialStackFrames.toChar()
                        cs[2] = (stub.a ushr 16).toChar()
                        cs[3] = stub.a.toChar()
                        ICustomTabsServiceStub.ICustomTabsCallback(is2)
                        // The four chars go at twice the read position, so the output stays
                        // aligned only if the position moves by two words per block.
                        cs1[stub.ICustomTabsCallback * 2] = cs[0]
                        cs1[stub.ICustomTabsCallback * 2 + 1] = cs[1]
                        cs1[stub.ICustomTabsCallback * 2 + 2] = cs[2]
                        cs1[stub.ICustomTabsCallback * 2 + 3] = cs[3]
                        try {
                            // A third cached helper takes the stub twice, and its return value is
                            // ignored.
                            var o1: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                            if (o1 == null) {
                                val i6 = TextUtils.lastIndexOf("", '0') + 25
                                val i7 = 913 - TextUtils.lastIndexOf("", '0')
                                val c = (View.MeasureSpec.getMode(0) + 51742).toChar()
                                val b = (decodeShift - 3).toByte()
                                val b1 = b
                                o1 = MediaBrowserCompat.CoroutineDebuggingKt(
                                    i6, i7, c, 1629930826, false,
                                    decodeName(b, b1, b1.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (o1 as Method).invoke(
                                null,
                                stub,
                                stub
                            )
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                    } else {
                        // outLength may not exceed cs1.size, which is twice the number of encoded
                        // words, or the String constructor throws.
                        result[0] = String(cs1, 0, outLength)
                        return
                    }
                }
            } catch (localThrowable: Throwable) {
                throw localThrowable
            }
        }

        /**
         * Produces seed * 4 + 1 bytes. The first byte is 116 - length, and each later byte adds
         * lookupBytes[index] to the running value, with index starting at 4 - 2 * type. Example:
         * seed 0 returns right after writing the first byte, so the loop never reads lookupBytes.
         */
        private fun decodeName(type: Byte, length: Byte, seed: Short): String {
            var i = 116 - length
            var i1 = 4 - type * 2
            val i2 = seed * 4
            val initialOffset = i
            val initialIndex = i1
            val bs = lookupBytes
            val bs1 = ByteArray(i2 + 1)
            var i3 = -1
            var keyLocal = initialOffset.toLong()
            var ivLocal = initialIndex.toLong()
            if (bs == null) {
                val i4 = ivLocal.toInt() + 1
                val i5 = i2 + i
                ivLocal = i4.toLong()
                keyLocal = i5.toLong()
            }
            while (true) {
                i3++
                bs1[i3] = keyLocal.toByte()
                if (i3 == i2) {
                    // ISO-8859-1 maps each byte to exactly one char, so the result has seed * 4 +
                    // 1 chars.
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b = bs[ivLocal.toInt()]
                val i4 = ivLocal.toInt() + 1
                val i5 = keyLocal + b
                ivLocal = i4.toLong()
                keyLocal = i5
            }
        }
    }
}
