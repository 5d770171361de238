/*
 * Checks a text amount against optional lower and upper BigDecimal bounds. validate strips a
 * leading groupingSeparator and removes every occurrence of a string that the companion's decode
 * builds at run time. It then parses what is left and compares it with both bounds. decode maps
 * each entry of encodedTable through a method taken from ReflectionCache, gets a key from keySeed
 * the same way, and then turns codes into characters from back to front. It moves its DecodeState
 * forward through a third cached method, whose name decodeName assembles when that method is not
 * yet cached.
 */
package com.velberen.credittracker.shared.ui.decorator.form.validator

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.math.BigDecimal
import runtime.DecodeState
import runtime.ReflectionCache

/**
 * Currency validator.
 *
 * - Validates min/max range
 */
class CurrencyValidator(
    private val minValue: BigDecimal?,
    private val maxValue: BigDecimal?,
    private val message: String,
    private val groupingSeparator: String
) : BaseValidator<String?>() {

    override fun validate(input: String?): ValidationResult {

        // An empty or whitespace-only field passes, so this validator alone does not make a value
        // required.
        if (input.isNullOrBlank()) return valid(null)

        // Only one separator at the very start is removed: with "," the input ",500" becomes
        // "500", while "1,500" is unchanged here.
        val stripped = input.removePrefix(groupingSeparator)
        val out = arrayOfNulls<Any>(1)
        // getAbsoluteGravity(0, 0) yields 0, so the offset is 127, and the single byte -127
        // selects table index 0.
        decode(Gravity.getAbsoluteGravity(0, 0) + 127, null, byteArrayOf(-127), null, out)
        // Every occurrence of the decoded text is removed before parsing. intern does not change
        // the content.
        val cleaned = stripped
            .replace((out[0] as String).intern(), "")

        // Text that still isn't a number, such as "12a", gives null and so fails with the
        // configured message.
        val amount = cleaned.toBigDecimalOrNull()
            ?: return invalid(message)

        // A null bound leaves that side open, and both bounds are inclusive: with min 10 and max
        // 100, an amount of 100 passes and 100.01 fails.
        val aboveMin = minValue?.let { amount >= it } ?: true
        val belowMax = maxValue?.let { amount <= it } ?: true

        return if (aboveMin && belowMax) {
            // The original input string is returned, not the parsed amount.
            valid(input)
        } else {
            invalid(message)
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val encodedTable = charArrayOf('\ua0fe')
        private val keySeed = 1089839298
        private val useCharCodes = true
        private val useByteCodes = true

        /** Decodes an obfuscated string from [encodedTable] and stores it in `out[0]`. */
        private fun decode(
            offset: Int,
            intCodes: IntArray?,
            byteCodes: ByteArray?,
            charCodes: CharArray?,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            // The table has one entry per encodedTable char, each replaced by what the reflected
            // method returns for its code.
            val table = CharArray(encodedTable.size)
            for (index in encodedTable.indices) {
                table[index] = try {
                    val method = ReflectionCache.get(-266190856)
                        ?: ReflectionCache.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26,
                            2200 - Color.alpha(0),
                            (55234 - View.resolveSize(0, 0)).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, encodedTable[index].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the cause is rethrown to surface the real
                    // exception.
                    throw e.cause ?: e
                }
            }

            // The key is subtracted from every table char looked up below.
            val key = try {
                val method = ReflectionCache.get(1596886212)
                    ?: ReflectionCache.load(
                        KeyEvent.getModifierMetaStateMask().toByte() + 41,
                        117 - ImageFormat.getBitsPerPixel(0),
                        (31112 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteCodes) {
                state.length = byteCodes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Codes are read from the last to the first, and each code plus offset is the
                    // table index.
                    decoded[state.index] =
                        (table[byteCodes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // The loop only advances through this call, so the step method must increase
                    // state.index.
                    advance(state)
                }
                out[0] = String(decoded)
                return
            }
            if (useCharCodes) {
                state.length = charCodes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table[charCodes[state.length - 1 - state.index].code - offset].code - key).toChar()
                    advance(state)
                }
                out[0] = String(decoded)
                return
            }
            state.length = intCodes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (table[intCodes[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /** Moves the decode position forward through the reflectively loaded step method. */
        private fun advance(state: DecodeState) {
            try {
                var method = ReflectionCache.get(-48914213)
                // The step method is loaded only when the cache holds no entry for its id.
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val nameByte = nameBytes[1]
                    method = ReflectionCache.load(
                        ExpandableListView.getPackedPositionType(0L) + 34,
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1982,
                        (8567 - View.MeasureSpec.getMode(0)).toChar(),
                        433909899,
                        false,
                        decodeName(nameByte, nameByte, nameByte.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeName(first: Byte, second: Byte, start: Int): String {
            val source = nameBytes
            // The result has first * 3 + 1 bytes. It starts at 104 - 2 * second and reads source
            // from start * 2 + 4.
            var value = 104 - second * 2
            var index = start * 2 + 4
            val length = first * 3 + 1
            val result = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next signed source byte.
                value += -source[index]
                index++
                position = next
            }
        }
    }
}
