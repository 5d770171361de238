/*
 * Holds three strings (identifier, name, category) as an immutable value, with equality and
 * hashing over all three. toString builds its text by alternating three decoded fragments with the
 * three fields and ends with a closing parenthesis. Each fragment comes from decodeString, which
 * returns its output through a one-element array rather than a return value. identityString
 * reaches the category through the static readThirdField entry point. The companion's decoding
 * helpers share fixed salts, a 64-bit mask and the mutable tables byteTable and shortTable.
 */
package com.velberen.android.identity.signin.networking.internal.altauth

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * All three constructor values are private; only identifier and name get public getters, and the
 * category is reachable only through identityString.
 */
public class AltAuthMethodEnrollment(private val identifier: String, private val name: String, private val category: String) {
    public val identifierValue: String
        get() = this.identifier

    public val nameValue: String
        get() = this.name

    /**
     * Wraps this in an array for readThirdField, which ignores the two selectors and the identity
     * hash, so the result is always the category cast to String.
     */
    public fun identityString(): String =
        readThirdField(arrayOf<Any?>(this), -300543436, 300543436, System.identityHashCode(this)) as String

    final override fun toString(): String {
        // decodeString writes its string into slot 0 of this array, so prefix[0] is only valid
        // after the call below; each argument mixes a constant with a platform query.
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getTrimmedLength("").toByte(),
            467075243 - KeyEvent.getModifierMetaStateMask().toByte(),
            (SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 74).toShort(),
            809893097 + (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            -62 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
            prefix,
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(this.identifier)
        val middle = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
            467075281 - View.combineMeasuredStates(0, 0),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 117).toShort(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 809893076,
            -82 - TextUtils.indexOf("", "", 0),
            middle,
        )
        builder.append((middle[0] as String).intern()).append(this.name)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", "", 0).toByte(),
            467075298 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (android.os.Process.getGidForName("") - 73).toShort(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 809893076,
            -81 - TextUtils.indexOf("", "", 0),
            suffix,
        )
        // The finished text has the shape prefix, identifier, middle, name, suffix, category, then
        // ')'.
        return builder.append((suffix[0] as String).intern()).append(this.category).append(')').toString()
    }

    final override fun hashCode(): Int {
        // Uses the 31-multiplier polynomial over the same three fields equals compares, keeping
        // equal objects' hashes equal; with field hashes 1, 2, 3 it gives (1*31+2)*31+3 = 1026,
        // and overflow wraps silently.
        return ((identifier.hashCode() * 31 + name.hashCode()) * 31) +
                category.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this is check also rules out subclasses with
        // different equality.
        if (other !is AltAuthMethodEnrollment) return false
        return identifier == other.identifier &&
                name == other.name &&
                category == other.category
    }

    companion object {
        /**
         * Decodes one string: it finds a length, reads the first character through a reflected
         * call, then derives each further character by adding a transformed table value to the
         * previous character's code; the result always lands in result[0].
         */
        private fun decodeString(
            xorKey: Byte,
            tableOffset: Int,
            charShift: Short,
            seed: Int,
            lengthKey: Int,
            result: Array<Any?>,
        ) {
            val parcel = ICustomTabsCallback_Parcel()
            val sb = StringBuilder()
            var length: Int = try {
                // The elvis operator falls back to the longer lookup form only when the single-key
                // lookup returns null; the resulting Method is invoked statically with lengthKey
                // and lengthSalt.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 41,
                        TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            .let { 1218 - (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) },
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        1993533228,
                        false,
                        decodeTableString(0, 0, 0),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        ),
                    )
                (method as Method).invoke(null, lengthKey, lengthSalt) as Int
            } catch (th: Throwable) {
                // Reflective invocation wraps callee exceptions, so the cause is rethrown when
                // present to surface the original error.
                throw th.cause ?: th
            }
            // A length of -1 from the reflected call means the real length must be read from one
            // of the tables below.
            val fromByteTable = if (length == -1) 1 else 0
            if (fromByteTable != 0) {
                var decoded = byteTable
                if (decoded != null) {
                    // Builds a transformed copy element by element through another reflected call;
                    // byteTable itself is left unchanged.
                    val copy = ByteArray(decoded.size)
                    for (index in decoded.indices) {
                        copy[index] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    PointF.length(0.0f, 0.0f)
                                        .let { 1983 - (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) },
                                    (View.combineMeasuredStates(0, 0) + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeTableString(1, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                )
                            (method as Method).invoke(null, decoded[index].toInt()) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    decoded = copy
                }
                if (decoded != null) {
                    val index = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - TextUtils.getTrimmedLength(""),
                                ExpandableListView.getPackedPositionForChild(0, 0)
                                    .let { (if (it < 0L) -1 else if (it == 0L) 0 else 1) + 1219 },
                                SystemClock.uptimeMillis()
                                    .let { (1 - (if (it < 0L) -1 else if (it == 0L) 0 else 1)).toChar() },
                                1993533228,
                                false,
                                decodeTableString(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                ),
                            )
                        (method as Method).invoke(null, tableOffset, indexSalt) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // Only the low 8 bits of the mask survive toByte, and the sum is truncated to
                    // a byte, so the length falls in -128..127 and only 1..127 yields output.
                    length = ((byteTable!![index].toLong() xor xorMask).toInt().toByte() +
                        (lengthSalt.toLong() xor xorMask).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index is tableOffset shifted by the masked
                    // indexSalt, and the sum is truncated to a short.
                    length = ((shortTable!![tableOffset + (indexSalt.toLong() xor xorMask).toInt()].toLong() xor xorMask)
                        .toInt().toShort() +
                        (lengthSalt.toLong() xor xorMask).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, leaving an empty string in result[0].
            if (length > 0) {
                // Start position for reading the table backwards; one extra step is added when the
                // length itself came from the byte table.
                parcel.ArtificialStackFrames =
                    tableOffset + length - 2 + (indexSalt.toLong() xor xorMask).toInt() +
                        (if (fromByteTable != 1) 0 else 1)
                // The reflected call receives the parcel, seed, salt and builder; the next line
                // reads the first character from parcel.ICustomTabsCallbackStub and appends it to
                // the returned builder.
                val firstChars = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            20 - android.os.Process.getGidForName(""),
                            2042 - TextUtils.lastIndexOf("", '0'),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 12290).toChar(),
                            -1074284560,
                            false,
                            decodeTableString(3, 0, 0),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                            ),
                        )
                    (method as Method).invoke(null, parcel, seed, firstCharSalt, sb)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (firstChars as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // parcel.a carries the previous character, since each later character is coded as
                // an offset from it.
                parcel.a = parcel.ICustomTabsCallbackStub
                var decoded = byteTable
                if (decoded != null) {
                    val copy = ByteArray(decoded.size)
                    for (index in decoded.indices) {
                        copy[index] = (decoded[index].toLong() xor xorMask).toInt().toByte()
                    }
                    decoded = copy
                }
                // The branch for every character is fixed here by whether a byte table exists.
                val useByteTable = if (decoded != null) 1 else 0
                parcel.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character is already appended; a
                // length of 3 runs the loop for 2 and then stops, giving three characters in
                // total.
                while (parcel.ICustomTabsCallback < length) {
                    if (useByteTable != 1) {
                        // The post-decrement walks the table from the computed start position
                        // toward lower indices.
                        val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor xorMask).toInt().toShort()
                        // New code = previous code + ((value + charShift), truncated, xor xorKey);
                        // with previous 65, a truncated sum of 5 and xorKey 0 the character code
                        // is 70.
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + charShift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor xorMask).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + charShift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    sb.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // Written unconditionally, so callers always find a String in slot 0.
            result[0] = sb.toString()
        }

        /**
         * Produces count*2+1 bytes: the first is start+108 and each later byte adds one tableBytes
         * entry starting at index 4 - offset*2; with count 0 the size is 1, so it returns a
         * one-character string without reading the table.
         */
        private fun decodeTableString(
            start: Short,
            offset: Short,
            count: Byte,
        ): String {
            var value = start + 108
            val table = tableBytes
            var index = 4 - offset * 2
            val size = count * 2 + 1
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                // value is an Int, so only its low 8 bits are stored; the running sum itself is
                // never truncated.
                out[position] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table[index]
                index++
                position = next
            }
        }

        // Reads the third field of the enrollment passed in args[0].
        private fun thirdField(args: Array<Any?>): Any? {
            return (args[0] as AltAuthMethodEnrollment).category
        }

        @JvmStatic
        public fun readThirdField(args: Array<Any?>, selector: Int, selectorComplement: Int, identityHash: Int): Any? {
            return thirdField(args)
        }

        /**
         * Callers convert it with toInt or toByte after xor, so only its low 32 or low 8 bits
         * affect results.
         */
        private const val xorMask: Long = 0x386a4e3d0bf406c7L
        private const val indexSalt: Int = -270730861
        private const val lengthSalt: Int = 200541859
        private const val firstCharSalt: Int = -1001519713
        private val tableBytes: ByteArray = byteArrayOf()
        /**
         * These tables are mutable; shortTable starts null, so a short-table branch reaching its
         * non-null assertion would throw NullPointerException.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
    }
}
