/*
 * Wraps one Command as a value and supplies its own equality, hashing and text form. getCommand,
 * toString and hashCode each add a constant to the shared stateCounter and throw
 * NullPointerException when the sum is odd. equals rewrites stateCounter and lastIndex, so calls
 * on one instance change how later calls behave on every instance. toString gets its prefix from
 * decryptString, which turns pairs of ints into characters through a 16-round Feistel loop. That
 * loop's round step and index step are reflective methods looked up by numeric id in MethodCache,
 * and unscrambleString supplies one of the lookup arguments.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import java.lang.reflect.Method
import runtime.IntDecrypt
import runtime.MethodCache

/**
 * equals, hashCode and toString below replace the ones the data class would generate, and
 * getCommand is the public way shown to read command.
 */
data class UploadImageResult(
    private val command: Command
) {

    companion object {
        private val emptyBytes = ByteArray(0)
        /**
         * keySeed is only used at the round-function lookup, where 155 and 5 gives 1.
         */
        private val keySeed = 155
        /**
         * These two counters are rewritten modulo 128 throughout decryptString, and the parity of
         * tempCounterA plus 103 picks the branch in the first conversion loop.
         */
        private var tempCounterA = 0
        private var tempCounterB = 1
        /**
         * lastIndex and stateCounter are the parity state read and written by every public member;
         * stateCounter starts odd, and that odd start is what lets the first getCommand, toString
         * and hashCode calls return.
         */
        private var lastIndex = 0
        private var stateCounter = 1
        /**
         * encodedInts starts empty, so both conversion loops in decryptString run zero times and
         * intSecrets ends up with length 0.
         */
        private var encodedInts: IntArray = intArrayOf()

        // Decodes a string from emptyBytes, subtracting each byte from a running value
        private fun unscrambleString(bus: Int, pit: Short, gap: Short): String {
            // The first byte written is 116 minus bus, truncated to a byte.
            var index = 116 - bus
            var newindex = pit * 2 + 4
            val innerSecret = emptyBytes
            // The output length is 1 minus 4 times gap; with gap 0 the buffer holds one byte and
            // the check value is 0, so the loop returns on its first pass without reading
            // innerSecret. Every call in this file passes gap 0.
            val sizeFactor = gap * 4
            val newystring = ByteArray(1 - sizeFactor)
            val newindexcheck = 0 - sizeFactor
            var counter = 0

            if (innerSecret == null) {
                index += -newindex
                newindex++
            }

            while (true) {
                newystring[counter] = index.toByte()

                if (counter == newindexcheck)
                    return String(newystring, Charsets.ISO_8859_1)
                // Each later byte is read starting at pit*2+4 and subtracted from the running
                // value before it is written.
                val delta = innerSecret[newindex]
                counter++
                index += -delta
                newindex++
            }
        }
    }


    fun getCommand(): Command {
        var part = 2
        // Both parity checks use this single read. With stateCounter 1 they give 82 and then 106,
        // both even, and lastIndex ends at 106; any even stateCounter makes the first check throw.
        val tempA = stateCounter

        part = tempA + 81
        lastIndex = part % 128

        if (part % 2 != 0) {
            throw NullPointerException()
        }

        val ret = command
        part = tempA + 105
        lastIndex = part % 128

        if (part % 2 != 0) {
            throw NullPointerException()
        }

        return ret
    }


    /**
     * The decoded text is stored in strings[0] instead of being returned; i is how many characters
     * are kept from the front of the buffer.
     */
    private fun decryptString(i: Int, keys: IntArray, strings: Array<Any?>) {

        var one: Int
        val cipher = IntDecrypt()
        // Each key int yields two 16-bit chars, so each pair of ints fills four slots.
        val result = CharArray(keys.size * 2)
        val c = CharArray(4)

        // Prepare the secrets
        var aSecret = encodedInts
        // Each element is passed through the reflective method with id -1091570964, which takes
        // and returns an Int.
        if (aSecret != null) {
            one = tempCounterA + 57
            tempCounterB = one % 128

            val secretCount = aSecret.size
            val converted = IntArray(secretCount)
            var j = 0
            while (j < secretCount) {
                one = tempCounterA + 103
                tempCounterB = one % 128

                // Both branches do the same conversion, but only the odd branch advances j.
                if (one % 2 == 0) {
                    val part = aSecret[j]
                    val value = try {
                        val args = arrayOf<Any?>(part)
                        // MethodCache.lookup returns a cached Method by id; resolve runs only when
                        // the lookup gives null.
                        var method = MethodCache.lookup(-1091570964)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodCache.resolve(
                                14 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ExpandableListView.getPackedPositionGroup(0L) + 597,
                                (Color.alpha(0) + 54782).toChar(),
                                1512481468,
                                false,
                                unscrambleString(6, b.toShort(), b.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause gives the caller the
                        // original exception.
                        throw e.cause ?: e
                    }
                    converted[j] = value
                    continue
                }

                val part = aSecret[j]
                val value = try {
                    val args = arrayOf<Any?>(part)
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodCache.resolve(
                            15 - TextUtils.indexOf("", "", 0, 0),
                            597 - Color.argb(0, 0, 0, 0),
                            (Color.alpha(0) + 54782).toChar(),
                            1512481468,
                            false,
                            unscrambleString(6, b.toShort(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[j] = value
                j++
            }

            one = tempCounterB + 5
            tempCounterA = one % 128
            aSecret = converted
        }

        // intSecrets takes its size from the converted aSecret and its contents from a second
        // conversion of encodedInts. Both start from the same array, so arraycopy copies exactly
        // aSecretSize entries.
        val aSecretSize = aSecret.size
        val intSecrets = IntArray(aSecretSize)
        var keySource = encodedInts
        if (keySource != null) {
            val sourceSize = keySource.size
            val converted = IntArray(sourceSize)
            var j = 0
            while (j < sourceSize) {
                val part = keySource[j]
                val value = try {
                    val args = arrayOf<Any?>(part)
                    var method = MethodCache.lookup(-1091570964)
                    if (method == null) {
                        val first = 15 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val second = 597 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val marker = (54782 - TextUtils.getTrimmedLength("")).toChar()
                        val b: Byte = 0
                        method = MethodCache.resolve(
                            first,
                            second,
                            marker,
                            1512481468,
                            false,
                            unscrambleString(6, b.toShort(), b.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[j] = value
                j++
                one = tempCounterB + 73
                tempCounterA = one % 128
            }
            keySource = converted
        }
        System.arraycopy(keySource, 0, intSecrets, 0, aSecretSize)

        cipher.index = 0
        // This loop never changes cipher.index itself; the reflective call at the end of each pass
        // is the only shown code that can move it past keys[index] and keys[index+1].
        while (cipher.index < keys.size) {
            // gather up 64 bits to be decrypted
            one = tempCounterB + 27
            tempCounterA = one % 128
            // Each int is split into its high and low 16 bits; for example, 0x00410042 becomes
            // chars 0x0041 and 0x0042.
            c[0] = (keys[cipher.index] shr 16).toChar()
            c[1] = keys[cipher.index].toChar()
            c[2] = (keys[cipher.index + 1] shr 16).toChar()
            c[3] = keys[cipher.index + 1].toChar()

            // Joining the halves back gives stateA equal to keys[index] and keyC equal to
            // keys[index+1].
            cipher.stateA = (c[0].code shl 16) + c[1].code
            cipher.keyC = (c[2].code shl 16) + c[3].code
            IntDecrypt.expandKey(intSecrets)

            // 16-round Feistel network
            for (j in 0..15) {
                // Round j uses intSecrets[j], and the lines after the loop use entries 16 and 17,
                // so these passes read 18 entries.
                cipher.stateA = cipher.stateA xor intSecrets[j]

                // The mixed value is sent, together with the cipher object three times, to the
                // round method with id -359089511, which returns the new right half.
                val mixResult = IntDecrypt.mix(cipher.stateA)
                val roundValue = try {
                    val args = arrayOf<Any?>(cipher, mixResult, cipher, cipher)
                    var method = MethodCache.lookup(-359089511)
                    if (method == null) {
                        val first = 29 - TextUtils.getOffsetBefore("", 0)
                        val second = 1754 - View.getDefaultSize(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val marker = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        // b is 155 and 5, which is 1, and b1 is 0, so this lookup argument comes
                        // from unscrambleString(1, 0, 0).
                        val b = (keySeed and 5).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            first,
                            second,
                            marker,
                            240249545,
                            false,
                            unscrambleString(b.toInt(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The halves swap every round: the old keyC becomes stateA, and the round output
                // becomes keyC.
                cipher.stateA = cipher.keyC
                cipher.keyC = roundValue
            }

            // The swap undoes the last round's exchange; then entries 16 and 17 are mixed in.
            val temp = cipher.stateA
            cipher.stateA = cipher.keyC
            cipher.keyC = temp
            cipher.keyC = cipher.keyC xor intSecrets[16]
            cipher.stateA = cipher.stateA xor intSecrets[17]

            // Each half is split back into two chars with the high 16 bits shifted down first.
            c[0] = (cipher.stateA ushr 16).toChar()
            c[1] = cipher.stateA.toChar()
            c[2] = (cipher.keyC ushr 16).toChar()
            c[3] = cipher.keyC.toChar()

            IntDecrypt.expandKey(intSecrets)
            // Positions are cipher.index*2, so if the index steps by 2, the pair at index 2 fills
            // result[4] through result[7].
            result[cipher.index * 2] = c[0]
            result[cipher.index * 2 + 1] = c[1]
            result[cipher.index * 2 + 2] = c[2]
            result[cipher.index * 2 + 3] = c[3]

            // This call with id -2047896294 gets only the cipher object, and its return value is
            // discarded.
            try {
                val args = arrayOf<Any?>(cipher, cipher)
                var method = MethodCache.lookup(-2047896294)
                if (method == null) {
                    val first = KeyEvent.getModifierMetaStateMask().toByte() + 25
                    val second = Gravity.getAbsoluteGravity(0, 0) + 914
                    val marker = (51742 - View.MeasureSpec.getSize(0)).toChar()
                    val b: Byte = 0
                    val b1 = b
                    method = MethodCache.resolve(
                        first,
                        second,
                        marker,
                        1629930826,
                        false,
                        unscrambleString(b.toInt(), b1.toShort(), b1.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first i chars of the buffer become the string.
        strings[0] = String(result, 0, i)

    }

    override fun toString(): String {
        val elapsedNanos: Long = SystemClock.elapsedRealtimeNanos()
        // The length is 25 plus the sign of the time since boot, so a positive clock gives 26.
        val length = elapsedNanos.let { nanos -> 25 + (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) }
        val table: Array<Any?> = arrayOfNulls<Any?>(1)
        decryptString(length, intArrayOf(), table)
        val prefix = (table[0] as String).intern()
        // The text is the decoded prefix, then command's toString, then a closing parenthesis.
        val text = StringBuilder(prefix).append(command).append(')').toString()
        var tempA = stateCounter

        // With stateCounter 1 this is 106, which is even, so the text is returned and lastIndex
        // becomes 106.
        tempA = tempA + 105
        lastIndex = tempA % 128

        if (tempA % 2 != 0) {
            throw NullPointerException()
        }

        return text
    }

    override fun hashCode(): Int {
        // With stateCounter 1 the sum is 10, which is even, so the result is command's hash, the
        // same for any two instances whose commands are equal.
        val part = stateCounter + 9
        lastIndex = part % 128

        if (part % 2 != 0) {
            command.hashCode()
            throw NullPointerException()
        }
        return command.hashCode()
    }


    override fun equals(other: Any?): Boolean {
        var one = 2
        one = stateCounter

        if (this === other) {
            // Case 1: trying to use same object
            one = one + 33
            lastIndex = one % 128

            if (one % 2 != 0) {
                null!!.hashCode()
                throw NullPointerException()
            } else
                return true
        } else {
            // For other types, the result depends on the parity of lastIndex plus 13, and
            // stateCounter is overwritten. For example, after getCommand, lastIndex 106 gives 119,
            // so stateCounter becomes 119 and equals returns false.
            if (other !is UploadImageResult) {
                // Case 2: if it's not the same object or if its not expected type
                one = lastIndex + 13
                stateCounter = one % 128
                return one % 2 == 0
            }
            else if (command != other.command) {
                // Case 3: Not same wrapped obj
                one += 47
                lastIndex = one % 128
                return false
            } else
                // Case 4: Same wrapped object
            {
                // When the commands match, stateCounter becomes lastIndex plus 15 modulo 128.
                // After getCommand that is 121, which is odd; an odd lastIndex leaves stateCounter
                // even, and then the next getCommand call throws.
                one = lastIndex + 15
                stateCounter = one % 128
                return true
            }
        }
    }

}
