/*
 * Holds a single enabled flag as a value type, with equality and hash code based only on that
 * flag. toString builds its text by decoding a label out of ENCODED_CHARS through decode. decode
 * runs each character through helper methods fetched by reflection from MethodCache, and toString
 * then hands the label and the flag to StringAssembler. decodeName supplies a method name for one
 * of those reflective lookups. All decoding state lives in a DecodeCursor local to each decode
 * call, so separate calls share only the constant tables.
 */
package com.velberen.android.identity.contactless

import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import dispatch.DecodeCursor
import dispatch.MethodCache
import java.lang.reflect.Method

class PrestoState @JvmOverloads constructor(val enabled: Boolean = false) {

    override fun toString(): String {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The three-way sign of packedPosition is subtracted from 26, so length is 25, 26 or 27;
        // for example, a zero position yields 26.
        val length = 26 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val key = (View.resolveSizeAndState(0, 0, 0) + 65050).toChar()
        // Shifting right by 16 drops the low 16 bits, so any timeout below 65536 ms gives an
        // offset of 0.
        val offset = ViewConfiguration.getLongPressTimeout() shr 16
        val decoded = arrayOfNulls<Any>(1)
        // decode writes its result into decoded[0] instead of returning it, so the cast on the
        // next line relies on decode having finished without throwing.
        decode(length, key, offset, decoded)
        val prefix = (decoded[0] as String).intern()
        // The decoded prefix, wrapped in a StringBuilder, and the flag are passed with two
        // integers that negate each other and the low 32 bits of the current time; the return
        // value is cast to String, so any other type throws ClassCastException.
        return StringAssembler.assemble(arrayOf<Any>(StringBuilder(prefix), this.enabled), 946060395, -946060395, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Hashing only enabled keeps hashCode consistent with equals, which compares nothing else.
     */
    override fun hashCode(): Int = this.enabled.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check also rejects null, so the non-null assertion below cannot throw.
        if (other !is PrestoState) {
            return false
        }

        val prestoState = other as PrestoState?

        return this.enabled == prestoState!!.enabled

    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = -401724360346940195L

        // Decodes `length` chars of ENCODED_CHARS from `offset` through reflectively resolved helpers; result goes to out[0].
        private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // values holds one mixed Long per output char; the first loop fills it and the second
            // converts it.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads ENCODED_CHARS at offset plus position, so offset + length must not exceed
                // the array size or this throws ArrayIndexOutOfBoundsException.
                val encoded = ENCODED_CHARS[offset + position]
                val charValue: Long = try {
                    // Each helper is looked up by a fixed id first, and resolve runs only when
                    // find returns null, with arguments built from platform calls.
                    var method: Any? = MethodCache.find(1596767048)
                    if (method == null) {
                        method = MethodCache.resolve(40 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (59335 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 53, -894843459, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause lets callers see the helper's own exception; the
                    // fallback covers exceptions without a cause.
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method: Any? = MethodCache.find(-547069756)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // The sign of PointF.length is added to 34, so nameLength is 34 for a zero
                        // length and 35 for a positive one.
                        val nameLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 34
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameKey = (10887
                                - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar()
                        val nameOffset = 1664 - android.os.Process.getGidForName("")
                        val base: Byte = 0
                        val start = (base - 1).toByte()
                        method = MethodCache.resolve(nameLength, nameKey, nameOffset, 1256267313, false,
                                decodeName(base, start.toShort(), (start + 1).toByte()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, charValue, position.toLong(), DECODE_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // Advances the cursor.
                try {
                    var method: Any? = MethodCache.find(-884541510)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodCache.resolve(26
                                - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                2175 - KeyEvent.keyCodeFromString(""), 1589872975, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index to 0 and turns each Long into a char, keeping only
            // its low 16 bits.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This uses the same id as the advance step in the first loop, so the cursor
                    // moves the same way in both passes.
                    var method: Any? = MethodCache.find(-884541510)
                    if (method == null) {
                        val nameLength = 26 - TextUtils.indexOf("", "", 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(nameLength,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                2174 - TextUtils.indexOf("", '0', 0, 0),
                                1589872975, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // out[0] is set only after both passes complete, so an exception leaves it null.
            out[0] = String(chars)
        }

        // Builds a method name for reflective lookup from NAME_BYTES.
        private fun decodeName(base: Byte, offset: Short, count: Byte): String {
            // With the arguments decode passes (base 0, offset -1, count 0), position starts at 3
            // and last is 0, so the loop stores only the starting value and returns before reading
            // NAME_BYTES.
            var position = offset + 4
            val last = count * 4
            var value = 99 - base * 2
            val source = NAME_BYTES
            // result needs last + 1 bytes, one for each index from 0 to last.
            val result = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes each byte as the low half of a char whose high
                    // byte is 0.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += -source[position]
            }
        }
    }
}
