/*
 * Supplies an exception whose message is decrypted from a char array each time an instance is
 * built. decryptedMessage hands the cipher text to decrypt, which walks it two chars at a time
 * through 16 rounds per pair. Each round calls a method found by reflection: first by a numeric
 * id, and when that returns null, by a seven-argument lookup whose name comes from buildName.
 * After each pair, another reflected method receives the shared position holder, and the plain
 * text is cut to the requested length and interned.
 */
package com.velberen.android.identity.signin.impl.persistence

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * The message is computed anew for every instance, before the Exception constructor receives it.
 */
internal class ProfileNotFoundException : Exception(
    decryptedMessage(17 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf())
) {
    private companion object {
        /**
         * Source for buildName; in every call shown, count is zero, so buildName returns after its
         * first byte and never indexes this array.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 210
        private var readCounter = 0
        private var writeCounter = 1
        /**
         * The XorKey chars are xored with a fixed long and cut to their low 16 bits before being
         * added into a mix; the Key chars go unchanged to the round function as its fourth
         * argument. The first pair serves the half-round that rewrites block[1], the second pair
         * the one that rewrites block[0].
         */
        private var secondRoundXorKey = '\u0868'
        private var secondRoundKey = '\u0382'
        private var firstRoundXorKey = '\u817f'
        private var firstRoundKey = '\u65e5'

        private fun decryptedMessage(length: Int, encrypted: CharArray): String {
            // One-slot out array, because decrypt returns its String through out[0] rather than as
            // a value.
            val out = arrayOfNulls<Any>(1)
            decrypt(length, encrypted, out)
            // intern makes equal messages share one pooled String instance.
            return (out[0] as String).intern()
        }

        // Decrypts two chars per block in 16 rounds; the round and advance functions are looked up by reflection.
        private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
            val unusedParity = 2 % 2
            // Shared position holder: field a is the index of the current pair, and the same
            // object is passed twice to the advance method after each pair.
            val state = ICustomTabsCallbackStubProxy()
            val decrypted = CharArray(encrypted.size)
            state.a = 0
            val block = CharArray(2)
            // The loop reads encrypted[a + 1], so the array length must be even; the loop ends
            // only if the advance call moves a past the last pair.
            while (state.a < encrypted.size) {
                val outerStep = readCounter + 123
                writeCounter = outerStep % 128
                val outerParity = outerStep % 2
                block[0] = encrypted[state.a]
                block[1] = encrypted[state.a + 1]
                // sum starts at 58224 and drops by 40503 each round, so rounds 0, 1 and 2 use
                // 58224, 17721 and -22782, and after 16 rounds it reaches -589824; Int arithmetic
                // keeps the negatives.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val innerStep = readCounter + 1
                    writeCounter = innerStep % 128
                    val innerParity = innerStep % 2
                    val right = block[1]
                    val left = block[0]
                    // Mix of the left half: (left + sum) xor ((left shl 4) + key char), computed
                    // in Int, so nothing is cut to 16 bits here.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) +
                        (firstRoundXorKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val leftKey = firstRoundKey
                    val newRight = try {
                        // Argument order is fixed: the half being replaced, the mix, the shift,
                        // then the key; the reflected method must take four ints and return a
                        // Char.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // Looks the round function up by id first; only when that yields null is
                        // the seven-argument form called, with a name from buildName and four int
                        // parameter types.
                        var roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundFunction == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val start = 36 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            val count = 695 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val seed = (TextUtils.indexOf("", "") + 10528).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(
                                start, count, seed, 436327759, false,
                                buildName(zero.toShort(), one.toShort(), (one - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in InvocationTargetException,
                        // so the cause is rethrown; a Throwable without a cause is rethrown as it
                        // is.
                        throw e.cause ?: e
                    }
                    // block[1] is updated before the second half-round, which mixes newRight, so
                    // swapping these steps would change every later round.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (secondRoundXorKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val rightKey = secondRoundKey
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = currentLeft.code
                        // Same id and fallback as the first half-round, with the fallback
                        // arguments computed from other system values.
                        var roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (roundFunction == null) {
                            val start = Color.alpha(0) + 35
                            val count = (ViewConfiguration.getEdgeSlop() shr 16) + 695
                            val seed = (10528 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(
                                start, count, seed, 436327759, false,
                                buildName(zero.toShort(), one.toShort(), (one - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back at the index it was read from, so output and input stay
                // aligned.
                decrypted[state.a] = block[0]
                decrypted[state.a + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // After each pair, the method with id 180711233 is called with the holder as
                    // both arguments; its fallback lookup declares two Object parameters.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (advance == null) {
                        val start = TextUtils.getCapsMode("", 0, 0) + 25
                        val count = View.combineMeasuredStates(0, 0) + 1809
                        val seed = View.MeasureSpec.getMode(0).toChar()
                        val zero: Byte = 0
                        val same = zero
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            start, count, seed, -301187311, false,
                            buildName(zero.toShort(), same.toShort(), same),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, dropping any fill in the last pair; length must
            // not exceed the array size, or the String constructor throws.
            out[0] = String(decrypted, 0, length)
        }

        /**
         * Builds 1 - 4 * count bytes: the first is 99 - base, and each later one subtracts the
         * next nameBytes entry from the running value, reading from index 4 - 4 * start onward.
         */
        private fun buildName(start: Short, base: Short, count: Byte): String {
            var index = 3 - start * 4
            val source = nameBytes
            val scaled = count * 4
            var value = 99 - base
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                position = 0
                value += -last
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // Stops once position reaches -4 * count; with count zero, as in all three calls,
                // that is after one byte.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -source[index]
            }
        }
    }
}
