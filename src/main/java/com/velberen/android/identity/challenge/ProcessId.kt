/*
 * Wraps a string in a value type whose equality, hash and text come only from that string, and
 * builds six shared instances at class load by running decode over key fields held in the
 * companion. The companion's init block must run before those instance properties, since decode
 * reads the keys that initKeys sets, and Kotlin runs companion initializers in textual order.
 * decode uses reflected calls to get a length, a table index and a starting builder, then adds one
 * char per step by walking a key table backward. buildName supplies the name those reflective
 * lookups pass.
 */
package com.velberen.android.identity.challenge

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * A utility class to store Process IDs.
 *
 * @property value Returns the process ID.
 */
class ProcessId private constructor(private val raw: String) {
    /**
     * Returns ProcessID associated with this ProcessId.
     *
     * @return ProcessID as a String.
     */
    val value: String
        get() = this.raw

    override fun toString(): String {
        return this.raw
    }

    /**
     * Uses the same field as equals, so two instances with equal strings are equal and hash alike
     * as map keys.
     */
    override fun hashCode(): Int {
        return this.raw.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including a plain String with the same text, is unequal.
        if (other !is ProcessId) return false
        return this.raw == other.raw
    }

    companion object {
        /**
         * Every use widens a value to Long, XORs it with this, then narrows with toInt, so only
         * the low 32 bits of this constant ever take effect, and fewer when the result is further
         * narrowed to Byte or Short.
         */
        private const val XOR_KEY: Long = 0x386a4e3d0bf406c7L

        /**
         * Read only by buildName; at every call site in decode the count is 0, so buildName
         * returns before indexing this array.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * When non-null, decode takes the byte-table branches for its length and per-char deltas;
         * when null it uses shortArray.
         */
        private var byteArray: ByteArray? = null

        /**
         * Used only when byteArray is null; nothing in this companion assigns it.
         */
        private var shortArray: ShortArray? = null

        /**
         * Passed to the length lookup and, XORed with XOR_KEY, added to a table entry when that
         * lookup returns -1.
         */
        private var lengthKey: Int = 0

        /**
         * Passed with start to the index lookup and, XORed with XOR_KEY, added to start to place
         * the read position in the table.
         */
        private var offsetKey: Int = 0

        /**
         * Passed only to the reflected call that also receives the string builder.
         */
        private var appendKey: Int = 0

        /**
         * Declared before the ID properties so it runs first; below them, decode would see zero
         * keys and a null byteArray.
         */
        init {
            initKeys()
        }

        /**
         * Built once at class load; intern() makes equal decoded strings share one String
         * instance, though equality here still compares content.
         */
        @JvmField
        val FIRST_ID: ProcessId = ProcessId(
            decode(
                (-120 - ImageFormat.getBitsPerPixel(0)).toByte(),
                1547320938 + ViewConfiguration.getGlobalActionKeyTimeout().sign,
                Color.argb(0, 0, 0, 0).toShort(),
                1951114815 - ViewConfiguration.getZoomControlsTimeout().sign,
                TextUtils.indexOf("", "", 0) - 56
            ).intern()
        )

        @JvmField
        val SECOND_ID: ProcessId = ProcessId(
            decode(
                (TextUtils.lastIndexOf("", '0', 0, 0) - 120).toByte(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1547320944,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                SystemClock.elapsedRealtimeNanos().sign + 1951114806,
                TextUtils.indexOf("", "") - 56
            ).intern()
        )

        @JvmField
        val THIRD_ID: ProcessId = ProcessId(
            decode(
                (View.getDefaultSize(0, 0) + 12).toByte(),
                TextUtils.getCapsMode("", 0, 0) + 1547320971,
                (android.os.Process.getGidForName("") + 1).toShort(),
                1951114814 - TextUtils.indexOf("", "", 0),
                -56 - Color.blue(0)
            ).intern()
        )

        @JvmField
        val FOURTH_ID: ProcessId = ProcessId(
            decode(
                (-113 - TextUtils.indexOf("", '0', 0)).toByte(),
                ViewConfiguration.getZoomControlsTimeout().sign + 1547320993,
                Color.blue(0).toShort(),
                1951114808 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                -57 - TextUtils.indexOf("", '0')
            ).intern()
        )

        @JvmField
        val FIFTH_ID: ProcessId = ProcessId(
            decode(
                (-110 - View.MeasureSpec.getSize(0)).toByte(),
                View.MeasureSpec.getMode(0) + 1547321011,
                (android.os.Process.getElapsedCpuTime().sign - 1).toShort(),
                View.resolveSizeAndState(0, 0, 0) + 1951114818,
                -55 - SystemClock.elapsedRealtimeNanos().sign
            ).intern()
        )

        @JvmField
        val SIXTH_ID: ProcessId = ProcessId(
            decode(
                (SystemClock.elapsedRealtimeNanos().sign - 43).toByte(),
                SystemClock.uptimeMillis().sign + 1547321027,
                (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                1951114807 - SystemClock.uptimeMillis().sign,
                (ViewConfiguration.getEdgeSlop() shr 16) - 56
            ).intern()
        )

        /**
         * Wraps the empty string directly without decode; decode also yields an empty string
         * whenever its length works out to zero or less.
         */
        @JvmField
        val EMPTY_ID: ProcessId = ProcessId("")

        private fun initKeys() {
            offsetKey = -1473132718
            lengthKey = 200541936
            appendKey = -2143265591
            // An empty but non-null array, so decode takes the byte-table branches rather than the
            // short-table ones.
            byteArray = byteArrayOf()
        }

        // Rebuilds an identifier string from the key tables with the help of reflectively resolved methods.
        private fun decode(mask: Byte, start: Int, shift: Short, builderArg: Int, lengthArg: Int): String {
            // parcel carries the read position, the loop counter and the current char between the
            // reflected calls and the building loop.
            val parcel = ICustomTabsCallback_Parcel()
            val sb = StringBuilder()
            var length: Int
            try {
                // A lookup by id is tried first; only on null is the longer overload called with a
                // name from buildName and two int parameter types, and the result is cast to
                // Method and invoked statically.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = 3.toByte()
                    val second = (first - 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Drawable.resolveOpacity(0, 0) + 41,
                        Color.red(0) + 1218,
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        1993533228,
                        false,
                        buildName(first, second.toShort(), (second + 1).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                // Called with lengthArg and lengthKey; a result of -1 sends decode to read the
                // length from the key table instead.
                length = (method as Method).invoke(null, lengthArg, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target; rethrowing the cause surfaces
                // the original error, and e itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
            // Kept because it also adds one to the starting read position below.
            val lengthMissing = length == -1
            if (lengthMissing) {
                var bytes = byteArray
                if (bytes != null) {
                    val size = bytes.size
                    val mappedBytes = ByteArray(size)
                    // Each byte goes through a one-int reflected call; the mapped copy only
                    // decides, by being non-null, which branch follows, since the length read uses
                    // byteArray itself.
                    for (i4 in 0 until size) {
                        val original = bytes[i4]
                        val mapped: Byte
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first = 2.toByte()
                                val second = (first - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1983,
                                    (ViewConfiguration.getZoomControlsTimeout().sign + 8566).toChar(),
                                    -734731147,
                                    false,
                                    buildName(first, second.toShort(), (second + 1).toByte().toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                )
                            }
                            mapped = (method as Method).invoke(null, original.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mappedBytes[i4] = mapped
                    }
                    bytes = mappedBytes
                }
                if (bytes != null) {
                    val source = byteArray
                    val index: Int
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = 3.toByte()
                            val second = (first - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Color.alpha(0) + 41,
                                1218 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1993533228,
                                false,
                                buildName(first, second.toShort(), (second + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        // The index comes from start and offsetKey through the same two-int method
                        // used for the length.
                        index = (method as Method).invoke(null, start, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at index, XORed and narrowed to a byte, plus the XORed lengthKey,
                    // is wrapped back to a byte, so the length falls in -128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same rule on shortArray, with the index formed by adding the XORed offsetKey
                    // to start and the sum wrapped to a Short.
                    length = ((shortArray!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, so decode returns an empty string.
            if (length > 0) {
                // The read position starts at the far end of the run and moves backward; for
                // example start 10, length 5 and an XORed offsetKey of 0 give 13, or 14 when the
                // length came from the table.
                parcel.ArtificialStackFrames = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() +
                        (if (lengthMissing) 1 else 0)
                val appended: Any?
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first = 0.toByte()
                        val second = (first - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 21,
                            TextUtils.indexOf("", '0') + 2044,
                            (12289 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -1074284560,
                            false,
                            buildName(first, second.toShort(), (second + 1).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    // The returned object is cast to StringBuilder and the parcel's current char
                    // appended to it before the loop adds the rest to sb.
                    appended = (method as Method).invoke(null, parcel, builderArg, appendKey, sb)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // The char just appended becomes the base that the first loop step adds its delta
                // to.
                parcel.a = parcel.ICustomTabsCallbackStub
                // This XORed copy is only tested for null; the loop reads byteArray and XORs each
                // entry itself.
                var bytes = byteArray
                if (bytes != null) {
                    val length2 = bytes.size
                    val bArr2 = ByteArray(length2)
                    var i3 = 0
                    while (i3 < length2) {
                        bArr2[i3] = (bytes[i3].toLong() xor XOR_KEY).toInt().toByte()
                        i3++
                    }
                    bytes = bArr2
                }
                val useBytes = bytes != null
                // Counting from 1 gives length-1 steps, which with the first char makes length
                // chars in all.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (useBytes) {
                        // Each step reads one entry and moves back one; entry plus shift, wrapped
                        // to a byte and XORed with mask, is a delta added to the previous char
                        // code, so deltas 1 and 1 after 'a' give 'b' then 'c'.
                        val current = (byteArray!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step on shortArray, wrapping to a Short instead of a byte.
                        val current = (shortArray!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(parcel.ICustomTabsCallbackStub)
                    // Each char is the base for the next, so one wrong entry shifts every char
                    // after it.
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            return sb.toString()
        }

        // Builds the name handed to the reflective lookup from the name table.
        private fun buildName(seed: Byte, start: Short, count: Short): String {
            // index is bumped before each table read, so the first read is at start plus 5.
            var index = start + 4
            // The name has count*4+1 chars; with count 0, as at each call in decode, it is one
            // char whose code is 111 minus seed, and nameBytes is never read.
            val last = count * 4
            var current = 111 - seed
            val source = nameBytes
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                index++
                out[pos] = current.toByte()
                val next = pos + 1
                // The check follows the write, so the byte at position last is stored before
                // returning.
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each code is the previous one minus the next table byte; the sum is an Int and
                // only its low 8 bits reach out through toByte.
                current += -source[index]
                pos = next
            }
        }
    }
}
