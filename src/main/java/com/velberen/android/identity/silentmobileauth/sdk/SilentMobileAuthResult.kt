/*
 * Models the outcome of silent mobile authentication as a closed hierarchy: a data-free Success,
 * or a Failure subtype. AuthNotPossible wraps the causing exception, and its toString prepends
 * text produced by decipherString. That routine runs 16 two-half rounds over each pair of chars,
 * with each half computed by a method fetched from MediaBrowserCompat.CoroutineDebuggingKt.
 * loaderName builds the name argument for those fetches. Other results print their simple class
 * name.
 */
package com.velberen.android.identity.silentmobileauth.sdk

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoder.PairCursor
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Being sealed, a when over the result needs only Success and the Failure subtypes to be
 * exhaustive.
 */
sealed class SilentMobileAuthResult {
    object Success: SilentMobileAuthResult()

    sealed class Failure: SilentMobileAuthResult() {

        /**
         * As a data class, two instances are equal only when their exceptions are equal.
         */
        internal data class AuthNotPossible(val exception: Exception): Failure() {
            override fun toString(): String {
                val base = decipherString(
                    26 - KeyEvent.getDeadChar(0, 0),
                    charArrayOf()
                ).intern()
                // The output is the deciphered prefix, then the exception's own toString, then a
                // closing parenthesis.
                return base + exception + ')'
            }

            private companion object {
                /**
                 * Byte source for loaderName.
                 */
                val loaderBytes = byteArrayOf()
                /**
                 * KEY_0 and KEY_2 are XORed with a 64-bit constant and truncated to a char before
                 * use; KEY_1 and KEY_3 are passed to the round method unchanged.
                 */
                const val KEY_0 = '\u2014'
                const val KEY_1 = '\u1764'
                const val KEY_2 = '\u3095'
                const val KEY_3 = '\uaaa5'

                // Deciphers an encoded string constant two characters at a time over 16 rounds
                fun decipherString(length: Int, chars: CharArray): String {
                    val cursor = PairCursor()
                    val decoded = CharArray(chars.size)
                    cursor.index = 0
                    val block = CharArray(2)
                    // The cursor's index is advanced only by the reflective call after each pair,
                    // so the loop ends only if that call moves index forward.
                    while (cursor.index < chars.size) {
                        block[0] = chars[cursor.index]
                        block[1] = chars[cursor.index + 1]
                        // Falls by 40503 each round, so after 16 rounds it is 58224 - 16 * 40503 =
                        // -589824; it is reset for every pair.
                        var sum = 58224
                        for (round in 0 until 16) {
                            val low = block[1]
                            val high = block[0]
                            // Combines the first char with sum and with its own value shifted left
                            // by 4 plus the derived KEY_0 char; the shifted-right part is passed
                            // separately.
                            val mixedHigh = (high.code + sum) xor
                                ((high.code shl 4) + (KEY_0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val shiftedHigh = high.code ushr 5
                            val first = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        TextUtils.indexOf("", '0', 0) + 36,
                                        695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (KeyEvent.getDeadChar(0, 0) + 10528).toChar(),
                                        436327759,
                                        false,
                                        loaderName(0, 0, -1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, low.code, mixedHigh, shiftedHigh, KEY_1.code) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // The new second char is stored before the second half, which mixes it
                            // instead of the old one.
                            block[1] = first
                            // block[0] has not changed yet in this round, so this is still the
                            // round's original first char.
                            val updatedHigh = block[0]
                            val mixedLow = (first.code + sum) xor
                                ((first.code shl 4) + (KEY_2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val shiftedLow = first.code ushr 5
                            val second = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        KeyEvent.keyCodeFromString("") + 35,
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 695,
                                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10528).toChar(),
                                        436327759,
                                        false,
                                        loaderName(0, 0, -1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, updatedHigh.code, mixedLow, shiftedLow, KEY_3.code) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // Storing the new first char completes the round, and the next round
                            // reads both updated halves.
                            block[0] = second
                            sum -= 40503
                        }
                        // Only the pair's state after all 16 rounds is written out.
                        decoded[cursor.index] = block[0]
                        decoded[cursor.index + 1] = block[1]
                        try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.resolveSizeAndState(0, 0, 0) + 25,
                                    Color.argb(0, 0, 0, 0) + 1809,
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    -301187311,
                                    false,
                                    loaderName(1, 0, -1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Throws if length exceeds chars.size; a smaller length discards the trailing
                    // chars.
                    return String(decoded, 0, length)
                }

                // Builds the lookup name passed to the reflective loader
                fun loaderName(seed: Int, length: Int, start: Int): String {
                    var value = seed + 98
                    var sourceIndex = start + 4
                    val source = loaderBytes
                    val scaled = length * 4
                    val bytes = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position = 0
                    while (true) {
                        bytes[position] = value.toByte()
                        if (position == last) {
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        // Unlike the index in lookupName, sourceIndex is advanced before the read,
                        // so the first byte added comes from start + 5.
                        position++
                        sourceIndex++
                        value += source[sourceIndex]
                    }
                }
            }
        }
    }

    /**
     * Success prints as "Success"; AuthNotPossible overrides this with its own text.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
