/*
 * Holds one string value and returns it through getValue, toString, equals and hashCode, and each
 * of these calls also updates counters kept in the companion object. toString gets a prefix from
 * decode, then appends the value and a closing parenthesis. decode reads a slice of
 * charSequenceArray and changes it in stages: each character goes through a method found or loaded
 * via MethodRegistry, then optional mask mixing, rotation, reversal and a fixed subtraction.
 * decodeName builds the name string that two of those loads receive. The counters roundRobin,
 * heartbeat, cancel and charSequence are static fields that every instance shares, with no
 * locking.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import runtime.MethodRegistry
import runtime.State
import java.lang.reflect.Method

internal class GovIdValidateResponse(private val value: String) {

    fun getValue(): String {
        // Each counter update is taken % 128, so it stays in 0..127. For example, roundRobin 0
        // gives step 31 and heartbeat 31, then next is 70, so roundRobin becomes 70.
        val step = roundRobin + 31
        val current = step % 128
        heartbeat = current
        step % 2
        val result = value
        val next = current + 39
        roundRobin = next % 128
        next % 2
        return result
    }

    override fun toString(): String {
        // decode returns Unit and writes its string into slot 0 of this one-element array, so the
        // cast to String relies on decode storing a String there before it returns normally.
        val result = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), false, intArrayOf(), result)
        // intern() returns the canonical pooled instance, so equal prefixes share one String
        // object.
        val prefix = (result[0] as String).intern()
        // With prefix P and value "x", the text is P followed by x and ")".
        val text = StringBuilder(prefix).append(value).append(')').toString()
        val step = roundRobin + 71
        heartbeat = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * decodeName reads from this array only, beginning at index start + 5.
         */
        private val `contentEquals` = byteArrayOf()
        private val `responseCode`: Int = 199
        /**
         * decode updates cancel and charSequence. roundRobin and heartbeat are updated by the
         * instance methods.
         */
        private var cancel: Int = 0
        private var charSequence: Int = 1
        private var roundRobin: Int = 0
        private var heartbeat: Int = 1
        /**
         * When this array is non-null, decode runs each char through a looked-up method and works
         * on that converted copy. The field itself is never reassigned.
         */
        private var charSequenceArray: CharArray? = charArrayOf()

        /**
         * Decodes a string from [charSequenceArray] using the offset, length, shift and
         * rotation given in [layout], applying [mask] and [reverse] as needed; the result
         * is stored in [result] at index 0.
         */
        @JvmStatic
        private fun decode(mask: ByteArray?, reverse: Boolean, layout: IntArray, result: Array<Any?>) {
            // The index field of this State object is the loop counter in the mask, reverse and
            // subtract loops. In the mask loop an invoked method advances it, not a local ++.
            val stopTimer = State()
            // layout must have at least four entries: start offset, length, subtraction amount and
            // rotation count, in that order.
            val stateType: Int = layout[0]
            val stateList: Int = layout[1]
            val stateSet: Int = layout[2]
            val stateCode: Int = layout[3]
            var stateMap: CharArray? = charSequenceArray
            if (stateMap != null) {
                val cancelTimer: Int = cancel + 51
                charSequence = cancelTimer % 128
                cancelTimer % 2
                val stateParam: Int = stateMap.size
                val converted = CharArray(stateParam)
                for (index in 0 until stateParam) {
                    val stateSequence: Int = charSequence + 93
                    cancel = stateSequence % 128
                    stateSequence % 2
                    converted[index] = try {
                        // find takes a constant id. Only when it returns null is load called, with
                        // arguments computed from platform calls. The resulting Method is invoked
                        // statically with the char code, and its result is cast to Char.
                        var method: Any? = MethodRegistry.find(1596916003)
                        if (method == null) {
                            method = MethodRegistry.load(
                                AndroidCharacter.getMirror('0').code - 8,
                                117 - TextUtils.lastIndexOf("", '0', 0),
                                (31112 - View.combineMeasuredStates(0, 0)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, stateMap[index].code) as Char
                    } catch (c2: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown when
                        // present to surface the original error. Otherwise the throwable itself is
                        // rethrown.
                        throw c2.cause ?: c2
                    }
                }
                // Only the local reference is replaced, so the next call converts
                // charSequenceArray again from scratch.
                stateMap = converted
            }
            var stateHandler = CharArray(stateList)

            // Copies stateList chars starting at stateType. It throws if that range runs past the
            // source array.
            System.arraycopy(stateMap, stateType, stateHandler, 0, stateList)

            if (mask != null) {
                val masked = CharArray(stateList)
                stopTimer.index = 0
                // previous starts at code 0, and afterward it holds the last output char. Each
                // output therefore depends on the output before it, so the chars must be processed
                // in order.
                var previous = '\u0000'
                while (stopTimer.index < stateList) {
                    val position: Int = stopTimer.index
                    val current: Char = stateHandler[stopTimer.index]
                    // A mask byte of exactly 1 selects one looked-up method, and any other value
                    // selects the other. mask must be at least stateList long.
                    if (mask[stopTimer.index].toInt() == 1) {
                        masked[position] = try {
                            var method: Any? = MethodRegistry.find(-1572799673)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first: Int = 37 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                                val second: Int = Process.getGidForName("") + 533
                                val maxVolume = AudioTrack.getMaxVolume()
                                val third: Char =
                                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val low: Byte = -1
                                val high: Byte = (low + 1).toByte()
                                method = MethodRegistry.load(
                                    first,
                                    second,
                                    third,
                                    1183427351,
                                    false,
                                    decodeName(low.toShort(), high.toInt(), (high + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (c2: Throwable) {
                            throw c2.cause ?: c2
                        }
                    } else {
                        masked[position] = try {
                            var method: Any? = MethodRegistry.find(953205604)
                            if (method == null) {
                                val first: Int = View.getDefaultSize(0, 0) + 24
                                val second: Int = 345 - Color.alpha(0)
                                val third: Char = (3705 - Color.blue(0)).toChar()
                                val low: Byte = -1
                                val high: Byte = (low + 1).toByte()
                                method = MethodRegistry.load(
                                    first,
                                    second,
                                    third,
                                    -602303692,
                                    false,
                                    decodeName(low.toShort(), high.toInt(), high),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (c2: Throwable) {
                            throw c2.cause ?: c2
                        }
                    }
                    // previous must take the new output before the index moves on. Otherwise the
                    // next char would pair with a stale value.
                    previous = masked[stopTimer.index]
                    try {
                        // This loop has no increment of its own, so it only ends if the invoked
                        // method moves stopTimer.index forward.
                        var method: Any? = MethodRegistry.find(-898039892)
                        if (method == null) {
                            method = MethodRegistry.load(
                                (Process.myPid() shr 22) + 30,
                                253 - Color.alpha(0),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // advances stopTimer.index
                        (method as Method).invoke(null, stopTimer, stopTimer)
                    } catch (c2: Throwable) {
                        throw c2.cause ?: c2
                    }
                }
                stateHandler = masked
            }
            // Rotates left by stateCode, which must not exceed stateList. With "abcde" and
            // stateCode 2, "ab" goes to positions 3..4 and "cde" to 0..2, giving "cdeab".
            if (stateCode > 0) {
                val argument = CharArray(stateList)
                // A full copy is needed because both arraycopy calls below write into stateHandler
                // while reading from the unchanged copy.
                System.arraycopy(stateHandler, 0, argument, 0, stateList)

                val stateContext: Int = stateList - stateCode
                System.arraycopy(argument, 0, stateHandler, stateContext, stateCode)

                System.arraycopy(argument, stateCode, stateHandler, 0, stateContext)
            }
            // Writes the chars back to front into a new array, so "cdeab" becomes "baedc".
            if (reverse) {
                val select: Int = cancel + 47
                charSequence = select % 128
                select % 2
                val stateRunnable = CharArray(stateList)
                stopTimer.index = 0
                while (stopTimer.index < stateList) {
                    val stateExecutor: Int = cancel + 47
                    charSequence = stateExecutor % 128
                    stateExecutor % 2
                    stateRunnable[stopTimer.index] = stateHandler[stateList - stopTimer.index - 1]
                    stopTimer.index++
                }
                stateHandler = stateRunnable
            }
            // Subtracts layout[2] from every char code, so 'd' (100) with layout[2] = 3 becomes
            // 'a' (97). It only runs when that amount is positive.
            if (stateSet > 0) {
                val stateContext: Int = charSequence + 119
                cancel = stateContext % 128
                stateContext % 2
                stopTimer.index = 0
                while (stopTimer.index < stateList) {
                    stateHandler[stopTimer.index] = (stateHandler[stopTimer.index].code - layout[2]).toChar()
                    stopTimer.index++
                }
            }
            result[0] = String(stateHandler)
        }

        /**
         * Builds a name from [contentEquals], starting at the given offset and summing bytes.
         */
        @JvmStatic
        private fun decodeName(start: Short, count: Int, seed: Byte): String {
            // out holds count * 4 + 1 bytes. The first byte is seed + 105, and each later byte
            // adds the next source byte to the running total. The position increments before each
            // read, so the first read is at start + 5.
            var current: Int = seed + 105
            val last: Int = count * 4
            var position: Int = start + 4
            val source = contentEquals
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                out[index] = current.toByte()
                // The return happens right after the last byte is written, so source is read count
                // * 4 times. When count is 0, it is never read at all.
                if (index == last) {
                    // ISO_8859_1 maps each byte to one char, so the string length equals the byte
                    // count.
                    return String(out, Charsets.ISO_8859_1)
                }
                current += source[position]
                index++
            }
        }
    }

    override fun hashCode(): Int {
        val step = heartbeat + 51
        roundRobin = step % 128
        if (step % 2 != 0) {
            value.hashCode()
            throw NullPointerException()
        }
        // Derived from value alone, which is the same field equals compares.
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = roundRobin + 119
            heartbeat = step % 128
            return step % 2 != 0
        }
        // Null and objects of other types both fail this check and return false.
        if (other !is GovIdValidateResponse) return false

        var result = true
        // In Kotlin, != on strings calls equals, so the values are compared by content, not
        // identity.
        if (value != other.value) {
            val step = heartbeat + 51
            roundRobin = step % 128
            if (step % 2 == 0) {
                result = false
            }
        }
        return result
    }

}
