/*
 * Holds a nullable token and a boolean flag for a challenge request, with equals, hashCode and
 * toString built on those two values. toString makes its text from two strings produced by the
 * companion's decode. decode works through its input in two-char blocks over 16 rounds, and the
 * mixing steps are static methods looked up reflectively, with decodeName building the lookup
 * names from the companion's byte array. The accessors and overrides also step the companion's
 * shared mod-128 counters, which are static state common to all instances and have no locking. The
 * token and flag values they return come straight from the constructor fields.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

/**
 * Both fields are immutable, and only the token may be null; hashing combines exactly these two
 * values.
 */
class NfcCardInitiateChallengeRequest(private val tokenValue: String?, private val flagValue: Boolean) {

    companion object {
        /**
         * Source for decodeName: each name lookup reads encodedData[1] to derive its arguments,
         * and decodeName reads forward from an index it computes.
         */
        private val encodedData = byteArrayOf()
        private val seed = 112

        /**
         * Four 16-bit keys for decode's rounds: keyThree and keyFour feed the first half-step,
         * keyOne and keyTwo the second. They are vars, so any change alters every later decode.
         */
        private var keyOne = '\uE10A'
        private var keyTwo = '\u6232'
        private var keyThree = '\uC1CD'
        private var keyFour = '\uA645'
        /**
         * Counters kept in 0..127 by every update (% 128). stateA and counterA belong to decode,
         * and stateB and counterB to the instance members, shared across all instances and
         * threads.
         */
        private var stateA = 0
        private var counterA = 1
        private var counterB = 0
        private var stateB = 1

        // Decodes an encrypted char block pairwise through reflectively resolved round functions.
        private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
            // cursor.a is the read position in input and the write position in result.
            val cursor = ICustomTabsCallbackStubProxy()
            val result = CharArray(input.size)
            cursor.a = 0
            // block holds the pair being processed: block[0] is the low half, block[1] the high
            // half, and each round rewrites both.
            val block = CharArray(2)
            while (cursor.a < input.size) {
                val step = stateA + 91
                counterA = step % 128
                var sum = 58224
                var round: Int
                // The parity of step picks the setup: an odd step loads the pair at cursor.a and
                // runs all 16 rounds, while an even step fills only block[0] and starts at round
                // 1.
                if (step % 2 == 0) {
                    block[0] = input[cursor.a]
                    val index = cursor.a
                    block[0] = input[0]
                    round = 1
                } else {
                    block[0] = input[cursor.a]
                    block[1] = input[cursor.a + 1]
                    round = 0
                }
                // Each round updates block[1] from block[0], then block[0] from the new block[1].
                // sum drops by 40503 per round (58224, 17721, -22782, ...) and reaches 58224 -
                // 16*40503 = -589824 after the loop.
                while (round < 16) {
                    val tick = stateA + 95
                    counterA = tick % 128
                    val high = block[1]
                    val low = block[0]
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (keyThree.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val keyLow = keyFour
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLow.code
                        args[2] = shiftedLow
                        args[1] = mixedLow
                        args[0] = high.code
                        // If the lookup by id returns non-null it is used directly. Only on null
                        // are a name length, offset and key computed from system calls and passed,
                        // with a name from decodeName, to resolve a static method taking four
                        // ints.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val nameLength = KeyEvent.normalizeMetaState(0) + 35
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Uptime since boot is positive on a running device, so its sign term
                            // is 1 and nameOffset comes to 695.
                            val nameOffset = 696 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val nameKey = (10528 - (Process.myTid() shr 22)).toChar()
                            val b = encodedData[1]
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                    decodeName(b.toInt(), b.toShort(), (b - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        // The method receives (high, mixedLow, shiftedLow, keyLow) in that order
                        // and must return a Char; the array is filled from index 3 down but is
                        // passed by position.
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's failure in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception, and a throwable
                        // with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    block[1] = value
                    val current = block[0]
                    // The second half-step mirrors the first: it uses the new block[1] with keyOne
                    // and keyTwo, and its result replaces block[0].
                    val mixedHigh = (value.code + sum) xor
                            ((value.code shl 4) + (keyOne.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedHigh = value.code ushr 5
                    val keyHigh = keyTwo
                    val value2: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyHigh.code
                        args[2] = shiftedHigh
                        args[1] = mixedHigh
                        args[0] = current.code
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            // Only the signs of these system values enter the name arguments, each
                            // adding -1, 0 or 1 to a fixed base.
                            val nameLength = 35 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout().toLong()
                            val nameOffset = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 694
                            val packed2 = ExpandableListView.getPackedPositionForGroup(0)
                            val nameKey = ((if (packed2 < 0L) -1 else if (packed2 == 0L) 0 else 1) + 10528).toChar()
                            val b = encodedData[1]
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 436327759, false,
                                    decodeName(b.toInt(), b.toShort(), (b - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        value2 = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = value2
                    sum -= 40503
                    round++
                }
                // The finished pair is written back at the same positions, so result keeps the
                // layout of input.
                result[cursor.a] = block[0]
                result[cursor.a + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // This call takes cursor twice and is the only code in the loop that can reach
                    // cursor, so the loop ends only if it advances cursor.a.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = 25 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val nameOffset = Gravity.getAbsoluteGravity(0, 0) + 1809
                        val nameKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val b = encodedData[1]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -301187311, false,
                                decodeName((b + 1).toByte().toInt(), b.toShort(), (b - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tail = counterA + 89
                stateA = tail % 128
                if (tail % 2 != 0) {
                    val ignored = 2 / 4
                }
            }
            // Only the first length chars of the buffer become the string, which is handed back
            // through out[0] because the function returns nothing.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds an ISO-8859-1 string of size*3+1 bytes as a running sum: the first byte is
         * offset+98, and each later byte adds the next entry of encodedData, read from index
         * start+5 onward. With size 0 the loop stops after one byte and never reads the array.
         */
        private fun decodeName(offset: Int, size: Short, start: Short): String {
            val data = encodedData
            val length = size * 3 + 1
            var index = start + 4
            var value = offset + 98
            val out = ByteArray(length)
            var pos: Int
            if (data == null) {
                value = length + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                // value is an Int, so the running sum itself never wraps; only the stored byte is
                // cut to its low 8 bits.
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    // Each byte maps to the char with the same low 8 bits
                    return String(out, Charsets.ISO_8859_1)
                }
                value += data[index]
                pos = next
            }
        }
    }

    /**
     * Returns the constructor token unchanged. The second write to stateB replaces the first, so
     * only (counterB + 65) % 128 persists, e.g. counterB 70 gives stateB 7.
     */
    val token: String? get() {
        val current = counterB
        val step = current + 87
        stateB = step % 128
        val raw = tokenValue
        val next = current + 65
        stateB = next % 128
        return raw
    }

    /**
     * Stores (stateB + 117) % 128 in counterB and then sets stateB to that plus 7, mod 128; with
     * stateB 11, counterB becomes 0 and stateB 7.
     */
    val flag: Boolean get() {
        val current = stateB + 117
        var next = current % 128
        counterB = next
        if (current % 2 != 0) {
            throw NullPointerException()
        }
        val raw = flagValue
        next += 7
        stateB = next % 128
        if (next % 2 == 0) {
            val hash = 29 / 0
        }
        return raw
    }

    override fun toString(): String {
        // The text is the decoded prefix, tokenValue (a null token appends "null"), the decoded
        // separator, flagValue and a closing parenthesis.
        val prefixLength = TextUtils.getOffsetAfter("", 0) + 44
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixLength, charArrayOf(), prefixOut)
        // intern returns the pooled instance for equal strings, so repeated calls share one prefix
        // object.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(tokenValue)
        val separatorLength = AndroidCharacter.getMirror('0').code - 38
        val separatorOut = arrayOfNulls<Any>(1)
        decode(separatorLength, charArrayOf(), separatorOut)
        val output = builder.append((separatorOut[0] as String).intern()).append(flagValue).append(')').toString()
        val step = stateB + 101
        counterB = step % 128
        if (step % 2 != 0) {
            val hash = 75 / 0
        }
        return output
    }

    /**
     * The hash is flagValue.hashCode() + 31 * the token's hash, with a null token counting as 0: a
     * null token with flag true gives 1231, the Boolean hash of true.
     */
    override fun hashCode(): Int {
        val packed = stateB + 125
        var next = packed % 128
        counterB = next
        val raw = tokenValue
        val intermediate: Int
        // Only the null path steps the counters a second time; both paths store counterB before
        // returning.
        if (raw == null) {
            next += 85
            val current = next % 128
            stateB = current
            counterB = (current + 21) % 128
            intermediate = 0
        } else {
            intermediate = raw.hashCode()
        }
        return flagValue.hashCode() + intermediate * 31
    }

    /**
     * Identity and type are checked first. For another instance, tokens are compared with ==,
     * which uses String equals and matches two nulls; when the tokens match, the result is whether
     * the flags match.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) {
            val step = stateB + 73
            counterB = step % 128
            return true
        }
        if (other !is NfcCardInitiateChallengeRequest) {
            val step = stateB + 117
            counterB = step % 128
            return false
        }
        if (tokenValue == other.tokenValue) {
            if (flagValue != other.flagValue) {
                val step = counterB + 3
                stateB = step % 128
                return false
            }
            return true
        }
        val step = counterB + 65
        var next = step % 128
        stateB = next
        if (step % 2 != 0) {
            result = false
        }
        next += 47
        counterB = next % 128
        if (next % 2 != 0) {
            val hash = 45 / 0
        }
        return result
    }
}
