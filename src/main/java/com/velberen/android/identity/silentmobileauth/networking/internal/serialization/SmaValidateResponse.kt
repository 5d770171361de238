/*
 * Holds one boolean validation result and exposes it through valid(), toString(), hashCode() and
 * equals(). Each of these methods also advances the companion counters stateA and stateB, kept in
 * 0..127 by modulo 128; every instance shares them, and no synchronization guards them. toString
 * gets its text prefix from decode, which runs a 16-round block transform whose mixing steps are
 * methods looked up reflectively through MediaBrowserCompat.CoroutineDebuggingKt. decryptString
 * builds the string arguments for those lookups from nameTable.
 */
package com.velberen.android.identity.silentmobileauth.networking.internal.serialization

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

class SmaValidateResponse(private val valid: Boolean) {

    /**
     * Returns the flag passed to the constructor; the counter arithmetic only changes shared
     * state. Example: with stateB = 1, j is 30, stateA becomes 30, next grows to 53, and stateB
     * ends at 53.
     */
    fun valid(): Boolean {
        val j = stateB + 29
        var next = j % 128
        stateA = next
        val result = valid
        if (j % 2 != 0) {
            val i = 52 / 0
        }
        next += 23
        stateB = next % 128
        if (next % 2 == 0) {
            val i = 38 / 0
        }
        return result
    }

    override fun toString(): String {
        // The repeat timeout is shifted right by 16, so any timeout below 65536 ms gives 0 and
        // makes i equal to 33, the length that decode keeps.
        val j = ViewConfiguration.getKeyRepeatTimeout() shr 16
        val i = 33 - j
        val encoded: CharArray = charArrayOf()
        val objArr1 = arrayOfNulls<Any>(1)
        decode(i, encoded, objArr1)
        // decode writes its result into slot 0 of objArr1, so the cast reads that String back out.
        val str: String = (objArr1[0] as String).intern()
        // The result is the decoded prefix, then "true" or "false", then a closing parenthesis.
        val str2 = StringBuilder(str).append(valid).append(')').toString()
        val j2 = stateA + 21
        stateB = j2 % 128
        return str2
    }

    /**
     * Returns the same value as Boolean.hashCode of the flag, 1231 for true and 1237 for false, so
     * two instances that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        val j = stateB + 99
        stateA = j % 128
        val hash = valid.hashCode()
        val j2 = stateB + 17
        stateA = j2 % 128
        return hash
    }

    override fun equals(obj: Any?): Boolean {
        val base = stateB
        var next = (base + 79) % 128
        stateA = next
        // An identity match returns at once, before the type check and the flag comparison.
        if (this === obj) {
            return true
        }
        if (obj !is SmaValidateResponse) {
            return false
        }
        // Two instances count as unequal only when their flags differ; the flag is the only field
        // compared.
        if (valid != obj.valid) {
            val j = base + 67
            stateA = j % 128
            return false
        }
        next += 3
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    companion object {
        private val nameTable = byteArrayOf()
        private const val NAME_SEED = 63
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * stateA and stateB live in the companion object, so calls on any instance advance the
         * same pair.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * These four characters are round keys: key0 and key2 feed the first part of each mix,
         * while key1 and key3 go as the fourth argument to the reflected method.
         */
        private var key2 = '\uf422'
        private var key3 = '\u342e'
        private var key0 = '\u0481'
        private var key1 = '\u8644'

        // Decrypts two-char blocks over 16 rounds, using mixing functions that are looked up reflectively
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val proxy = ICustomTabsCallbackStubProxy()
            val decoded = CharArray(encoded.size)
            proxy.a = 0
            val block = CharArray(2)
            while (proxy.a < encoded.size) {
                decodeCounterA = (decodeCounterB + 121) % 128
                block[0] = encoded[proxy.a]
                block[1] = encoded[proxy.a + 1]
                // sum starts at 58224 and drops by 40503 after each round, so each of the 16
                // rounds mixes in a different offset.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeCounterB = (decodeCounterA + 73) % 128
                    val low = block[1]
                    val high = block[0]
                    // Mixes the high char with the round sum and its own value shifted left by 4.
                    // Only the low 16 bits of the key XOR survive, because the result is converted
                    // to Char.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val newLow: Char = try {
                        val args = arrayOf<Any?>(low.code, mixed, shifted, key1.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                                694 - MotionEvent.axisFromString(""),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                decryptString(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause means an exception raised inside the reflected
                        // method surfaces as itself, not wrapped by the reflective invoke.
                        throw e.cause ?: e
                    }
                    // The low half is replaced first, and its new value then drives the mix that
                    // replaces the high half, so the order of these two steps matters.
                    block[1] = newLow
                    val current = block[0]
                    val mixed2 = (newLow.code + sum) xor
                            ((newLow.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted2 = newLow.code ushr 5
                    val newHigh: Char = try {
                        val args = arrayOf<Any?>(current.code, mixed2, shifted2, key3.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - ExpandableListView.getPackedPositionType(0L),
                                View.getDefaultSize(0, 0) + 695,
                                (10528 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                436327759,
                                false,
                                decryptString(zero, zero.toShort(), zero.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newHigh
                    sum -= 40503
                    round++
                }
                decoded[proxy.a] = block[0]
                decoded[proxy.a + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Color.alpha(0) + 1809,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            -301187311,
                            false,
                            decryptString(zero, zero.toShort(), (zero + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars; length must not exceed the decoded size, or the String
            // constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds lengthFactor * 3 + 1 bytes. The first byte is seed + 98, and each later byte adds
         * the next nameTable entry, starting at tableIndex * 3 + 4.
         */
        private fun decryptString(tableIndex: Byte, lengthFactor: Short, seed: Int): String {
            val bytes = ByteArray(lengthFactor * 3 + 1)
            var value = seed + 98
            var next: Int
            var pos = 0
            var index = tableIndex * 3 + 4

            while (true) {
                next = pos + 1
                bytes[pos] = value.toByte()
                // With lengthFactor 0, as in every call here, the array holds one byte, so the
                // method returns on the first pass and never reads nameTable.
                if (next == lengthFactor * 3 + 1) {
                    val chars = CharArray(bytes.size)

                    for (i in bytes.indices) {
                        // Masking with 255 maps each signed byte to a char in 0..255, so no
                        // negative code points arise.
                        chars[i] = (bytes[i].toInt() and 255).toChar()
                    }

                    return String(chars)
                }

                val table = nameTable
                val idx = index
                index++

                value += table[idx]
                pos = next
            }
        }
    }
}
