/*
 * Holds a name and token pair as a request payload and gives it value semantics through equals,
 * hashCode and toString. toString builds its text from two strings that decodeString rebuilds at
 * run time from the companion's cipher table and key. decodeString fetches helper methods through
 * MethodCache, keyed by a number, and invokes them by reflection; buildLookupName makes the lookup
 * name passed to MethodCache.loadMethod on a cache miss. Every instance method also advances the
 * shared companion counters counterA and counterB, which are unsynchronized.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.dpop.implementation.internal.header.DpopHeaderRequestPayload

import java.lang.reflect.Method

import support.CipherState
import support.MethodCache

/**
 * Immutable pair of name and token; both are private and read only through getName and getToken.
 */
class SessionTransferGenerateRequest (
    private val name: String,
    private val token: String
) :
    DpopHeaderRequestPayload() {

    fun getToken(): String {
        // Advances the shared counters: with counterA at 0, turn is 81 and counterB becomes 81,
        // and counterA then becomes (81 + 97) % 128 = 50.
        val turn = counterA + 81
        val next = turn % 128
        counterB = next
        if (turn % 2 == 0) {
            throw NullPointerException()
        }
        val result = this.token
        val after = next + 97
        counterA = after % 128
        return result
    }

    /**
     * Returns name unchanged; the counter arithmetic around it does not affect the result.
     */
    fun getName(): String {
        val turn = counterA + 113
        val next = turn % 128
        counterB = next
        val result = this.name
        val after = next + 1
        counterA = after % 128
        return result
    }

    override fun toString(): String {
        // The offset and length given to decodeString come from TextUtils calls on empty strings
        // plus fixed numbers, and prefixResult receives the decoded text in slot 0.
        val prefixOffset = (21 - TextUtils.getOffsetAfter("", 0)).toByte()
        val prefixLength = 41 - TextUtils.indexOf("", "", 0, 0)
        val prefixChars = charArrayOf()
        val prefixResult = arrayOfNulls<Any>(1)
        decodeString(prefixOffset, prefixLength, prefixChars, prefixResult)
        // The decoded prefix is interned so that repeated calls share one String instance.
        val prefix = (prefixResult[0] as String).intern()
        val builder = StringBuilder(prefix).append(this.name)
        val separatorOffset = (TextUtils.lastIndexOf("", '0') + 38).toByte()
        val separatorLength = TextUtils.lastIndexOf("", '0', 0, 0) + 10
        val separatorChars = charArrayOf()
        val separatorResult = arrayOfNulls<Any>(1)
        decodeString(separatorOffset, separatorLength, separatorChars, separatorResult)
        // Result is prefix, name, separator, token and a closing parenthesis, in that order.
        val text = builder.append((separatorResult[0] as String).intern()).append(this.token).append(')').toString()
        val turn = counterA + 89
        counterB = turn % 128
        if (turn % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the same two fields that equals compares, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        val turn = counterB + 17
        counterA = turn % 128
        val nameHash = this.name.hashCode()
        // With name hash 2 and token hash 5, the result is 5 + 2 * 31 = 67; Int overflow wraps
        // silently.
        val result = this.token.hashCode() + nameHash * 31
        val next = counterA + 39
        counterB = next % 128
        return result
    }

    /**
     * Identical references return true at once; other instances are equal only when both name and
     * token match.
     */
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            val turn = counterA + 45
            counterB = turn % 128
            if (turn % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // Non-null objects of any other type, and null, fall through to false.
        if (other is SessionTransferGenerateRequest) {
            if ((this.name != other.name)) {
                return false
            }
            if ((this.token == other.token)) {
                return true
            }
            // Reached only when names match but tokens differ; the counter update does not change
            // the false result.
            val turn = counterB + 123
            counterA = turn % 128
        }
        return false
    }

    /**
     * All state here is shared by every instance and by the decoding helpers.
     */
    companion object {
        private val lookupNameBytes: ByteArray = byteArrayOf()
        private val lookupNameSeed: Int = 174
        /**
         * Step counters touched only inside decodeString; they decide which way each pair is read.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        /**
         * Step counters advanced by the instance methods; getToken, toString and the identity
         * branch of equals throw when their sum is even.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Source grid for decoding; when it is not null, each entry is first mapped through the
         * reflected method before use.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected method to produce gridSize, the row width of the grid.
         */
        private var tableKey: Char = '\u26fe'

        // Decodes an obfuscated string by substituting character pairs through the cipher table.
        private fun decodeString(offset: Byte, length: Int, encoded: CharArray, result: Array<Any?>) {
            val state = CipherState()
            // A null table skips the per-entry mapping, and later table lookups then fail on the
            // non-null assertion.
            var table: CharArray? = cipherTable
            if (table != null) {
                val turn = decodeCounterB + 49
                decodeCounterA = turn % 128
                val tableSize = table.size
                val decodedTable = CharArray(tableSize)
                for (index in 0 until tableSize) {
                    val entry = table[index]
                    val decodedEntry: Char = try {
                        val arguments = arrayOf<Any?>(entry.code)
                        // MethodCache is keyed by a number; only on a miss are the loadMethod
                        // arguments assembled from view and text helpers plus a lookup name.
                        var method = MethodCache.getCached(-1303040152)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 41
                            val complexValue = TypedValue.complexToFloat(0)
                            val methodKey = ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 60273).toChar()
                            val methodOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 961
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MethodCache.loadMethod(nameLength, methodKey, methodOffset, 667963805, false,
                                buildLookupName(seed.toInt(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (error: Throwable) {
                        // Reflection wraps the helper's exception, so its cause is rethrown; the
                        // Throwable itself is rethrown only when there is no cause.
                        throw error.cause ?: error
                    }
                    decodedTable[index] = decodedEntry
                }
                table = decodedTable
            }
            val key = tableKey
            // Uses the same cached method key as the table mapping, applied to tableKey instead of
            // a table entry.
            val gridSize: Char = try {
                val arguments = arrayOf<Any?>(key.code)
                var method = MethodCache.getCached(-1303040152)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 41
                    val methodKey = (60273 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                    val methodOffset = 961 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    method = MethodCache.loadMethod(nameLength, methodKey, methodOffset, 667963805, false,
                        buildLookupName(seed.toInt(), seedCopy.toInt(), (seedCopy - 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *arguments) as Char
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val decoded = CharArray(length)
            val pairLimit: Int
            // An odd length leaves a final unpaired character, which is only shifted down by
            // offset; for length 5 the pairs cover indices 0 to 3 and index 4 is shifted alone.
            if (length % 2 != 0) {
                pairLimit = length - 1
                decoded[pairLimit] = (encoded[pairLimit].code - offset).toChar()
            } else {
                pairLimit = length
            }
            // Pairs are processed two characters at a time, so a length below 2 leaves only the
            // unpaired character, if any.
            if (pairLimit > 1) {
                state.index = 0
                while (state.index < pairLimit) {
                    val turn = decodeCounterB + 79
                    decodeCounterA = turn % 128
                    if (turn % 2 != 0) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index shl 1]
                    } else {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                    }
                    // Two identical characters bypass the grid and are both shifted down by
                    // offset.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The reflected helper receives the shared state object several times and
                        // gridSize; its Int result is compared with secondColumn to choose the
                        // branch.
                        val columnCheck: Int = try {
                            val arguments = arrayOf<Any?>(
                                state, state, gridSize.code, state, state, gridSize.code, state,
                                state, gridSize.code, state, state, gridSize.code, state
                            )
                            var method = MethodCache.getCached(1318008602)
                            if (method == null) {
                                val nameLength = 28 - ExpandableListView.getPackedPositionGroup(0L)
                                val methodKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                val methodOffset = (ViewConfiguration.getTapTimeout() shr 16) + 933
                                val seed: Byte = 0
                                method = MethodCache.loadMethod(nameLength, methodKey, methodOffset, -620082705, false,
                                    buildLookupName(seed.toInt(), (seed + 5).toByte().toInt(), (-1).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    ))
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        // In this branch the first index comes from a second reflected helper,
                        // while the second index is computed directly from row and column.
                        if (columnCheck == state.secondColumn) {
                            val innerTurn = decodeCounterB + 21
                            decodeCounterA = innerTurn % 128
                            val firstIndex: Int = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, gridSize.code, gridSize.code, state, state,
                                    gridSize.code, gridSize.code, state, gridSize.code, state
                                )
                                var method = MethodCache.getCached(-1161230839)
                                if (method == null) {
                                    val nameLength = 30 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val methodKey = (58468 - KeyEvent.getDeadChar(0, 0)).toChar()
                                    val methodOffset = 616 - AndroidCharacter.getMirror('0').code
                                    val sizeByte = lookupNameBytes.size.toByte()
                                    method = MethodCache.loadMethod(nameLength, methodKey, methodOffset, 793540860, false,
                                        buildLookupName(0, sizeByte.toInt(), (sizeByte - 5).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        ))
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            // Grid cells are laid out row by row, so the index is row * gridSize +
                            // column.
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row pairs move one column left with wraparound: with gridSize
                            // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val firstIndex = state.firstRow * gridSize.code + state.firstColumn
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // Otherwise the two characters swap columns and keep their rows,
                            // taking the opposite corners of their rectangle.
                            val firstIndex = state.firstRow * gridSize.code + state.secondColumn
                            val secondIndex = state.secondRow * gridSize.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // Advancing by 2 keeps the loop on pair boundaries and stops it at pairLimit.
                    state.index += 2
                }
            }
            // Every decoded character, including the unpaired last one, is XORed with the fixed
            // mask before the String is built.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // Output goes through the caller's array rather than a return value; callers read slot
            // 0 and cast it to String.
            result[0] = String(decoded)
        }

        // Builds the lookup name handed to the method cache from the lookup bytes.
        private fun buildLookupName(lengthFactor: Int, start: Int, position: Short): String {
            // Output length is lengthFactor * 4 + 1, so a factor of 0 yields one character from
            // start + 109 and reads no source bytes; with start 5 that character has code 114.
            var index = position + 4
            val size = lengthFactor * 4 + 1
            var value = start + 109
            val source: ByteArray? = lookupNameBytes
            val bytes = ByteArray(size)
            var written: Int
            // A null source adds the starting index to the first value, and the loop then fails on
            // the non-null assertion if more than one byte is needed.
            if (source == null) {
                value += index
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                // Each output byte is a running sum: the previous value plus the next source byte,
                // truncated to 8 bits.
                bytes[written] = value.toByte()
                index++
                if (next == size) {
                    // Bytes are widened unsigned, so each char falls in the 0 to 255 range.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source!![index]
                written = next
            }
        }
    }
}
