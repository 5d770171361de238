/*
 * Defines the two intentions a user can raise from the auto-capture timeout screen: the
 * ContinueInAuto singleton and SwitchToManual, which carries a Boolean. SwitchToManual's getter,
 * toString, hashCode and equals all advance two companion counters, indexAHolder and indexBHolder.
 * The parity of those counters picks the path some calls take, so results can depend on earlier
 * calls. toString builds its prefix with schema2Context, which transforms character pairs in
 * rounds through methods looked up by MediaBrowserCompat.CoroutineDebuggingKt. buildName supplies
 * the lookup names for that step.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import com.velberen.android.identity.govid.ui.camera.document.BooleanStringFormatter

import java.lang.reflect.Method

import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

sealed class AutoCaptureTimeoutIntention {

    object ContinueInAuto : AutoCaptureTimeoutIntention() {
        private var initCounter = 0
        private var initResult = 1

        /**
         * Runs once when the object is first initialised. 2(a or b) - (a xor b) equals a + b, so
         * initResult becomes 0 + 43 = 43.
         */
        init {
            val i = initCounter
            val i1 = i and 0x2b
            val i2 = i or 0x2b
            val i3 = ((i1 or i2) shl 1) - (i2 xor i1)
            initResult = i3 % 128
            val i4 = i3 % 2
        }
    }

    /**
     * Equality and hash depend only on enabled, so two instances with the same flag are equal and
     * hash alike.
     */
    class SwitchToManual(private val enabled: Boolean) : AutoCaptureTimeoutIntention() {

        fun getEnabled(): Boolean {
            val i = 2 % 2
            // From the starting indexAHolder of 1, a first call sets indexBHolder to 28 and
            // indexAHolder to 151 % 128 = 23. Later calls continue from whatever values are stored
            // then.
            val i1 = indexAHolder + 27
            val i2 = i1 % 128
            indexBHolder = i2
            val i3 = i1 % 2
            val z = enabled
            val i4 = i2 + 123
            indexAHolder = i4 % 128
            val i5 = i4 % 2
            return z
        }

        override fun toString(): String {
            val i = 2 % 2
            val formatArgs = arrayOfNulls<Any>(2)
            val length = 23 - TextUtils.indexOf("", '0', 0, 0)
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            // The cast fails if schema2Context leaves decoded[0] null.
            schema2Context(length, encoded, decoded)
            val prefix = (decoded[0] as String).intern()
            formatArgs[0] = StringBuilder(prefix)
            formatArgs[1] = enabled
            // The formatter receives a StringBuilder holding the prefix, followed by the flag, and
            // its result must be a String.
            val result = BooleanStringFormatter.dispatch(formatArgs, -411694298, 411694298,
                    System.currentTimeMillis().toInt()) as String
            val i2 = indexAHolder + 49
            indexBHolder = i2 % 128
            val i3 = i2 % 2
            return result
        }

        override fun hashCode(): Int {
            val i = 2 % 2
            // With indexBHolder at its starting 0, i1 is 95, which is odd, so the flag's hash is
            // returned. An even sum takes the throwing branch instead.
            val i1 = indexBHolder + 95
            indexAHolder = i1 % 128
            val i2 = i1 % 2
            val z = enabled
            if (i2 == 0) {
                z.hashCode()
                throw NullPointerException()
            }
            return z.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            // From indexAHolder 1, i2 is 58, which is even, so the else branch runs the identity
            // check. An odd sum would hit 57 / 0 and throw ArithmeticException first.
            var i1 = indexAHolder
            val i2 = i1 + 57
            var i3 = i2 % 128
            indexBHolder = i3
            if (i2 % 2 != 0) {
                val i4 = 57 / 0
                if (this === other) {
                    i3 += 29
                    indexAHolder = i3 % 128
                    val i5 = i3 % 2
                    return true
                }
            } else if (this === other) {
                i3 += 29
                indexAHolder = i3 % 128
                val i4 = i3 % 2
                return true
            }
            // Null and every non-SwitchToManual value return false. The final comparison does not
            // touch the counters.
            if (other !is SwitchToManual) {
                i1 += 25
                indexBHolder = i1 % 128
                val i4 = i1 % 2
                return false
            }
            return enabled == other.enabled
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private const val keySeed = 193
            private var decodeCount = 0
            private var decodeParity = 1
            private var indexBHolder = 0
            private var indexAHolder = 1
            /**
             * The Add chars are xored with a fixed Long and cut through Int to a 16-bit Char
             * before being added. The Shift chars go in as the fourth argument of each reflected
             * call.
             */
            private var keySecondAdd = '\udd71'
            private var keySecondShift = '\uaffe'
            private var keyFirstAdd = '\u1e04'
            private var keyFirstShift = '\udd88'

            // Decodes the encoded character pairs in sixteen rounds through reflectively resolved helpers.
            private fun schema2Context(length: Int, encoded: CharArray, out: Array<Any?>) {
                val i = 2 % 2
                val cursor = ICustomTabsCallbackStubProxy()
                val decoded = CharArray(encoded.size)
                cursor.a = 0
                val pair = CharArray(2)
                // The loop reads encoded two chars at a time, so an odd-length array throws at the
                // second read.
                while (cursor.a < encoded.size) {
                    val i1 = decodeParity + 113
                    decodeCount = i1 % 128
                    val i2 = i1 % 2
                    pair[0] = encoded[cursor.a]
                    // Nothing in this method changes cursor.a after it is zeroed except possibly
                    // the reflected advance call, so the loop's progress depends on that call.
                    pair[1] = encoded[cursor.a + 1]
                    val i3 = decodeCount + 83
                    decodeParity = i3 % 128
                    val i4 = i3 % 2
                    var sum = 58224
                    var round = 0
                    try {
                        while (round < 16) {
                            val i5 = decodeCount + 99
                            decodeParity = i5 % 128
                            val i6 = i5 % 2
                            val right = pair[1]
                            val left = pair[0]
                            // The new right half is computed from the old right half, left + sum,
                            // left shl 4 and left ushr 5. The same shape, with the halves swapped,
                            // computes the new left half.
                            val mixed = (left.code + sum) xor ((left.code shl 4) +
                                    (keyFirstAdd.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val shifted = left.code ushr 5
                            val shiftKey = keyFirstShift
                            val firstArgs = arrayOfNulls<Any>(4)
                            firstArgs[3] = shiftKey.code
                            firstArgs[2] = shifted
                            firstArgs[1] = mixed
                            firstArgs[0] = right.code
                            // A one-key lookup comes first. Only when it returns null is a Method
                            // built from numbers, a buildName result and four int parameter types.
                            var firstRound: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (firstRound == null) {
                                val i7 = View.MeasureSpec.getSize(0) + 35
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val i8 = 696 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                val c = (TextUtils.getCapsMode("", 0, 0) + 10528).toChar()
                                // keySeed and 7 is 1, so buildName gets seed 1 and halfLength 0,
                                // and its size is 1.
                                val b = (keySeed and 7).toByte()
                                val b1 = (b - 1).toByte()
                                firstRound = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 436327759, false,
                                        buildName(b.toInt(), b1.toInt(), b1.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            // invoke receives null as the target, so the looked-up method must be
                            // static, and its result must unbox to a Char.
                            val newRight = (firstRound as Method).invoke(null, *firstArgs) as Char
                            pair[1] = newRight
                            val left2 = pair[0]
                            val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) +
                                    (keySecondAdd.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                            val shifted2 = newRight.code ushr 5
                            val shiftKey2 = keySecondShift
                            val secondArgs = arrayOfNulls<Any>(4)
                            secondArgs[3] = shiftKey2.code
                            secondArgs[2] = shifted2
                            secondArgs[1] = mixed2
                            secondArgs[0] = left2.code
                            var secondRound: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                            if (secondRound == null) {
                                val i7 = 35 - TextUtils.getCapsMode("", 0, 0)
                                val i8 = TextUtils.getCapsMode("", 0, 0) + 695
                                val maxVolume = AudioTrack.getMaxVolume()
                                val c = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10527).toChar()
                                val b = (keySeed and 7).toByte()
                                val b1 = (b - 1).toByte()
                                secondRound = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 436327759, false,
                                        buildName(b.toInt(), b1.toInt(), b1.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            val newLeft = (secondRound as Method).invoke(null, *secondArgs) as Char
                            pair[0] = newLeft
                            // sum starts at 58224 and drops by 40503 in each of the 16 rounds,
                            // ending at 58224 - 648048 = -589824, well within Int range.
                            sum -= 40503
                            round++
                        }
                        decoded[cursor.a] = pair[0]
                        decoded[cursor.a + 1] = pair[1]
                        val advanceArgs = arrayOf<Any?>(cursor, cursor)
                        // Uses the same lookup-then-build fallback as the round helpers, but with
                        // two Object parameters and buildName arguments of zero.
                        var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                        if (advance == null) {
                            val i7 = 24 - TextUtils.lastIndexOf("", '0')
                            val i8 = TextUtils.lastIndexOf("", '0') + 1810
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val c = ((if (elapsedRealtimeNanos < 0L) -1
                                    else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                            val b: Byte = 0
                            val b1 = b
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -301187311, false,
                                    buildName(b.toInt(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method, so the cause is
                        // rethrown when present to surface the original error.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // length must not exceed encoded.size, or the String constructor throws an index
                // error.
                out[0] = String(decoded, 0, length)
            }

            // Builds a lookup name from the byte table; each byte becomes the char of the same value.
            private fun buildName(seed: Int, halfLength: Int, offset: Short): String {
                val table: ByteArray? = nameBytes
                // value is first the starting table index, 4 - 4 * offset. When a table is
                // present, value becomes the running char value, which begins at 99 - seed.
                var value = 4 - offset * 4
                // Produces 2 * halfLength + 1 bytes, so halfLength 0 returns right after the first
                // byte without reading the table.
                val size = halfLength * 2 + 1
                val start = 99 - seed
                val name = ByteArray(size)
                var step: Int
                var index: Int
                var written: Int
                if (table == null) {
                    step = size
                    index = value
                    written = 0
                } else {
                    index = value
                    value = start
                    written = 1
                    name[0] = value.toByte()
                    if (written == size) {
                        return String(name, Charsets.ISO_8859_1)
                    }
                    step = table[index].toInt()
                }
                // Each further byte is the previous value minus the table byte at the next index,
                // truncated to a Byte.
                while (true) {
                    value += -step
                    index++
                    name[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    step = table!![index].toInt()
                }
                return String(name, Charsets.ISO_8859_1)
            }
        }
    }
}
