/*
 * Holds six boolean sign-in flags as a data class whose toString builds its text from labels
 * produced at runtime rather than from literals. Each label comes from decodeString, which maps
 * the shared literalChars table through methods it looks up by reflection. It then derives an
 * offset from seed and reads a byte, char or int array back to front as indices into that table.
 * Results come back through one-element out arrays, and toString fills all six before casting
 * them. decodeLiteral supplies the name string passed to one of the reflective lookups.
 */
package com.velberen.android.identity.signin

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

@Suppress("Unused")
data class SignInConfig constructor(val first: Boolean = true, val second: Boolean = true, @JvmField var third: Boolean = true, @JvmField var autoFill: Boolean = true, val fifth: Boolean = true, val sixth: Boolean = true) {
    /**
     * Works in two phases: six decodeString calls each fill their own one-element holder, then the
     * holders are cast to String and interleaved with the flags in declaration order, ending with
     * ')'. A holder left null would make its cast throw.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // Every call passes an empty byte array with null ints and chars, so only decodeString's
        // bytes branch can serve these calls.
        decodeString(127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, byteArrayOf(), null, prefix)
        val secondLabel = arrayOfNulls<Any>(1)
        decodeString(126 - TextUtils.lastIndexOf("", '0'), null, byteArrayOf(), null, secondLabel)
        val thirdLabel = arrayOfNulls<Any>(1)
        decodeString(127 - View.combineMeasuredStates(0, 0), null, byteArrayOf(), null, thirdLabel)
        val fourthLabel = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 128, null, byteArrayOf(), null, fourthLabel)
        val fifthLabel = arrayOfNulls<Any>(1)
        decodeString(127 - View.resolveSize(0, 0), null, byteArrayOf(), null, fifthLabel)
        val sixthLabel = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", '0', 0, 0) + 128, null, byteArrayOf(), null, sixthLabel)
        // intern() returns the pooled copy of each label; the flags are appended through
        // StringBuilder.append(Boolean).
        return StringBuilder((prefix[0] as String).intern()).append(first)
            .append((secondLabel[0] as String).intern()).append(second)
            .append((thirdLabel[0] as String).intern()).append(third)
            .append((fourthLabel[0] as String).intern()).append(autoFill)
            .append((fifthLabel[0] as String).intern()).append(fifth)
            .append((sixthLabel[0] as String).intern()).append(sixth)
            .append(')').toString()
    }

    companion object {
        /**
         * Shared companion state read by decodeString: literalChars is the lookup table, seed
         * feeds the offset, and bytesFirst and charsFirst choose which input array is read. None
         * of them is reassigned in this file.
         */
        private val emptyBytes = ByteArray(0)
        private var literalChars = CharArray(0)
        private var seed = 1089839247
        private var bytesFirst = true
        private var charsFirst = true

        // Builds a lookup name from emptyBytes; each byte becomes one char with a zero high byte.
        private fun decodeLiteral(b: Byte, s: Short, i: Int): String {
            // With the callers' arguments (0, -1, 0), scaled is 0, so bytes has length 1 and last
            // is 0; the first pass writes one byte and returns without reading source.
            var value = i * 4 + 104
            val scaled = b * 3
            var index = s + 4
            val source: ByteArray? = emptyBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            val pos0 = 0
            var pos = pos0
            if (source == null) {
                value += last
            }
            // A byte is written before pos is compared with last, so at least one byte is always
            // produced; later bytes add the next source element to the running value.
            while (true) {
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // Masking with 0xff keeps bytes 0x80 to 0xff as chars 128 to 255 instead of
                    // negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += source!![index]
            }
        }

        // Decodes an obfuscated literal and stores the result in out[0].
        @JvmStatic
        private fun decodeString(i: Int, ints: IntArray?, bytes: ByteArray, chars: CharArray?, out: Array<Any?>) {
            // A fresh holder per call is passed to the reflective step calls below, so its
            // counters are not shared between calls.
            val it = ICustomTabsServiceStubProxy()
            var cs1: CharArray? = literalChars
            // Each table char is mapped into a new array, leaving the shared literalChars field
            // itself unchanged.
            if (cs1 != null) {
                val length = cs1.size
                val cs2 = CharArray(length)
                for (index in 0 until length) {
                    cs2[index] = try {
                        // A single-key lookup is tried first; only when it returns null is the
                        // longer overload called. The result is invoked statically with the char
                        // code and cast back to Char.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                26 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 2200,
                                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 55233).toChar(),
                                350973864, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, cs1[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original,
                        // or the wrapper when there is no cause.
                        throw e.cause ?: e
                    }
                }
                cs1 = cs2
            }
            // offset is computed once per call and subtracted from every looked-up char in
            // whichever branch runs.
            val offset = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.green(0) + 40,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 118,
                        (TextUtils.indexOf("", '0', 0) + 31113).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Branches are tried in order bytes, chars, ints; the chars and ints branches need
            // their arrays non-null, while toString passes null for both.
            if (bytesFirst) {
                it.a = bytes.size
                val cs = CharArray(it.a)
                it.ICustomTabsCallback = 0
                // Unlike the ints branch, this loop body never increments the counter; progress
                // depends on the reflective call that receives the holder.
                while (it.ICustomTabsCallback < it.a) {
                    // Bytes are read back to front and i is added to index the mapped table.
                    cs[it.ICustomTabsCallback] = cs1!![bytes[it.a - 1 - it.ICustomTabsCallback] + i] - offset
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 8567).toChar(),
                                433909899, false,
                                decodeLiteral(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, it, it)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(cs)
            } else if (charsFirst) {
                // chars codes are read back to front with i subtracted, the opposite sign to the
                // bytes branch.
                it.a = chars!!.size
                val cs = CharArray(it.a)
                it.ICustomTabsCallback = 0
                while (it.ICustomTabsCallback < it.a) {
                    cs[it.ICustomTabsCallback] = cs1!![chars[it.a - 1 - it.ICustomTabsCallback].code - i] - offset
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1983,
                                (View.resolveSizeAndState(0, 0, 0) + 8567).toChar(),
                                433909899, false,
                                decodeLiteral(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, it, it)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(cs)
            } else {
                it.a = ints!!.size
                val cs = CharArray(it.a)
                it.ICustomTabsCallback = 0
                while (it.ICustomTabsCallback < it.a) {
                    // Example: ints = [5, 7], i = 2 gives cs[0] = table[5] - offset and cs[1] =
                    // table[3] - offset.
                    cs[it.ICustomTabsCallback] = cs1!![ints[it.a - 1 - it.ICustomTabsCallback] - i] - offset
                    it.ICustomTabsCallback++
                }
                out[0] = String(cs)
            }
        }
    }
}
