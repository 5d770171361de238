/*
 * Holds a singleton that rebuilds strings at run time from index tables and resolves helper
 * methods through ReflectionLoader. initTables runs from the initializer and sets the alphabet,
 * seed and mode flags that decode reads, so any later call sees them set. decode passes each
 * alphabet character through a reflected char mapping and gets an offset from another reflected
 * method applied to shiftSeed. It then reads the selected index table back to front to build the
 * output string. toString is the only member that calls decode, and decodeName supplies member
 * names to the loader. The step counters are shared mutable state that several methods update
 * modulo 128, so their values depend on the order of calls.
 */
package com.velberen.android.identity.govid.core.domain.initiate

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.ReflectionLoader

object InitiateUseCaseInput {
    /**
     * Selects the CharArray index table in decode, but only when useByteTable is false, because
     * that flag is checked first.
     */
    private var useCharTable = false
    /**
     * Passed to a reflected int method whose result becomes the per-character offset in decode.
     */
    private var shiftSeed = 0
    /**
     * Characters that decode indexes into; when non-null, each entry is remapped before any
     * lookup.
     */
    private var alphabet: CharArray? = null
    private var useByteTable = false
    /**
     * Running differences that decodeName reads one byte per output character after the first.
     */
    private val nameBytes: ByteArray = byteArrayOf()
    private const val NAME_SEED = 28
    /**
     * decodeStep and decodeStepNext choose branches by parity; each update applies % 128, which
     * keeps them in 0..127.
     */
    private var decodeStep = 0
    private var decodeStepNext = 1
    /**
     * The same kind of parity counters, used by toString, hashCode and equals.
     */
    private var instanceStep = 0
    private var instanceStepNext = 1

    init {
        // The tables must be set before decode runs; doing it here guarantees that on first access
        // to the object.
        initTables()
        val step = instanceStepNext + 27
        instanceStep = step % 128
        if (step % 2 != 0) {
            val unreachable = 16 / 0
        }
    }

    /**
     * Rebuilds a string from an index table into [alphabet], shifted by [shift] and by a value
     * derived from [shiftSeed]; the result is stored in result[0].
     */
    private fun decode(shift: Int, indices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?, result: Array<Any?>) {
        val ignored = 2 % 2
        // The cursor carries length and index; in the byte and char loops only the reflected call
        // that takes the cursor twice moves the index forward.
        val cursor = DecodeCursor()
        var table = alphabet
        // A remapped copy replaces the table locally, and the alphabet field itself stays
        // unchanged.
        if (table != null) {
            val step = decodeStep + 45
            decodeStepNext = step % 128
            val parity = step % 2
            val length = table.size
            val decoded = CharArray(length)
            var pos = 0
            while (pos < length) {
                val loopStep = decodeStep + 69
                decodeStepNext = loopStep % 128
                // The step's parity selects one of two ways of resolving the same cached method,
                // and both feed it c.code and store the returned char.
                if (loopStep % 2 == 0) {
                    val c = table[pos]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // A Method cached under this key is reused, and ReflectionLoader.load is
                        // called only on a miss, with arguments built from platform calls.
                        var method = ReflectionLoader.cached(-266190856)
                        if (method == null) {
                            method = ReflectionLoader.load(
                                26 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                2199 - TextUtils.lastIndexOf("", '0', 0),
                                (55234 - Color.alpha(0)).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the invoked method's exception, so its cause is
                        // rethrown to surface the original error, and e is thrown when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                    decoded[pos] = value
                    continue
                }
                val c = table[pos]
                val value = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionLoader.cached(-266190856)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = ReflectionLoader.load(
                            27 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            2201 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 55234).toChar(),
                            350973864, false, "", arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[pos] = value
                pos++
            }
            table = decoded
        }
        val seed = shiftSeed
        // The offset is an int-to-int reflected call on shiftSeed, looked up in the cache first on
        // each decode call.
        val offset = try {
            val args = arrayOf<Any?>(seed)
            val cachedMethod = ReflectionLoader.cached(1596886212)
            ((if (cachedMethod == null) ReflectionLoader.load(
                Color.green(0) + 40,
                118 - TextUtils.getCapsMode("", 0, 0),
                (View.MeasureSpec.getMode(0) + 31112).toChar(),
                -1142432620, false, "", arrayOf<Class<*>>(Integer.TYPE)
            ) else cachedMethod) as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // In byte mode the output has one char per entry of byteIndices, which must be non-null
        // here or !! throws.
        if (useByteTable) {
            val step = decodeStepNext + 93
            decodeStep = step % 128
            val out: CharArray
            // An odd step starts the cursor at 1, so out[0] keeps the zero char, while an even
            // step starts at 0.
            if (step % 2 != 0) {
                cursor.length = byteIndices!!.size
                out = CharArray(cursor.length)
                cursor.index = 1
            } else {
                cursor.length = byteIndices!!.size
                out = CharArray(cursor.length)
                cursor.index = 0
            }
            while (cursor.index < cursor.length) {
                val loopStep = decodeStepNext + 109
                decodeStep = loopStep % 128
                // An odd step reads byteIndices[(length/2)*index], shifts that value right by
                // shift and shifts the found char left by offset; an even step reads from the end
                // and adds shift.
                if (loopStep % 2 != 0) {
                    out[cursor.index] = (table!![byteIndices[(cursor.length ushr 1) * cursor.index].toInt() shr shift].code
                            shl offset).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionLoader.cached(-48914213)
                        if (method == null) {
                            val first = 34 - TextUtils.indexOf("", "", 0)
                            val second = 1983 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val key = (TextUtils.lastIndexOf("", '0') + 8568).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionLoader.load(
                                first, second, key, 433909899, false,
                                decodeName(zero.toInt(), zeroCopy, zeroCopy.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Example: with length 4 at index 1 this reads byteIndices[2], adds shift to
                    // index the table, then subtracts offset from the char found.
                    out[cursor.index] = (table!![byteIndices[cursor.length - 1 - cursor.index] + shift].code
                            - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionLoader.cached(-48914213)
                        if (method == null) {
                            val first = (ViewConfiguration.getEdgeSlop() shr 16) + 34
                            val second = ExpandableListView.getPackedPositionChild(0L) + 1984
                            val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 8567).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionLoader.load(
                                first, second, key, 433909899, false,
                                decodeName(zero.toInt(), zeroCopy, zeroCopy.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The result goes back through result[0] instead of a return value.
            result[0] = String(out)
            return
        }
        if (useCharTable) {
            cursor.length = charIndices!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Example: with length 3 at index 0 this reads charIndices[2], subtracts shift
                // from its code to index the table, then subtracts offset.
                out[cursor.index] = (table!![charIndices[cursor.length - 1 - cursor.index].code - shift].code
                        - offset).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionLoader.cached(-48914213)
                    if (method == null) {
                        val first = 34 - TextUtils.indexOf("", "", 0, 0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 1982
                        val key = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = ReflectionLoader.load(
                            first, second, key, 433909899, false,
                            decodeName(zero.toInt(), zeroCopy, zeroCopy.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
            return
        }
        // Int mode needs indices to be non-null, and unlike the other two modes it advances the
        // cursor inside the loop.
        cursor.length = indices!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeStep + 57
            decodeStepNext = step % 128
            val parity = step % 2
            // Output position i comes from indices[length-1-i], so the table is read back to
            // front.
            out[cursor.index] = (table!![indices[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
            cursor.index++
        }
        result[0] = String(out)
    }

    /**
     * Calling this again resets alphabet, shiftSeed and both flags to these values, and it
     * discards any earlier state.
     */
    internal fun initTables() {
        alphabet = charArrayOf()
        shiftSeed = 1089839427
        useCharTable = true
        useByteTable = true
    }

    /**
     * Passes only a byte table, so decode must take the byte path; that holds because initTables
     * sets useByteTable.
     */
    override fun toString(): String {
        val ignored = 2 % 2
        val step = instanceStep + 93
        instanceStepNext = step % 128
        val parity = step % 2
        val packed = ExpandableListView.getPackedPositionForGroup(0)
        // Subtracting the sign of the packed position (-1, 0 or 1) makes shift 128, 127 or 126.
        val shift = 127 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
        val bytes = byteArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(shift, null, bytes, null, result)
        // intern returns the pooled instance, so equal results from repeated calls share one
        // String.
        val text = (result[0] as String).intern()
        val nextStep = instanceStepNext + 13
        instanceStep = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Returns a constant, which stays consistent with equals because every instance equals every
     * other.
     */
    override fun hashCode(): Int {
        val ignored = 2 % 2
        val step = instanceStepNext + 95
        instanceStep = step % 128
        val current = instanceStep
        val parity = step % 2
        val nextStep = current + 41
        instanceStepNext = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return -780393869
    }

    /**
     * Returns true for the same reference or for any other InitiateUseCaseInput, and false for
     * anything else, including null.
     */
    override fun equals(other: Any?): Boolean {
        val ignored = 2 % 2
        if (this === other) {
            val step = instanceStepNext + 25
            instanceStep = step % 128
            val parity = step % 2
            return true
        }
        if (other !is InitiateUseCaseInput) {
            val step = instanceStep + 29
            instanceStepNext = step % 128
            val parity = step % 2
            return false
        }
        return true
    }

    // Builds a reflective member name from the running differences stored in nameBytes.
    private fun decodeName(first: Int, second: Byte, third: Int): String {
        // The buffer holds 1 - 3*third bytes and the loop stops at index -3*third; with third = 0
        // it writes one byte and returns without reading source.
        val scaled = third * 3
        // The first byte is second*4 + 104, and each later byte is the previous one minus the next
        // delta.
        var current = second * 4 + 104
        // sourcePos is incremented before each read, so the first delta comes from index 4 -
        // 2*first.
        var sourcePos = 3 - first * 2
        val source: ByteArray? = nameBytes
        val out = ByteArray(1 - scaled)
        val last = 0 - scaled
        var pos: Int
        if (source == null) {
            current = -current + last
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            out[pos] = current.toByte()
            if (pos == last) {
                // ISO_8859_1 maps each byte to exactly one char, so the string has as many chars
                // as the buffer has bytes.
                return String(out, Charsets.ISO_8859_1)
            }
            sourcePos++
            val delta = source!![sourcePos]
            pos++
            current = -delta + current
        }
    }
}
