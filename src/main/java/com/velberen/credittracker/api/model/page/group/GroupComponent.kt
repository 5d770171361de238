/*
 * A page component for a group, which Jackson binds by JSON name, plus three group-type string
 * constants that are decoded once when the class loads. The companion init sets four key chars,
 * then calls decryptString once per constant. decryptString takes the encoded chars in pairs and
 * runs each pair through 16 rounds of two reflectively loaded methods fetched by MethodCache; a
 * third reflective call moves a BlockCursor on. The englishOnly accessors also step the companion
 * counters guardState and guardStateParcel, which every instance shares.
 */
package com.velberen.credittracker.api.model.page.group

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.Component
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.lang.reflect.Method
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import guard.BlockCursor
import guard.MethodCache

/**
 * Unknown JSON properties are skipped on read, and null or empty values are left out on write, so
 * payloads may carry more or fewer fields than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class GroupComponent : Component() {

    companion object {
        @JvmField
        val LINK_LIST: String
        @JvmField
        val FLAT_LIST: String
        @JvmField
        val BULLETED_LIST: String

        private val encodedBytes = byteArrayOf()
        private val encodedLength: Int = 26
        private var flowStateA: Int = 0
        private var flowStateB: Int = 1
        private var guardState: Int = 0
        private var guardStateParcel: Int = 1

        // Round keys of the string cipher
        private var firstRoundKey: Char = 0.toChar()
        private var secondRoundKey: Char = 0.toChar()
        private var firstXorKey: Char = 0.toChar()
        private var xorKeyBase: Char = 0.toChar()

        /**
         * initKeyChars must run before any decryptString call, because the cipher reads the four
         * key chars and would otherwise see the zero chars set above.
         */
        init {
            initKeyChars()
            // intern() returns the pooled instance, so the constant is identical to any equal
            // string literal.
            LINK_LIST = decryptString((ViewConfiguration.getEdgeSlop() shr 16) + 9, charArrayOf()).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of maxVolume is mapped to -1, 0 or 1, and 8 is added to get the length.
            FLAT_LIST = decryptString(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8, charArrayOf()).intern()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            BULLETED_LIST = decryptString(
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 13, charArrayOf()).intern()
            // The counter stays in 0..127 through the modulo; the parity on the next line is
            // computed and then discarded.
            val i = guardStateParcel + 65
            guardState = i % 128
            i % 2
        }

        // Decodes an encrypted string constant two chars at a time; the cipher rounds run through reflectively loaded methods.
        private fun decryptString(length: Int, encodedChars: CharArray): String {
            // The loop reads position and position + 1, so the input needs an even length; with an
            // odd length the second read goes past the end of the array.
            val i = 2 % 2
            val key = BlockCursor()
            val cArr = CharArray(encodedChars.size)
            key.position = 0
            val dh = CharArray(2)
            while (key.position < encodedChars.size) {
                dh[0] = encodedChars[key.position]
                dh[1] = encodedChars[key.position + 1]

                // shift falls by 40503 each round, so it goes 58224, 17721, -22782, and so on; it
                // is a plain Int and goes negative, which the xor mixing takes as it is.
                var shift = 58224
                for (round in 0 until 16) {
                    flowStateB = (flowStateA + 3) % 128
                    val high = dh[1]
                    val low = dh[0]
                    // The mix combines the low char plus the round shift with the low char shifted
                    // left by 4 plus a key char; that key char is the low 16 bits of firstXorKey
                    // xored with the long constant.
                    val firstMix = (low.code + shift) xor
                            ((low.code shl 4) + (firstXorKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val firstShifted = low.code ushr 5
                    val firstKey = firstRoundKey
                    val firstResult = try {
                        val args = arrayOf<Any?>(high.code, firstMix, firstShifted, firstKey.code)
                        // The method is looked up by id and loaded only on a miss; it takes four
                        // ints and its result is cast to Char.
                        val method = MethodCache.lookup(-20413153) ?: MethodCache.load(
                            35 - (android.os.Process.myPid() shr 22),
                            695 - TextUtils.getCapsMode("", 0, 0),
                            (ExpandableListView.getPackedPositionGroup(0L) + 10528).toChar(),
                            436327759, false,
                            decodeStringTable(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // A reflective invoke wraps whatever the target throws, so the cause is
                        // rethrown to surface the real exception.
                        throw e.cause ?: e
                    }
                    // dh[1] is replaced before the second half runs, so the second mix is built
                    // from this round's first result and not from the old high char.
                    dh[1] = firstResult

                    val secondLow = dh[0]
                    val secondMix = (firstResult.code + shift) xor
                            ((firstResult.code shl 4) + (xorKeyBase.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val secondShifted = firstResult.code ushr 5
                    val secondKey = secondRoundKey
                    val secondResult = try {
                        val args = arrayOf<Any?>(secondLow.code, secondMix, secondShifted, secondKey.code)
                        val method = MethodCache.lookup(-20413153) ?: MethodCache.load(
                            TextUtils.indexOf("", '0', 0) + 36,
                            695 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 10529).toChar(),
                            436327759, false,
                            decodeStringTable(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    dh[0] = secondResult
                    shift = shift - 40503
                }

                // After all 16 rounds, the pair is written back to the same two positions it was
                // read from.
                cArr[key.position] = dh[0]
                cArr[key.position + 1] = dh[1]

                // Moves the cursor on to the next pair
                try {
                    val args = arrayOf<Any?>(key, key)
                    val method = MethodCache.lookup(180711233) ?: MethodCache.load(
                        24 - android.os.Process.getGidForName(""),
                        TextUtils.indexOf("", "", 0) + 1809,
                        (android.os.Process.myTid() shr 22).toChar(),
                        -301187311, false,
                        decodeStringTable(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                flowStateB = ((flowStateA + 47) % 128)
            }
            // Only the first length chars are kept, so length may not exceed the input size.
            return String(cArr, 0, length)
        }

        /**
         * The four key chars read by decryptString; the init block calls this before any
         * decryption.
         */
        private fun initKeyChars() {
            xorKeyBase = '\ued96'
            secondRoundKey = '\u4324'
            firstXorKey = '\u05a9'
            firstRoundKey = '\u849d'
        }

        // Builds the name of a reflectively loaded method
        private fun decodeStringTable(hk: Int, key: Byte, table: Byte): String {
            // With hk 0, key 0 and table 0, as in both calls here, value is 98, last is 0 and the
            // buffer has one byte; the loop stores 98 and returns at i == 0, so encodedBytes is
            // never indexed. With key 1 the single byte is 99.
            var value = key + 98
            val doubled = hk * 2
            var index = 4 - table * 3
            val bytes = encodedBytes
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i: Int
            if (bytes == null) {
                value = last + value
                index++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                buffer[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                index++
                i = next
            }
        }
    }

    /**
     * groupType is a public field named in JSON as groupType and tagged with the GroupType marker.
     */
    @GroupType
    @JsonProperty("groupType")
    @JvmField
    var groupType: String? = null

    @JsonProperty("englishOnly")
    var englishOnly: Boolean? = null
        get() {
            val i = 2 % 2
            // The getter returns the backing field unchanged and only moves the shared counters,
            // ending with guardState = (guardStateParcel + 24) % 128.
            var state = guardStateParcel
            val next = state + 3
            guardState = next % 128
            val value = field
            if (next % 2 != 0) {
                val trap = 8 / 0
            }
            state += 21
            guardState = state % 128
            return value
        }
        set(value) {
            val i = 2 % 2
            // guardStateParcel is written twice, and the final value is (guardState + 1) % 128.
            val state = guardState
            guardStateParcel = (state + 55) % 128
            field = value
            guardStateParcel = (state + 1) % 128
        }

    /**
     * Runtime retention keeps the marker readable through reflection; it declares no members.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GroupType
}
