/*
 * Holds one credit score record that is read from and written to JSON by Jackson and passed
 * between Android components through Parceler. equals and hashCode compare and hash the four
 * nullable fields in declaration order. toString joins those fields with text fragments, each
 * produced by the companion's decryptString into a one-slot array and read back from it.
 * decryptString transforms a shared char table using a key value, and decodeString builds a name
 * argument for one of its method lookups. The companion's init sets the table, key and mode flags
 * before any decoding runs.
 */
package com.velberen.credittracker.api.model.fico

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory
import com.velberen.credittracker.api.model.scorechange.ScoreChange
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import decoder.DecodeCursor
import decoder.MethodCache
import java.lang.reflect.Method
import org.parceler.Parcel

/**
 * Null fields are left out when serialized and unknown JSON keys are skipped on reading, so
 * partial or extended payloads still bind; the JSON key isScoreZero maps onto scoreZero.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcel
data class FicoScore(

    @JsonProperty("isScoreZero") val scoreZero: Boolean? = null,

    @JsonProperty("creditScore") val creditScore: Int? = null,

    @JsonProperty("ficoScoreChange") val ficoScoreChange: ScoreChange? = null,

    @JsonProperty("ficoScoreHistory") val ficoScoreHistory: List<ScoreHistory>? = null
) {
    /**
     * Two instances are equal only when all four fields match, with two nulls in the same field
     * counting as a match; the history lists are compared element by element through List
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FicoScore) return false

        return this.scoreZero == other.scoreZero
                && this.creditScore == other.creditScore
                && this.ficoScoreChange == other.ficoScoreChange
                && this.ficoScoreHistory == other.ficoScoreHistory
    }

    /**
     * Folds the fields with the usual multiply-by-31 pattern, counting null as 0; for example,
     * with only creditScore set to 700, the result goes 0, 700, 21700, 672700.
     */
    override fun hashCode(): Int {
        var result = scoreZero?.hashCode() ?: 0
        result = 31 * result + (creditScore ?: 0)
        result = 31 * result + (ficoScoreChange?.hashCode() ?: 0)
        result = 31 * result + (ficoScoreHistory?.hashCode() ?: 0)
        return result
    }

    /**
     * Each fragment is decoded into its own fresh single-element array and cast to String, so a
     * decode that leaves the slot null fails here with a cast exception. The first argument of
     * each call is worked out from platform calls at run time.
     */
    override fun toString(): String {
        val head = arrayOfNulls<Any>(1)
        decryptString(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 126, byteArrayOf(), null, null, head)
        val builder = StringBuilder((head[0] as String).intern()).append(scoreZero)
        val afterScoreZero = arrayOfNulls<Any>(1)
        decryptString(127 - (ViewConfiguration.getTouchSlop() shr 8), byteArrayOf(), null, null, afterScoreZero)
        builder.append((afterScoreZero[0] as String).intern()).append(creditScore)
        val afterCreditScore = arrayOfNulls<Any>(1)
        decryptString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, byteArrayOf(), null, null, afterCreditScore)
        builder.append((afterCreditScore[0] as String).intern()).append(ficoScoreChange)
        val afterScoreChange = arrayOfNulls<Any>(1)
        decryptString(126 - ExpandableListView.getPackedPositionChild(0L), byteArrayOf(), null, null, afterScoreChange)
        builder.append((afterScoreChange[0] as String).intern()).append(ficoScoreHistory)
        val tail = arrayOfNulls<Any>(1)
        decryptString(126 - TextUtils.lastIndexOf("", '0', 0), byteArrayOf(-104), null, null, tail)
        return builder.append((tail[0] as String).intern()).toString()
    }

    /**
     * All decoding state lives here and is shared by every instance, so every toString call reads
     * the same table, key and flags.
     */
    companion object {
        private val byteTable = byteArrayOf()
        private var charTable: CharArray? = null
        private var reverseMode: Boolean = false
        private var useCharKey: Boolean = false
        private var key: Int = 0
        private var guardCounter: Int = 0
        private var guardRemainder: Int = 1
        private val blockSize: Int = 32

        /**
         * Fills the decoder state first, since decryptString reads charTable, key and the two mode
         * flags. With guardCounter at 0, next is 119, which is odd, so the throw is not taken.
         */
        init {
            initDecoderState()
            val next = guardCounter + 119
            guardRemainder = next % 128
            if (next % 2 == 0) {
                throw java.lang.NullPointerException()
            }
        }

        private fun initDecoderState() {
            charTable = charArrayOf()
            key = 2080594403
            useCharKey = true
            reverseMode = true
        }

        // Rebuilds an obfuscated string from the char table, picking entries in reverse order
        // of the given indices and shifting them by the given offset and the decoded key.
        private fun decryptString(i: Int, bs: ByteArray?, iss: IntArray?, cs: CharArray?, os: Array<Any?>) {
            // The cursor carries the loop length and index, so the helper call inside each loop
            // can see them.
            val cursor = DecodeCursor()
            var table: CharArray? = charTable
            // Each char in the table is passed through a method looked up by id and then invoked
            // reflectively; a missing cached entry is resolved from the given arguments. With an
            // empty table this loop does nothing.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    mapped[position] = try {
                        val method = MethodCache.find(1692488487) ?: MethodCache.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 17,
                            (Color.argb(0, 0, 0, 0) + 64253).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1973,
                            -245092910, false, decodeString(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's failure, so the cause is rethrown to
                        // surface the original exception.
                        throw e.cause ?: e
                    }
                }
                // The mapped copy replaces the local reference only; the shared charTable field is
                // never changed.
                table = mapped
            }

            // Computes one shift from the shared key through another reflective call; the same
            // shift is subtracted from every output char.
            val shift = try {
                val method = MethodCache.find(822141630) ?: MethodCache.resolve(
                    Color.red(0) + 34,
                    (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                    1838 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    -1534747573, false, decodeString(0, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With reverseMode set, the byte array supplies the table indices, read from its last
            // element back to its first and offset by i. The loop never advances cursor.index
            // itself; it moves only through the call that is given the cursor.
            if (reverseMode) {
                cursor.length = bs!!.size
                val cs2 = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    cs2[cursor.index] = table!![bs[cursor.length - 1 - cursor.index] + i] - shift
                    try {
                        val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                            TextUtils.indexOf("", "", 0) + 42,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            156 - (KeyEvent.getMaxKeyCode() shr 16),
                            -1809940672, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes out through os[0] because the method returns nothing.
                os[0] = String(cs2)
                return
            }

            // This branch is used only when reverseMode is off; it takes the indices from char
            // codes minus i instead of bytes plus i.
            if (useCharKey) {
                cursor.length = cs!!.size
                val cs2 = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    cs2[cursor.index] = table!![cs[cursor.length - 1 - cursor.index].code - i] - shift
                    try {
                        val method = MethodCache.find(26935733) ?: MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0') + 43,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            157 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            -1809940672, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                os[0] = String(cs2)
                return
            }

            // With both flags off, the int array provides the indices, and this loop advances the
            // cursor directly.
            cursor.length = iss!!.size
            val cs2 = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                cs2[cursor.index] = table!![iss[cursor.length - 1 - cursor.index] - i] - shift
                cursor.index++
            }
            os[0] = String(cs2)
        }

        // Builds a short string by running differences from the byte table, one char per byte.
        private fun decodeString(seed: Short, count: Int, base: Int): String {
            // Both offset and value derive from the arguments, so the same arguments always give
            // the same string.
            var offset = 4 - seed * 3
            var value = 116 - base * 4
            val bArr = ByteArray(count * 4 + 1)
            run fill@{
                var step: Int
                var written: Int
                if (byteTable == null) {
                    step = bArr.size
                    written = 0
                } else {
                    bArr[0] = value.toByte()
                    written = 1
                    // When count is 0, the buffer holds only the first value and the table is
                    // never read.
                    if (written == bArr.size) return@fill
                    step = byteTable[offset].toInt()
                }
                // Each later byte is the previous value minus the next table entry, so the output
                // is a running difference.
                while (true) {
                    offset++
                    value -= step
                    bArr[written++] = value.toByte()
                    if (written == bArr.size) break
                    step = byteTable[offset].toInt()
                }
            }
            val cArr = CharArray(bArr.size)
            for (index in cArr.indices) {
                // Masking with 255 turns negative bytes into codes 128 to 255 instead of
                // sign-extended values; for example, -1 becomes 255.
                cArr[index] = (bArr[index].toInt() and 255).toChar()
            }
            return String(cArr)
        }
    }
}
