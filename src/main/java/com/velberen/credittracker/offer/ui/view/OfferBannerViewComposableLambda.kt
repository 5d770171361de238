/*
 * Renders the offer banner's text inside a row, styled from dimension, color, font and weight
 * resources. The displayed string is produced by a decoder. The decoder adds an offset to each
 * source character and passes it through a method looked up at runtime. It steps its index through
 * a second looked-up method, then rotates the characters and may reverse them. The decoded text
 * comes back through a one-element array that the renderer reads and interns.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.CoroutineDebuggingKt
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.ICustomTabsCallbackStub
import com.velberen.credittracker.R
import guard.DecodeState
import guard.MethodCache
import java.lang.reflect.Method

object OfferBannerViewComposableLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        renderBanner(scope)
    }

    @Composable
    private fun renderBanner(scope: RowScope) {
        // The font size is built from the value of the banner text-size dimension resource.
        val fontSize = ICustomTabsCallbackStub(CoroutineDebuggingKt(R.dimen.offer_banner_text_size).value)
        val fontFamily = offerBannerFontFamily()
        val fontWeight = FontWeight.Companion.CoroutineDebuggingKt()
        val textColor = colorResource(R.color.offer_banner_text)
        val style = TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )

        // This one-element array is the out-parameter that decodeString fills. It must hold a
        // String before the Text call, because a null there fails the cast.
        val result = arrayOfNulls<Any>(1)
        decodeString(3, charArrayOf(), 15, true, 279, result)

        Text(
            text = (result[0] as String).intern(),
            style = style
        )
    }

    // Builds the name of a helper method from the name table
    private fun decodeName(start: Short, base: Int, offset: Short): String {
        val table = decodeTable
        // The output holds 1 - start * 3 bytes. With start 0, last is 0, so the loop stores one
        // byte and breaks before it reads the table.
        val scaledStart = start * 3
        var index = -1
        val last = 0 - scaledStart
        val bytes = ByteArray(1 - scaledStart)
        var position = 4 - offset * 2
        var value = base * 2 + 112

        while (true) {
            ++index
            bytes[index] = value.toByte()
            if (index == last) {
                break
            }
            // Each later byte is the previous value minus the next table entry, so the table holds
            // differences rather than the bytes themselves.
            value += -table[position]
            ++position
        }
        return String(bytes, Charsets.ISO_8859_1)
    }

    // Decodes the characters into result[0], then rotates by shift and optionally reverses them
    private fun decodeString(shift: Int, data: CharArray, length: Int, reversed: Boolean, offset: Int, result: Array<Any?>) {
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        // The loop only moves forward when advance changes state.index; nothing in this loop
        // increments it directly.
        while (state.index < length) {
            state.current = data[state.index]
            // Each character becomes offset plus its source code, and is then combined with
            // charKey.
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            chars[position] = mixChar(chars[position], charKey)
            advance(state)
        }
        // This rotates the characters left by shift, and shift must not exceed length. For
        // example, "abcde" with shift 2: copy[0..2) lands at chars[3..5) and copy[2..5) at
        // chars[0..3), giving "cdeab".
        if (shift > 0) {
            state.shift = shift
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        if (reversed) {
            val copy = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Index i takes the character from the mirrored position length - i - 1.
                copy[state.index] = chars[length - state.index - 1]
                advance(state)
            }
            chars = copy
        }
        result[0] = String(chars)
    }

    // Combines a character with the key through a method resolved at runtime
    private fun mixChar(c: Char, key: Int): Char {
        try {
            val args = arrayOf<Any?>(c.code, key)
            // The method is looked up by its id first and is only resolved on a miss.
            var method: Any? = MethodCache.cached(492690937)
            if (method == null) {
                method = MethodCache.resolve(
                    68, 1150, 41096.toChar(), -107704919, false,
                    decodeName(NAME_SEED.toShort(), NAME_SEED.toInt(), NAME_SEED.toShort()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            // A null receiver means the resolved method is invoked as static, and its result must
            // be a Char.
            return (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause surfaces the invoked method's own exception instead of the
            // reflection wrapper.
            throw e.cause ?: e
        }
    }

    // Moves the decoder to its next position through a method resolved at runtime
    private fun advance(state: DecodeState) {
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = MethodCache.cached(491453738)
            if (method == null) {
                method = MethodCache.resolve(
                    33, 2064, 20751.toChar(), -108810886, false,
                    decodeName(NAME_SEED.toShort(), NAME_SEED + 1, NAME_SEED.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * This seed is passed as start, base and offset to decodeName; advance uses base + 1, so the
     * two helper names differ.
     */
    private const val NAME_SEED: Byte = 0
    private val decodeTable = byteArrayOf()
    private val charKey = 1474948598
}
