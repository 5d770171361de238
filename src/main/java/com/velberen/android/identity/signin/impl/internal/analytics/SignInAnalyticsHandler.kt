/*
 * Wraps a base identity analytics handler so that every tracked analytic first passes through a
 * PrefixIdentityAnalyticInterceptor before reaching it. The prefix string is produced once, at
 * construction, by the companion's decrypt. decrypt runs a pairwise 16-round cipher whose
 * half-round and cursor-advance steps are static methods looked up through MethodRegistry.
 * decodeName builds the names for those lookups.
 */
package com.velberen.android.identity.signin.impl.internal.analytics

import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.common.internal.PrefixIdentityAnalyticInterceptor
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import runtime.CipherCursor
import runtime.MethodRegistry

/**
 * Holds no state beyond the built interceptor handler; the scope is only handed to the builder.
 */
internal class SignInAnalyticsHandler(
    scope: CoroutineScope,
    baseAnalyticsHandler: IdentityAnalyticsHandler,
) : IdentityAnalyticsHandler {
    /**
     * The base handler becomes an interceptor builder on scope and gets one prefix interceptor.
     * build() then yields the handler that track forwards to, and intern() returns the canonical
     * String instance.
     */
    private val interceptorHandler: InterceptorIdentityAnalyticsHandler =
        baseAnalyticsHandler.toInterceptorBuilder(scope)
            .addInterceptor(
                PrefixIdentityAnalyticInterceptor(
                    decrypt((ViewConfiguration.getPressedStateDuration() shr 16) + 5, charArrayOf()).intern(),
                ),
            )
            .build()

    /**
     * Adds no logic of its own, so any prefixing or filtering happens inside interceptorHandler.
     */
    override fun track(analytic: IdentityAnalytic) {
        interceptorHandler.track(analytic)
    }

    companion object {
        /**
         * TEA_KEY_0 and TEA_KEY_2 are XORed with a long constant before use, while TEA_KEY_1 and
         * TEA_KEY_3 go unchanged into the reflected half-round.
         */
        private const val TEA_KEY_0 = '\uccf8'
        private const val TEA_KEY_1 = '\u8fb0'
        private const val TEA_KEY_2 = '\ubde3'
        private const val TEA_KEY_3 = '\uebf1'
        /**
         * NAME_SEED and 1 yields 1, so the half-round lookups pass decodeName a valueSeed of 1 and
         * size and offset seeds of 0.
         */
        private const val NAME_SEED = 215
        /**
         * decodeName reads its per-byte deltas from here, starting at index 2·offsetSeed+4.
         */
        private val NAME_BYTES = byteArrayOf()

        // Deciphers the chars pairwise in 16 rounds; the round and advance steps are resolved by reflection.
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // Only position is set here; after that the reflected call at the end of each block is
            // the sole thing that moves it, so the loop depends on that call to end.
            val cursor = CipherCursor()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            // Chars are read two at a time, so encrypted needs an even size or reading position +
            // 1 goes out of bounds.
            val block = CharArray(2)
            while (cursor.position < encrypted.size) {
                block[0] = encrypted[cursor.position]
                block[1] = encrypted[cursor.position + 1]
                // sum drops by 40503 after each round, ending at 58224 − 16·40503 = −589824, which
                // stays within Int.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Kept as Int, so nothing is cut to 16 bits until the reflected step returns a
                    // Char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (TEA_KEY_0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The new right half comes from a static method taking (right, leftMix,
                    // leftShift, TEA_KEY_1). It is cached under -20413153 and, on a miss, resolved
                    // from platform-derived arguments and a decodeName result.
                    block[1] = try {
                        var method = MethodRegistry.cachedMethod(-20413153)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val nameValueSeed = (NAME_SEED and 1).toByte()
                            val nameSizeSeed = (nameValueSeed - 1).toByte()
                            method = MethodRegistry.resolveMethod(
                                View.MeasureSpec.getSize(0) + 35,
                                695 - (KeyEvent.getMaxKeyCode() shr 16),
                                ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 10527).toChar(),
                                436327759,
                                false,
                                decodeName(nameValueSeed.toShort(), nameSizeSeed, nameSizeSeed.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, TEA_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method, so rethrowing the
                        // cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    // Reads block[1] after it was replaced, so the second half-round mixes the new
                    // right half into the left.
                    val nextRight = block[1]
                    val nextLeft = block[0]
                    val rightMix = (nextRight.code + sum) xor
                        ((nextRight.code shl 4) + (TEA_KEY_2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = nextRight.code ushr 5
                    // Uses the same cache key as the first half-round, so both halves share one
                    // resolved method.
                    block[0] = try {
                        var method = MethodRegistry.cachedMethod(-20413153)
                        if (method == null) {
                            val nameValueSeed = (NAME_SEED and 1).toByte()
                            val nameSizeSeed = (nameValueSeed - 1).toByte()
                            method = MethodRegistry.resolveMethod(
                                KeyEvent.getDeadChar(0, 0) + 35,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 695,
                                (10527 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                436327759,
                                false,
                                decodeName(nameValueSeed.toShort(), nameSizeSeed, nameSizeSeed.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, nextLeft.code, rightMix, rightShift, TEA_KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // The deciphered pair goes back at the indices it was read from.
                decrypted[cursor.position] = block[0]
                decrypted[cursor.position + 1] = block[1]
                // Advances the cursor through a second cached method that gets the cursor as both
                // Object arguments; without it the loop would repeat the same block.
                try {
                    var method = MethodRegistry.cachedMethod(180711233)
                    if (method == null) {
                        val nameSeed = 0.toByte()
                        method = MethodRegistry.resolveMethod(
                            KeyEvent.keyCodeFromString("") + 25,
                            ExpandableListView.getPackedPositionGroup(0L) + 1809,
                            View.MeasureSpec.getMode(0).toChar(),
                            -301187311,
                            false,
                            decodeName(nameSeed.toShort(), nameSeed, nameSeed.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result.
            return String(decrypted, 0, length)
        }

        // Rebuilds a method name from NAME_BYTES for the reflective lookups.
        private fun decodeName(valueSeed: Short, sizeSeed: Byte, offsetSeed: Short): String {
            var value = 99 - valueSeed
            var offset = offsetSeed * 2 + 4
            // Every caller passes a sizeSeed of 0, so length is 1: one byte is written and the
            // method returns before NAME_BYTES is read.
            val length = 1 - sizeSeed * 2
            val source = NAME_BYTES
            val result = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has length chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each next byte is the previous value minus the next source byte, wrapping on
                // toByte.
                value += -source[offset]
                offset++
                written = next
            }
        }
    }
}
