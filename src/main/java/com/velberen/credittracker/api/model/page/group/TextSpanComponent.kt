/*
 * Maps a text span component from JSON and, when the class loads, builds the two shared constants
 * STRONG and REGULAR. Each constant is made by decodeChars, which shifts every char and passes it
 * to a static method found by reflection through MethodLookup. The name for each lookup comes from
 * decodeString. The companion's fields are shared state: seed must be set by initSeed before any
 * decoding, and cursorA and cursorB are stepped modulo 128 along the way.
 */
package com.velberen.credittracker.api.model.page.group

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.model.page.Component
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.lang.reflect.Method

import runtime.CharCursor
import runtime.MethodLookup

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class TextSpanComponent : Component() {

    /**
     * Unlike the tile's flag this starts as null, so with NON_EMPTY it is left out of output until
     * it is set.
     */
    @field:JsonProperty(value = "englishOnly")
    var englishOnly: Boolean? = null

    @field:JsonProperty(value = "spanType")
    @SpanType
    @JvmField
    var spanType: String? = null

    @field:JsonProperty(value = "textContentKey")
    var textContentKey: String? = null

    @Retention(AnnotationRetention.RUNTIME)
    annotation class SpanType

    companion object {
        private var cursorA = 1
        private var stateA = 0
        private val encodedLength = 28
        private val encodedBytes = byteArrayOf()
        private var seed = 0
        private var cursorB = 0
        private var stateB = 1
        /**
         * Must run before decodeChars, because every reflective call in the decode loop passes
         * seed.
         */
        private fun initSeed() {
            seed = 1474948422
        }

        @JvmField
        val STRONG: String

        @JvmField
        val REGULAR: String

        // Decodes the encoded chars through reflectively loaded helpers and stores the result in out[0].
        private fun decodeChars(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, shift: Int, out: Array<Any?>
        ) {
            val vm = 2 % 2
            // The loop never changes cc.mark itself; it ends only when the method invoked with cc
            // as both arguments moves mark up to length.
            val cc = CharCursor()
            var ba = CharArray(length)
            cc.mark = 0
            cursorB = (cursorA + 17) % 128
            while (cc.mark < length) {
                cc.current = encoded[cc.mark]
                // Adds shift to the char code before decoding, for example a code of 10 with shift
                // 88 becomes 98.
                ba[cc.mark] = (shift + cc.current.code).toChar()
                val mark = cc.mark
                val decoded = try {
                    // Passes the shifted code and seed to a static method with two int parameters,
                    // whose Char result replaces the slot.
                    val args = arrayOf<Any?>(ba[mark].code, seed)
                    // Uses the method cached under this id if there is one; otherwise findMethod
                    // is called with values mixed from constants and sign tests of platform calls,
                    // for example a positive AudioTrack.getMinVolume() gives size 1149.
                    var method = MethodLookup.cachedMethod(492690937)
                    if (method == null) {
                        val start = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 68
                        val minVolume = AudioTrack.getMinVolume()
                        val size = 1150 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 41095).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.findMethod(start, size, key, -107704919, false,
                            decodeString(zero.toShort(), minusOne.toShort(), (-minusOne).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // to let callers see the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                ba[mark] = decoded
                try {
                    var method = MethodLookup.cachedMethod(491453738)
                    if (method == null) {
                        val start = TextUtils.getCapsMode("", 0, 0) + 33
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val size = 2065 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val key = (20751 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.findMethod(start, size, key, -108810886, false,
                            decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cc, cc)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by rotation, for example "abcde" with rotation 2: the first two chars
            // move to the end and the rest to the front, giving "cdeab". A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                cursorA = (cursorB + 39) % 128
                cc.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(ba, 0, copy, 0, length)
                System.arraycopy(copy, 0, ba, length - cc.offset, cc.offset)
                System.arraycopy(copy, cc.offset, ba, 0, length - cc.offset)
                cursorB = (cursorA + 107) % 128
            }
            // Copies the chars back to front into a new array, again relying on the reflected
            // method to advance cc.mark.
            if (reverse) {
                val reversed = CharArray(length)
                cc.mark = 0
                cursorA = (cursorB + 63) % 128
                while (cc.mark < length) {
                    reversed[cc.mark] = ba[length - cc.mark - 1]
                    try {
                        var method = MethodLookup.cachedMethod(491453738)
                        if (method == null) {
                            val start = (Process.myTid() shr 22) + 33
                            val size = 2064 - TextUtils.getCapsMode("", 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val key = (20752 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.findMethod(start, size, key, -108810886, false,
                                decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cc, cc)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                ba = reversed
            }
            // The result goes into the caller's one-slot array, because the function returns
            // nothing.
            out[0] = String(ba)
        }

        // Builds a short string from encodedBytes, one byte per char.
        private fun decodeString(sizeKey: Short, indexKey: Short, valueKey: Int): String {
            // The array has 1 - 4*sizeKey slots, and each later slot adds the next byte of
            // encodedBytes to the running value. With sizeKey 0, as both callers pass, the loop
            // returns on its first pass with the single char 114 - 2*valueKey and never reads
            // encodedBytes.
            val byteArray = encodedBytes
            var index = 114 - valueKey * 2
            var number = indexKey + 4
            val scaled = sizeKey * 4
            val ba = ByteArray(1 - scaled)
            var byte = 0 - scaled
            var pos = if (byteArray == null) {
                index += byte
                0
            } else {
                0
            }
            while (true) {
                ba[pos] = index.toByte()
                number++
                val next = pos + 1
                if (pos == byte) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(ba, Charsets.ISO_8859_1)
                }
                index += byteArray[number]
                pos = next
            }
        }

        /**
         * Runs initSeed before either decode so that seed holds its value for every reflective
         * call.
         */
        init {
            initSeed()
            val strong = arrayOfNulls<Any>(1)
            // STRONG is built reversed, and its rotation, length and shift each come from a
            // platform call folded into a constant.
            decodeChars(1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), 54 - AndroidCharacter.getMirror('0').code, true, 88 - (android.os.Process.getThreadPriority(0) + 20 shr 6), strong)
            // Interning gives the constant the same identity as any equal interned string, so
            // reference comparisons against it hold.
            STRONG = (strong[0] as String).intern()
            // Shifting right by 16 leaves 0 for any edge slop or tap timeout below 65536, which
            // gives rotation 2 and length 7.
            val rotation = (ViewConfiguration.getEdgeSlop() shr 16) + 2
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 7
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives shift 84, zero gives 83.
            val shift = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 83
            val regular = arrayOfNulls<Any>(1)
            decodeChars(rotation, charArrayOf(), length, false, shift, regular)
            REGULAR = (regular[0] as String).intern()
            stateA = (stateB + 73) % 128
        }
    }
}
