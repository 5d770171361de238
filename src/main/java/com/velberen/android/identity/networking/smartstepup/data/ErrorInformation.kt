/*
 * Holds an error's code, message and optional JSON details, and builds equality, hashing and a
 * text form from those three values. toString joins the values between label strings that decode
 * rebuilds at call time: it looks up helper methods through ReflectionCache, substitutes the
 * cipher table, undoes a pairwise table mapping and then applies a final XOR. hashCode goes
 * through hashOf to computeHash, which mixes code, message and details with HashCombiner. All
 * instances share the companion counters, which the accessors and decode advance modulo 128. The
 * companion's init block sets cipherTable and cipherKey before any decode call.
 */
package com.velberen.android.identity.networking.smartstepup.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import org.json.JSONObject

import runtime.CipherState
import runtime.ReflectionCache

/**
 * details defaults to null, so a two-argument construction gives an error without details, and
 * toString then shows the text null for it.
 */
class ErrorInformation(
    private val code: String,
    private val message: String,
    private val details: JSONObject? = null
) {

    /**
     * Returns the stored JSON details, which may be null; it first advances the shared step from
     * flowCursor and stores the result in flowToggle.
     */
    fun details(): JSONObject? {
        val unused = 2 % 2
        val step = flowCursor + 63
        flowToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return details
    }

    /**
     * Returns the stored message after advancing both shared counters in turn, each kept below 128
     * by the modulo.
     */
    fun message(): String {
        val unused = 2 % 2
        val step = flowToggle + 9
        flowCursor = step % 128
        val cursor = flowCursor
        val parity = step % 2
        val result = message
        val next = cursor + 101
        flowToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns the stored code; the counter that is stored in flowToggle is then advanced by 25
     * more and written to flowCursor.
     */
    fun code(): String {
        val unused = 2 % 2
        val step = flowCursor + 33
        var next = step % 128
        flowToggle = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val result = code
        next += 25
        flowCursor = next % 128
        val parity = next % 2
        return result
    }

    /**
     * Produces label, code, label, message, label, details and a closing ')', where each label
     * comes from decode with an offset and length computed from platform values at call time.
     */
    override fun toString(): String {
        val unused = 2 % 2
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of the uptime picks the offset: a positive elapsedRealtime gives 51 - 1 = 50.
        val prefixOffset = (51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte()
        // For any edge slop below 65536 the shift yields 0, so the length is 20.
        val prefixLength = (ViewConfiguration.getEdgeSlop() shr 16) + 20
        val prefixChars = charArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixOffset, prefixLength, prefixChars, prefixOut)
        // intern returns the canonical instance, so repeated toString calls share one String
        // object for each label.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(code)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // A positive scroll friction contributes 1, giving offset 72; a zero friction gives 71.
        val messageOffset = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 71).toByte()
        // A tap timeout below 65536 shifts to 0, giving a length of 7.
        val messageLength = (ViewConfiguration.getTapTimeout() shr 16) + 7
        val messageChars = charArrayOf()
        val messageOut = arrayOfNulls<Any>(1)
        decode(messageOffset, messageLength, messageChars, messageOut)
        val builder1 = builder.append((messageOut[0] as String).intern()).append(message)
        // makeMeasureSpec(0, 0) is 0, so the offset is 79.
        val detailsOffset = (View.MeasureSpec.makeMeasureSpec(0, 0) + 79).toByte()
        val elapsedRealtime1 = SystemClock.elapsedRealtime()
        // A positive uptime gives length 20.
        val detailsLength = (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) + 19
        val detailsChars = charArrayOf()
        val detailsOut = arrayOfNulls<Any>(1)
        decode(detailsOffset, detailsLength, detailsChars, detailsOut)
        // StringBuilder.append(Object) writes null for a missing details object, and otherwise
        // writes its toString.
        val result = builder1.append((detailsOut[0] as String).intern()).append(details).append(')').toString()
        val step = flowToggle + 27
        flowCursor = step % 128
        val parity = step % 2
        return result
    }

    /**
     * Equal objects hash alike, because computeHash reads only code, message and details, the same
     * fields equals compares; hashOf ignores the three numeric arguments.
     */
    override fun hashCode(): Int {
        return hashOf(arrayOf<Any?>(this), 1069610152, -1069610152, System.identityHashCode(this)) as Int
    }

    /**
     * Checks identity first, then the type, then each field in turn; details match when both are
     * null or when equals holds between them.
     */
    override fun equals(other: Any?): Boolean {
        val unused = 2 % 2
        if (this === other) {
            val step = flowCursor + 81
            flowToggle = step % 128
            val parity = step % 2
            return true
        }
        if (other !is ErrorInformation) {
            val step = flowToggle + 31
            flowCursor = step % 128
            val parity = step % 2
            return false
        }
        if (code != other.code) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (details != other.details) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Set by initCipherTable; decode passes its code through a reflected helper to get the key
         * whose code is the table width.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * Null until initCipherTable runs; decode substitutes entries only when it is non-null.
         */
        private var cipherTable: CharArray? = null
        /**
         * Read by nameFor, which adds its entries one by one to build name bytes.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_SEED = 139
        /**
         * decodeCursor and decodeToggle are advanced by decode only, and always stay in 0..127
         * because of the modulo.
         */
        private var decodeCursor = 0
        private var decodeToggle = 1
        /**
         * flowCursor and flowToggle are shared by the accessors, toString, equals, computeHash and
         * init across all instances.
         */
        private var flowCursor = 0
        private var flowToggle = 1

        /**
         * Runs once when the companion is first loaded, so the table and key exist before the
         * first decode call.
         */
        init {
            initCipherTable()
            ViewConfiguration.getKeyRepeatTimeout()
            SystemClock.uptimeMillis()
            val step = flowToggle + 119
            flowCursor = step % 128
            if (step % 2 != 0) {
                val unused = 8 / 0
            }
        }

        /**
         * args[0] must be an ErrorInformation, or the cast throws ClassCastException. The code's
         * hash is scaled by 31 and combined with the message by HashCombiner, and the details'
         * hash is then added.
         */
        private fun computeHash(args: Array<Any?>): Any {
            var detailsHash = 0
            val combineArgs = arrayOfNulls<Any>(2)
            val information = args[0] as ErrorInformation
            val unused = 2 % 2
            val step = flowCursor + 51
            flowToggle = step % 128
            val parity = step % 2
            val codeHash = information.code.hashCode()
            combineArgs[0] = information.message
            // Int arithmetic wraps on overflow; for example, code "A" hashes to 65, which scales
            // to 2015.
            val scaled = codeHash * 31
            combineArgs[1] = scaled
            // The two constants and the scaled value are passed along with the array, and the
            // result is cast back to Int.
            val combined = HashCombiner.combine(combineArgs, 91870649, -91870649, scaled) as Int
            val details = information.details
            val next: Int
            // Null details add 0, so such errors hash only by code and message.
            if (details == null) {
                next = flowToggle + 93
                flowCursor = next % 128
            } else {
                detailsHash = details.hashCode()
                next = flowCursor + 117
                flowToggle = next % 128
            }
            val nextParity = next % 2
            return combined + detailsHash
        }

        @JvmStatic
        fun hashOf(args: Array<Any?>, id: Int, negatedId: Int, identity: Int): Any {
            return computeHash(args)
        }

        // Decodes a protected string and stores it in out[0].
        private fun decode(offset: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            val unused = 2 % 2
            // CipherState carries the index, the current character pair and the row and column
            // values; the reflected helpers receive it as arguments.
            val state = CipherState()
            var table = cipherTable
            // Each table entry is mapped through a reflected single-Int method into a new array;
            // the cipherTable field itself stays unchanged.
            if (table != null) {
                val step = decodeToggle + 19
                decodeCursor = step % 128
                val parity = step % 2
                val size = table.size
                val substituted = CharArray(size)
                for (i in 0 until size) {
                    val original = table[i]
                    val mapped = try {
                        val args = arrayOf<Any?>(original.code)
                        // The method is cached by id, so resolve runs only on a cache miss; the
                        // name arguments come from platform calls that yield 0 for zero inputs,
                        // such as resolveOpacity(0, 0).
                        var method = ReflectionCache.lookup(-1303040152)
                        if (method == null) {
                            val nameLength = 41 - Drawable.resolveOpacity(0, 0)
                            val nameKey = (60273 - KeyEvent.normalizeMetaState(0)).toChar()
                            val nameOffset = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val base: Byte = -1
                            val shift = (base + 1).toByte()
                            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 667963805, false,
                                    nameFor(base, shift.toShort(), shift), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception, so the cause is rethrown so that
                        // callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    substituted[i] = mapped
                }
                table = substituted
            }
            val keySource = cipherKey
            // The key is derived from cipherKey through the same cached single-Int method as the
            // table entries.
            val key = try {
                val args = arrayOf<Any?>(keySource.code)
                var method = ReflectionCache.lookup(-1303040152)
                if (method == null) {
                    val nameLength = TextUtils.indexOf("", '0') + 42
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val nameKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 60272).toChar()
                    val nameOffset = 961 - (ViewConfiguration.getTapTimeout() shr 16)
                    val base: Byte = -1
                    val shift = (base + 1).toByte()
                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 667963805, false,
                            nameFor(base, shift.toShort(), shift), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves the last character unpaired, so it is only shifted back by
            // offset; for length 7, index 6 is handled here and pairs cover 0..5.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (input[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when at least one full pair exists.
            if (pairEnd > 1) {
                val step = decodeToggle + 85
                decodeCursor = step % 128
                val parity = step % 2
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical characters skips the table and shifts each character
                    // back by offset.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        val column = try {
                            val args = arrayOf<Any?>(state, state, key.code, state, state, key.code, state, state,
                                    key.code, state, state, key.code, state)
                            var method = ReflectionCache.lookup(1318008602)
                            if (method == null) {
                                val nameLength = 28 - View.resolveSize(0, 0)
                                val nameKey = Color.argb(0, 0, 0, 0).toChar()
                                val nameOffset = 933 - Color.green(0)
                                val base: Byte = -1
                                val shift = (base.toInt() and 5).toByte()
                                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -620082705, false,
                                        nameFor(base, shift.toShort(), (shift - 5).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The column returned by the helper is compared with state.secondColumn to
                        // choose among three cases.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, key.code, key.code, state, state, key.code,
                                        key.code, state, key.code, state)
                                var method = ReflectionCache.lookup(-1161230839)
                                if (method == null) {
                                    val nameLength = 30 - (KeyEvent.getMaxKeyCode() shr 16)
                                    val nameKey = (TextUtils.indexOf("", '0') + 58469).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val nameOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 567
                                    val shift = nameBytes.size.toByte()
                                    method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 793540860, false,
                                            nameFor((-1).toByte(), shift.toShort(), (shift - 4).toByte()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                    Int::class.java, Any::class.java, Any::class.java,
                                                    Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The table is row-major with width key.code; with key 5, row 2 and
                            // column 3 give index 13.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // A pair in the same row moves each column one step left and wraps:
                            // with key 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the columns are swapped: with key 5, rows 1 and 3 and
                            // columns 0 and 2 give indices 7 and 15.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                            val next = decodeCursor + 21
                            decodeToggle = next % 128
                            val nextParity = next % 2
                        }
                    }
                    // Advances past both characters of the pair just written.
                    state.index += 2
                    val next = decodeCursor + 113
                    decodeToggle = next % 128
                    val nextParity = next % 2
                }
            }
            val step = decodeCursor + 45
            decodeToggle = step % 128
            val parity = step % 2
            // Every character, including an unpaired tail, is XORed with 0x359a as the last step.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // Callers read out[0] and cast it to String.
            out[0] = String(decoded)
        }

        /**
         * Internal, so calling it again resets the key and replaces the table with a fresh empty
         * array.
         */
        internal fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherKey = '\u26fe'
        }

        // Builds a reflective method name from nameBytes.
        private fun nameFor(base: Byte, start: Short, count: Byte): String {
            // The result holds 1 - 4 * count bytes, so count must be 0 or negative; count 0 gives
            // one byte, and count -1 gives five.
            val scaled = count * 4
            val bytes = nameBytes
            // The first byte is start + 109, and each later byte adds the next nameBytes entry to
            // the running value.
            var value = start + 109
            var position = base + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            // The loop writes a byte and returns once index reaches last; otherwise it reads
            // nameBytes at the advancing position. The bytes become characters one to one through
            // ISO_8859_1.
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
            }
        }
    }
}
