/*
 * Splits a BigDecimal amount into a one-character currency mark, a whole-number part and a
 * fraction part, and joins them in toString around a decoded string. The three parts are computed
 * once, when a Money is built. The companion gets the mark from the locale's NumberFormat currency
 * text. It gets the digits from a DecimalFormat with US symbols and splits them at a delimiter
 * produced by decryptTableString. Fixed strings come from decryptString and decryptTableString,
 * which fetch per-character helper methods from MethodCache and resolve them on a miss under names
 * built by decodeMemberName or decodeTableMemberName. Errors thrown inside helpers are unwrapped
 * so callers see the underlying exception.
 */
package com.velberen.core.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import runtime.DecodeCursor
import runtime.DecodeState
import runtime.MethodCache

/**
 * Holds an amount and locale, but the three display strings are taken from their values at
 * construction, so assigning amount or locale later leaves getCurrencyName, getWholePart and
 * getFractionPart unchanged.
 */
class Money(
    @JvmField var amount: BigDecimal?,
    @JvmField var locale: Locale
) {
    /**
     * Property initializers run in declaration order after the constructor properties are set, so
     * amount and locale are already available here.
     */
    private val currencySymbol = formatAmount(amount, locale);

    private val wholePart = formatPlain(amount);

    private val fractionPart = formatCents(amount);

    fun getCurrencyName(): String {
        return currencySymbol;
    }

    fun getWholePart(): String {
        return wholePart;
    }

    fun getFractionPart(): String {
        return fractionPart;
    }

    override fun toString(): String {
        // The middle piece is decoded again on every call rather than stored in a field.
        return currencySymbol + wholePart + decryptString(Drawable.resolveOpacity(0, 0) + 1, charArrayOf()) + fractionPart
    }
    companion object {
        /**
         * Passed unchanged as the third helper argument in decryptString, and xor'd with a second
         * constant as the key given to DecodeState.prepare.
         */
        private const val CIPHER_KEY = -6629962602334393091L
        /**
         * Only its lowest bit is read, in decryptString.
         */
        private const val NAME_SEED = 103
        /**
         * Deltas added by decodeMemberName after its first byte.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Deltas subtracted by decodeTableMemberName; its size is also passed as a base byte from
         * decryptTableString.
         */
        private val TABLE_NAME_BYTES = byteArrayOf()
        /**
         * Source for decryptTableString; every entry goes through a helper before params select a
         * slice.
         */
        private val CHAR_TABLE = charArrayOf('\uef07', '\uef40')

        @JvmStatic
        private fun formatCurrency(amount: BigDecimal?, locale: Locale): String? {
            // Returns null only for a null amount; otherwise the full currency text, such as
            // "$1,234.50" for Locale.US.
            if (amount != null) {
                return NumberFormat.getCurrencyInstance(locale).format(amount)
            }
            return null
        }

        @JvmStatic
        fun formatAmount(amount: BigDecimal?, locale: Locale): String {
            // A null amount gets the same decoded fallback used when formatting yields null.
            if (amount == null) {
                return decryptTableString(true, byteArrayOf(1), intArrayOf())
            }
            var formatCurrency = formatCurrency(amount, locale)
            // Negative amounts read index 1 instead of 0, skipping a leading character such as a
            // minus sign; 5 in Locale.US formats as "$5.00" and gives "$".
            val ignoredLength = if (amount < BigDecimal.ZERO) 1 else 0
            if (formatCurrency != null) {
                // Keeps a single character; text shorter than ignoredLength + 1 would throw
                // StringIndexOutOfBoundsException.
                formatCurrency = formatCurrency[ignoredLength].toString()
            } else {
                formatCurrency = decryptTableString(true, byteArrayOf(1), intArrayOf())
            }
            return formatCurrency
        }

        @JvmStatic
        fun formatPlain(amount: BigDecimal?): String {
            val formatCents = if (amount != null) {
                // compareTo ignores scale, so 0.00 counts as zero and yields "0" without
                // formatting, whereas equals would treat 0.00 and 0 as different.
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    // substringBefore returns the whole formatted text when the delimiter is
                    // absent.
                    formatDigits(amount).substringBefore(decryptTableString(false, byteArrayOf(0), intArrayOf()))
                } else "0"
            } else {
                "0"
            }
            return formatCents
        }

        @JvmStatic
        fun formatFraction(amount: BigDecimal?): String {
            // Public entry to the same logic fractionPart uses, so both give equal results for
            // equal amounts.
            return formatCents(amount)
        }

        private fun formatCents(amount: BigDecimal?): String {
            // Null or zero yield "00", two characters, unlike the "0" from formatPlain.
            val formatCents = if (amount != null) {
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    // substringAfter also returns the whole text, not an empty string, when the
                    // delimiter is missing, so such an amount yields the same digits from
                    // formatPlain and formatFraction.
                    formatDigits(amount).substringAfter(decryptTableString(false, byteArrayOf(0), intArrayOf()))
                } else "00"
            } else {
                "00"
            }
            return formatCents
        }

        private fun formatDigits(amount: BigDecimal): String {
            // US symbols fix '.' as the decimal mark and ',' as the grouping mark, so the digits
            // do not depend on the device locale.
            val formatDigits =
                DecimalFormat(
                    "",
                    DecimalFormatSymbols(Locale.US)
                )
            return formatDigits.format(amount)
        }

        // Decodes an obfuscated string literal; the per-char transforms are resolved reflectively and cached.
        private fun decryptString(seed: Int, encoded: CharArray): String {
            val state = DecodeState()
            // The first four chars of the returned array act as a rolling key and are dropped from
            // the result.
            val chars = DecodeState.prepare(CIPHER_KEY xor 0x2d7ad3d184ac39ceL, encoded, seed)
            // Decoding starts at index 4, and offset counts from there, so position 4 gives offset
            // 0.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                // Each char is xor'd with one of the first four, cycling by position % 4; position
                // 6 mixes with index 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // resolve runs only when lookup returns null.
                    var method: Any? = MethodCache.lookup(533475008)
                    if (method == null) {
                        val nameByte = (NAME_SEED and 1).toByte()
                        val lengthByte = (nameByte - 1).toByte()
                        method = MethodCache.resolve(
                            22 - TextUtils.getOffsetBefore("", 0),
                            View.resolveSize(0, 0).toChar(),
                            1952 - KeyEvent.keyCodeFromString(""),
                            -1974906827,
                            false,
                            decodeMemberName(nameByte.toInt(), lengthByte.toShort(), (lengthByte - 1).toByte().toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The helper is static (null receiver) and must return a Char. Only indexes 4
                    // and up are overwritten, while mixing reads indexes 0 to 3 only, so each
                    // position's mix is unaffected by earlier writes.
                    chars[target] = (method as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps helper errors in InvocationTargetException; rethrowing
                    // its cause surfaces the original, falling back to e when there is none.
                    throw e.cause ?: e
                }
                try {
                    // Nothing else in the loop changes state.position, so this helper, given
                    // state, must advance it or the loop never ends.
                    var method: Any? = MethodCache.lookup(1815059025)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 29,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1529 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            -106240860,
                            false,
                            decodeMemberName(nameByte.toInt(), nameByte.toShort(), (nameByte - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a 9-char working array yields a 5-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved helper from the name byte table.
        private fun decodeMemberName(base: Int, lengthSeed: Short, start: Short): String {
            // index is incremented before each read, so the first delta read is source[start + 5].
            var index = start + 4
            val source = NAME_BYTES
            var value = base * 2 + 104
            // lengthSeed 0 gives length 1, and the loop returns after the first byte without
            // reading source; lengthSeed -1 gives 5 bytes. Both callers pass 0, so base alone
            // decides the name.
            val length = 1 - lengthSeed * 4
            val out = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                // toByte keeps only the low eight bits of the running sum.
                out[written] = value.toByte()
                index++
                if (next == length) {
                    return bytesToString(out)
                }
                value += source[index]
                written = next
            }
        }

        // Decodes a string from CHAR_TABLE: params hold start, length, shift and rotation.
        private fun decryptTableString(reverse: Boolean, mask: ByteArray?, params: IntArray): String {
            val cursor = DecodeCursor()
            // params needs at least four ints, and start + length may not exceed CHAR_TABLE.size,
            // or arraycopy throws.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = CharArray(CHAR_TABLE.size)
            // Every table entry is transformed, including those outside the slice copied below.
            for (i in CHAR_TABLE.indices) {
                val encoded = CHAR_TABLE[i]
                try {
                    var method: Any? = MethodCache.lookup(-1091839083)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15,
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 553,
                            728671584,
                            false,
                            decodeTableMemberName(nameByte, nameByte.toInt(), nameByte),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    table[i] = (method as Method).invoke(null, encoded.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // cursor.index moves only through the helper called after each char, which must
                // increment it for the loop to end.
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (mask[cursor.index].toInt() == 1) {
                        try {
                            var method: Any? = MethodCache.lookup(1173149903)
                            if (method == null) {
                                val nameByte: Byte = 0
                                method = MethodCache.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 25,
                                    (49294 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    View.MeasureSpec.getSize(0) + 693,
                                    -798382534,
                                    false,
                                    decodeTableMemberName(nameByte, nameByte.toInt(), TABLE_NAME_BYTES.size.toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method: Any? = MethodCache.lookup(-748522295)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val first = 20 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val second = (61757 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                val third = (ViewConfiguration.getFadingEdgeLength() shr 16) + 674
                                val nameByte: Byte = 0
                                method = MethodCache.resolve(
                                    first,
                                    second,
                                    third,
                                    1189546556,
                                    false,
                                    decodeTableMemberName(nameByte, nameByte.toInt(), (nameByte + 2).toByte()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded value, not the encoded one, feeds the next step, so a change at
                    // one position alters every later input.
                    previous = decoded[cursor.index]
                    try {
                        var method: Any? = MethodCache.lookup(-164207039)
                        if (method == null) {
                            val first = 60 - Color.green(0)
                            val second = TextUtils.getTrimmedLength("").toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val third = 1408 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val nameByte: Byte = 0
                            method = MethodCache.resolve(
                                first,
                                second,
                                third,
                                1672681652,
                                false,
                                decodeTableMemberName(nameByte, nameByte.toInt(), (nameByte + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left: "abcde" with rotation 2 gives split 3 and "cdeab". A rotation above
            // length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal follows rotation, and the order matters: "abc" rotated by 1 is "bca", then
            // reversed "acb", whereas reversing first would end at "bac".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - shift).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper from the table name bytes.
        private fun decodeTableMemberName(lengthSeed: Byte, offsetSeed: Int, base: Byte): String {
            val source = TABLE_NAME_BYTES
            var value = base + 101
            // index is incremented before each read, so with offsetSeed 0 the first delta is
            // source[4].
            var index = 3 - offsetSeed * 2
            val scaled = lengthSeed * 3
            // lengthSeed 0 gives one byte and last 0, so the loop returns after writing base + 101
            // without reading source. Every call passes lengthSeed 0, so base alone tells the
            // names apart.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = 0
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    return bytesToString(out)
                }
                index++
                written++
                value += -source[index]
            }
        }

        // Each byte becomes one char in 0..255, as String(bytes, 0) does.
        private fun bytesToString(bytes: ByteArray): String {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

    }
}
