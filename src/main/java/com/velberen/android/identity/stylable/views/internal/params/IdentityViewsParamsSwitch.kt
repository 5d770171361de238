/*
 * Holds four fixed integer ids, exposes them as attrA to attrD, and gives value-style equals,
 * hashCode and toString over them. Every accessor and override moves two shared static counters,
 * flowCounter and flowState, and several throw NullPointerException depending on the parity of a
 * counter sum. attrD goes through the companion entry readAttrD and then attrDOf instead of
 * reading its field directly. toString builds its text from four labels produced by decode, which
 * finds per-character transform methods through MediaBrowserCompat.CoroutineDebuggingKt and calls
 * them by reflection.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.DecodeState
import o.MediaBrowserCompat

class IdentityViewsParamsSwitch(idA: Int,
                                idB: Int,
                                thirdAttrId: Int,
                                idD: Int) {
    // The constructor arguments are not used; the ids are fixed.
    private val idA: Int = 2131100740
    private val idB: Int = 2131100738
    private val thirdAttrId: Int = 2131100741
    private val idD: Int = 2131100739

    @Suppress("unused")
    companion object {
        /**
         * Mutable key used by decode: XORed with a constant before DecodeState.prepare and passed
         * unchanged as the third argument of each per-character call.
         */
        private var longKey = -7090725062234907914L

        /**
         * Byte source read by decodeName; each output byte after the first is the previous one
         * minus the next entry here.
         */
        private val values = byteArrayOf()
        private val nameSeed = 193

        // Counters that steer the guard branches below.
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Both pairs are static, so they are shared by every instance and thread; each update
         * takes a value modulo 128, which keeps the counters in 0..127, and the parity one call
         * sees depends on the calls made before it.
         */
        private var flowCounter = 0
        private var flowState = 1

        /**
         * Static entry used by the attrD getter; args[0] must be the owning instance, and the
         * lookup itself is done by attrDOf.
         */
        @JvmStatic
        fun readAttrD(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
            return attrDOf(args)
        }

        /**
         * With flowCounter at 0: step is 123, flowState becomes 123, next is 178, flowCounter
         * becomes 50, and since 178 is even idD is returned.
         */
        private fun attrDOf(args: Array<Any?>): Any {
            val owner = args[0] as IdentityViewsParamsSwitch
            val step = flowCounter + 123
            val state = step % 128
            flowState = state
            val value = owner.idD
            val next = state + 55
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        // Decodes an encoded char array, resolving the per-char transforms by reflection.
        private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // Indices 0 to 3 of the prepared array act as a rolling key, so decoding starts at
            // index 4 and offset counts from 0 there.
            val state = DecodeState()
            val chars = DecodeState.prepare(longKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, seed)
            state.index = 4
            val entry = decodeCounter + 13
            decodeState = entry % 128
            while (state.index < chars.size) {
                val step = decodeCounter + 93
                decodeState = step % 128
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with one of the four key characters, chosen by index
                // modulo 4; for example, index 6 pairs with chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = longKey
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The transform is first fetched by id; only when that returns null is it
                    // built from a name, a length and a start derived from platform values, with a
                    // signature of three longs.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameLength = 26 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val nameStart = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1834
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameKey = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 38002).toChar()
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameStart, nameKey, 1668763518, false,
                                decodeName(low.toShort(), high, high.toInt()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!))
                    }
                    // Invoked as a static method with a null receiver, and its result must be a
                    // Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap what the target throws, so the cause is rethrown to
                    // surface the original exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Written back in place, so later steps read the decoded character rather than the
                // prepared one.
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second transform receives the state object twice; nothing else in the
                    // loop body changes state.index, so whether the loop ends depends on this
                    // call.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 31
                        val minVolume = AudioTrack.getMinVolume()
                        val nameStart = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 436
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameKey = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 31773).toChar()
                        val low: Byte = -1
                        val high = (-low).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameStart, nameKey, -2022676224, false,
                                decodeName(low.toShort(), high, (high - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The four key characters are dropped, so the result is chars.size minus 4 characters
            // long.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds length*2+1 bytes: the first is 120 minus twice shift, each later byte subtracts
         * values[index], and index starts at start+5; ISO-8859-1 maps every byte to one character.
         */
        private fun decodeName(start: Short, shift: Byte, length: Int): String {
            var value = 120 - shift * 2
            val last = length * 2
            val source = values
            var index = start + 4
            val result = ByteArray(last + 1)
            var pos = 0
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                value += -source[index]
            }
        }
    }


    /**
     * Starting with flowCounter at 0: step 11 is odd, so no throw; flowState becomes 11, then
     * flowCounter becomes 110.
     */
    val attrA: Int
        get() {
            val step = flowCounter + 11
            var state = step % 128
            flowState = state
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val value = idA
            state += 99
            flowCounter = state % 128
            return value
        }

    /**
     * With flowState at 1: next is 66, so flowCounter ends at 66, and because 66 is even idB is
     * returned.
     */
    val attrB: Int
        get() {
            val current = flowState
            val step = current + 69
            flowCounter = step % 128
            val value = idB
            val next = current + 65
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * With flowState at 1: step 20 sets flowCounter to 20, next 73 sets flowState to 73, and
     * because 73 is odd the value is returned.
     */
    val attrC: Int
        get() {
            val step = flowState + 19
            val state = step % 128
            flowCounter = state
            val value = thirdAttrId
            val next = state + 53
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Wraps this in an array so the companion code can read idD of this instance.
     */
    val attrD: Int
        get() = readAttrD(arrayOf<Any?>(this), 1343582184, -1343582184, System.identityHashCode(this)) as Int

    /**
     * The parity of flowCounter plus 39 picks one of two formulas; from 0, 39 is odd, so idA times
     * 31 is combined through DispatchHelper.dispatch with idB, then with thirdAttrId, and idD is
     * added to the result.
     */
    override fun hashCode(): Int {
        val step = flowCounter + 39
        flowState = step % 128
        return if (step % 2 == 0) {
            val first = idA.hashCode() / 59
            val second = DispatchHelper.dispatch(arrayOf<Any?>(idB, first), 1725125638, -1725125638, idB) as Int
            val third = DispatchHelper.dispatch(arrayOf<Any?>(thirdAttrId, second), 1725125638, -1725125638,
                    thirdAttrId) as Int
            idD.hashCode() - third
        } else {
            val first = idA.hashCode() * 31
            val second = DispatchHelper.dispatch(arrayOf<Any?>(idB, first), 1725125638, -1725125638, idB) as Int
            val third = DispatchHelper.dispatch(arrayOf<Any?>(thirdAttrId, second), 1725125638, -1725125638,
                    thirdAttrId) as Int
            idD.hashCode() + third
        }
    }

    /**
     * The result has the form label1 idA label2 idB label3 thirdAttrId label4 idD ')', with each
     * label produced by a decode call whose seed comes from a platform value.
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        decode(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), prefixOut)
        // Each decoded label is interned before it is appended, so repeated calls share one String
        // instance per label.
        val builder = StringBuilder((prefixOut[0] as java.lang.String).intern()).append(idA)
        val secondOut = arrayOfNulls<Any>(1)
        decode(View.getDefaultSize(0, 0), charArrayOf(), secondOut)
        builder.append((secondOut[0] as java.lang.String).intern()).append(idB)
        val cpuTime = Process.getElapsedCpuTime()
        val thirdOut = arrayOfNulls<Any>(1)
        decode(1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), charArrayOf(), thirdOut)
        builder.append((thirdOut[0] as java.lang.String).intern()).append(thirdAttrId)
        val fourthOut = arrayOfNulls<Any>(1)
        decode(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf(), fourthOut)
        val result = builder.append((fourthOut[0] as java.lang.String).intern()).append(idD).append(')').toString()
        // The counter check runs only after the text is fully built, so when the sum is odd the
        // finished string is thrown away with the NullPointerException.
        val step = flowState + 121
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Every instance is built with the same four constant ids, so comparing two instances of this
     * class passes every field check and reaches the final return with result still true.
     */
    override fun equals(other: Any?): Boolean {
        var result = true
        // Same-reference case returns at once, after moving flowCounter.
        if (this === other) {
            val step = flowState + 43
            flowCounter = step % 128
            return true
        }
        // Any other type, or null, is unequal without touching the counters.
        if (other !is IdentityViewsParamsSwitch) {
            return false
        }
        if (idA != other.idA) {
            return false
        }
        if (idB != other.idB) {
            val step = flowCounter + 39
            flowState = step % 128
            return false
        }
        if (thirdAttrId != other.thirdAttrId) {
            val step = flowState + 65
            flowCounter = step % 128
            return step % 2 != 0
        }
        if (idD != other.idD) {
            val step = flowState + 49
            flowCounter = step % 128
            if (step % 2 == 0) {
                result = false
            }
        }
        return result
    }
}
