/*
 * Holds analytics page values for an enter-your-code screen in nested singleton objects, with
 * private helpers that turn stored char, byte and index data into strings. decodeXor and
 * decodeTable walk their input, call methods loaded through MethodCache for each character, and
 * hand the finished String back in slot 0 of an out array instead of returning it. decodeName
 * rebuilds the member names passed to MethodCache.load from nameBytes. initDecoder sets charTable,
 * shiftSeed, the two index flags and xorKey, which the decoders read, while the decoders also
 * update the shared flowCounter and flowCounterMirror on each pass. The public page accessors
 * forward to dispatch with a pair of int constants and the current time.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import support.MethodCache
import support.TableDecodeState
import support.XorDecodeState
import java.lang.reflect.Method

object AnalyticConstants {
    private var stateCounter = 0

    object EnterYourCode {

        /**
         * Shared decoder state lives in this object's private fields, so every call to decodeXor
         * or decodeTable reads the values left by initDecoder and by earlier calls.
         */
        object Page {
            /**
             * Passed to a reflectively loaded method in decodeTable; the Int it returns is
             * subtracted from every table character looked up.
             */
            private var shiftSeed = 0
            /**
             * When true, decodeTable reads only byteIndices and returns, so this flag wins over
             * useCharIndices.
             */
            private var useByteIndices = false
            /**
             * Combined with a fixed 64-bit constant and then XORed into each per-character value
             * in decodeXor.
             */
            private var xorKey = 0L
            private var useCharIndices = false
            /**
             * When non-null, decodeTable first maps each of its chars through a reflective call
             * into a local copy; initDecoder sets it to an empty array.
             */
            private var charTable: CharArray? = null
            /**
             * Source bytes for decodeName; the loaders use element [1] minus one as decodeName's
             * offset seed.
             */
            private val nameBytes = byteArrayOf()
            /**
             * The decoders store a value mod 128 in one counter computed from the other, so both
             * stay in 0..127.
             */
            private var flowCounter = 0
            private var flowCounterMirror = 0
            private val pageOne: IdentityAnalytic.Page
            private val pageTwo: IdentityAnalytic.Page
            private val pageThree: IdentityAnalytic.Page
            private val pageFour: IdentityAnalytic.Page

            // XORs each input char with a reflectively derived value and writes the decoded string to out[0].
            private fun decodeXor(key: Int, input: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                // The state object carries the key and the current index into the reflective
                // calls; the loop body never increments state.index itself, so each loop advances
                // only when the second invoked method changes it.
                val state = XorDecodeState()
                state.key = key
                val length = input.size
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < input.size) {
                    // Only flowCounterMirror is written here; the parity value is not read
                    // afterwards.
                    val step = flowCounter + 85
                    flowCounterMirror = step % 128
                    val parity = step % 2
                    // The index is captured before the calls so the result lands in this
                    // character's slot even if a call moves state.index.
                    val position = state.index
                    val ch = input[state.index]
                    val value = try {
                        // Argument order matches the parameter types given to load: the char code
                        // as Int at 0, then the state object twice.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = ch.code
                        // The cache is consulted first by id, and the platform-derived arguments
                        // are computed only when the lookup misses.
                        var method = MethodCache.lookup(2141442286)
                        if (method == null) {
                            val first = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val second = (TextUtils.indexOf("", '0', 0, 0) + 61757).toChar()
                            val third = View.MeasureSpec.makeMeasureSpec(0, 0) + 674
                            val low = (nameBytes[1] - 1).toByte()
                            val high = (low + 5).toByte()
                            method = MethodCache.load(first, second, third, -366563813, false,
                                decodeName(low, high.toInt(), (high - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown inside the invoked method; rethrowing
                        // the cause lets callers see the original exception, and the same
                        // unwrapping follows every reflective call below.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Only the low 16 bits survive the later toInt().toChar(); for example, if
                    // value XOR the mask equals 0x12345, the stored char is 0x2345.
                    decoded[position] = value xor (xorKey xor 0xbbaa679feebfdfcbuL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-1318404086)
                        if (method == null) {
                            method = MethodCache.load(View.resolveSizeAndState(0, 0, 0) + 34,
                                View.resolveSizeAndState(0, 0, 0).toChar(), 92 - Color.blue(0), 619691775,
                                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                // The second pass turns the long results into chars, again relying on the
                // reflective call to advance state.index.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < input.size) {
                    val step = flowCounter + 107
                    flowCounterMirror = step % 128
                    // On an even step the char is stored and the advancing method is called, after
                    // which a NullPointerException is thrown out of decodeXor; only odd steps
                    // reach the normal path below.
                    if (step % 2 == 0) {
                        chars[state.index] = decoded[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val method = MethodCache.lookup(-1318404086)
                            ((if (method == null)
                                MethodCache.load(34 - View.resolveSize(0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    92 - (ViewConfiguration.getTapTimeout() shr 16), 619691775, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java)) else method) as Method)
                                .invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        throw NullPointerException()
                    }
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.lookup(-1318404086)
                        if (method == null) {
                            method = MethodCache.load(33 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                92 - TextUtils.getTrimmedLength(""), 619691775, false, "",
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
                // flowCounter is refreshed from the mirror before the result is published, so the
                // next decoder call starts from a new counter value.
                val result = String(chars)
                val step = flowCounterMirror + 49
                flowCounter = step % 128
                val parity = step % 2
                out[0] = result
            }

            // Builds a string by looking up the char table through byte, int or char indices
            // (read back to front) and writes it to out[0].
            private fun decodeTable(
                offset: Int,
                byteIndices: ByteArray?,
                intIndices: IntArray?,
                charIndices: CharArray?,
                out: Array<Any?>
            ) {
                val zero = 2 % 2
                // The state holds the length and index used by the three index loops below.
                val state = TableDecodeState()
                var table = charTable
                // With a null table the mapping pass is skipped and lookups use the null reference
                // as it is.
                if (table != null) {
                    val step = flowCounterMirror + 45
                    flowCounter = step % 128
                    val length: Int
                    val mapped: CharArray
                    var position: Int
                    // The step parity picks the start: an odd step begins at position 1, leaving
                    // mapped[0] as the zero char; for example, flowCounterMirror 0 gives step 45,
                    // which is odd.
                    if (step % 2 != 0) {
                        length = table.size
                        mapped = CharArray(length)
                        position = 1
                    } else {
                        length = table.size
                        mapped = CharArray(length)
                        position = 0
                    }
                    while (position < length) {
                        val ch = table[position]
                        val value = try {
                            val args = arrayOf<Any?>(ch.code)
                            var method = MethodCache.lookup(1692488487)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val first = 18 -
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                val second = (64252 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val third = (ViewConfiguration.getPressedStateDuration() shr 16) + 1974
                                val low = (nameBytes[1] - 1).toByte()
                                val high = low
                                method = MethodCache.load(first, second, third, -245092910, false,
                                    decodeName(low, high.toInt(), high.toInt()), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Each mapped char comes from the reflective Int-to-Char method applied to
                        // the original table char.
                        mapped[position] = value
                        position++
                        val next = flowCounterMirror + 47
                        flowCounter = next % 128
                        val parity = next % 2
                    }
                    // Only the local reference is replaced; the charTable field keeps its unmapped
                    // contents for the next call.
                    table = mapped
                }
                // The shift is fetched once per call and applied to every output char in every
                // branch.
                val seed = shiftSeed
                val shift = try {
                    val args = arrayOf<Any?>(seed)
                    var method = MethodCache.lookup(822141630)
                    if (method == null) {
                        val first = 34 - (android.os.Process.myPid() shr 22)
                        val second = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val third = 1838 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val bytes = nameBytes
                        val low = (bytes[1] - 1).toByte()
                        val high = bytes.size.toByte()
                        method = MethodCache.load(first, second, third, -1534747573, false,
                            decodeName(low, high.toInt(), (high - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Indices are read back to front: with length 3, output slot 0 uses
                // byteIndices[2]; bytes are signed, so offset is added to bring them into the
                // table's range.
                if (useByteIndices) {
                    state.length = byteIndices!!.size
                    val chars = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        chars[state.index] = (table!![byteIndices[state.length - 1
                            - state.index] + offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val first = 42 - View.resolveSize(0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodCache.load(first,
                                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                    MotionEvent.axisFromString("") + 157, -1809940672, false, "",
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
                    // The byte path returns here without checking the other flags or arrays.
                    out[0] = String(chars)
                    return
                }
                // Chosen when neither flag is set; intIndices must be non-null, and offset is
                // subtracted instead of added.
                if (!useCharIndices) {
                    state.length = intIndices!!.size
                    val chars = CharArray(state.length)
                    state.index = 0
                    val step = flowCounter + 97
                    flowCounterMirror = step % 128
                    val parity = step % 2
                    while (state.index < state.length) {
                        val next = flowCounterMirror + 99
                        flowCounter = next % 128
                        val nextParity = next % 2
                        chars[state.index] = (table!![intIndices[state.length - 1
                            - state.index] - offset].code - shift).toChar()
                        // Unlike the byte path, this loop increments the index itself and makes no
                        // reflective call per char.
                        state.index++
                    }
                    out[0] = String(chars)
                    return
                }
                // Char path, reached only when useByteIndices is false and useCharIndices is true;
                // charIndices must be non-null.
                state.length = charIndices!!.size
                val chars = CharArray(state.length)
                state.index = 0
                while (true) {
                    // The exit test sits at the loop top, so an empty charIndices array still
                    // writes an empty string to out[0].
                    if (state.index >= state.length) {
                        out[0] = String(chars)
                        return
                    }
                    val step = flowCounter + 123
                    flowCounterMirror = step % 128
                    // Each character's formula depends on the parity of flowCounter plus 123,
                    // which changes as the counters move.
                    if (step % 2 == 0) {
                        chars[state.index] = (table!![charIndices[state.length
                            shl state.index].code shl offset].code / shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val first = 42 - (android.os.Process.myPid() shr 22)
                                val length = PointF.length(0.0f, 0.0f)
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.load(first,
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 155, -1809940672,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        // On odd steps the lookup matches the int path: reversed index, minus
                        // offset, then minus the shift.
                        chars[state.index] = (table!![charIndices[state.length - 1
                            - state.index].code - offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.lookup(26935733)
                            if (method == null) {
                                val first = 41 - TextUtils.indexOf("", '0', 0, 0)
                                val second = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodCache.load(first, second,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 157, -1809940672, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                }
            }

            /**
             * After this call both flags are true, so decodeTable always takes the byte path until
             * a flag is changed.
             */
            @JvmStatic
            internal fun initDecoder() {
                charTable = charArrayOf()
                // Fixed seed handed to the shift method on every decodeTable call.
                shiftSeed = 2080594284
                useCharIndices = true
                useByteIndices = true
                xorKey = 434253649335616941L
            }

            /**
             * The result of dispatch is cast to Page, so any other return type fails with
             * ClassCastException; the two constants add up to 1.
             */
            @JvmStatic
            fun pageForSelectorOne(): IdentityAnalytic.Page {
                // The current time in milliseconds is truncated to an Int before being passed on.
                return dispatch(arrayOfNulls(0), 1296077904, -1296077903,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            /**
             * Same forwarding as pageForSelectorOne, but with a constant pair that adds up to 0.
             */
            @JvmStatic
            fun pageForSelectorZero(): IdentityAnalytic.Page {
                return dispatch(arrayOfNulls(0), 727176455, -727176455,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            }

            // Rebuilds a reflective member name from the name byte table.
            private fun decodeName(offsetSeed: Byte, valueSeed: Int, sizeSeed: Int): String {
                val bytes = nameBytes
                var value = valueSeed + 112
                // Read position and output size come from the seeds: offsetSeed 0 starts at 3
                // (first read at index 4 after the pre-increment), and sizeSeed -2 gives 5 bytes.
                var position = 3 - offsetSeed * 4
                val size = 1 - sizeSeed * 2
                val result = ByteArray(size)
                var written: Int
                if (bytes == null) {
                    written = 0
                    value = -position + value
                } else {
                    written = 0
                }
                // The loop writes before testing for the end, so a size of 1 returns after a
                // single byte without reading nameBytes.
                while (true) {
                    position++
                    val next = written + 1
                    result[written] = value.toByte()
                    if (next == size) {
                        // This constructor builds each char from one byte with a zero high byte,
                        // so every byte maps to a char in 0..255.
                        return java.lang.String(result, 0).toString()
                    }
                    val current = bytes[position]
                    written = next
                    value = -current + value
                }
            }
        }
    }

    /**
     * Seed counters for the funnel analytics, set up once when the object is first accessed.
     */
    object Funnel {
        private var seedCounter = 0
        private var seedCounterMirror = 0

        init {
            seedCounterMirror = 1
            val current = seedCounter
            // (c xor 0x55) + ((c and 0x55) shl 1) equals c + 0x55, so a seedCounter of 0 gives 85
            // and seedCounterMirror becomes 85 mod 128 = 85.
            val next = (current xor 0x55) + ((current and 0x55) shl 1)
            seedCounterMirror = next % 128
            val parity = next % 2
        }
    }
}
