/*
 * Defines a serializable value holding one required string, text, with a hand-written
 * kotlinx.serialization serializer and equality based on text alone. Deserialization reads element
 * 0 into text and passes a seen bitmask to the constructor, which rejects input that lacks the
 * field. Serialization writes the same element back through writeFields. The descriptor's serial
 * name, its element name and the prefix that toString puts before text are computed by decoding
 * routines. Those routines combine stored key chars, tables and reflectively looked-up methods,
 * and read companion and Serializer state that is set once in their init blocks.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.featureregistry.optimizely.internal

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.IndexCursor
import cipher.PairCursor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The with argument sends all encoding and decoding of this class through the nested Serializer
 * object instead of a plugin-generated one.
 */
@Serializable(with = EntityAttributes.Serializer::class)
class EntityAttributes(seen: Int, text: String?) {

    @JvmField
    val text: String

    /**
     * seen is a bitmask of decoded elements, where bit 0 stands for text. For example, seen = 0
     * fails the check and throwMissingFieldException reports the field using
     * Serializer.descriptor, while seen = 1 passes.
     */
    init {
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, Serializer.descriptor)
        }
        // The non-null assertion relies on callers setting bit 0 only when text was actually read;
        // a null text with seen = 1 throws a NullPointerException here.
        this.text = text!!
    }

    companion object {
        /**
         * The four key chars start at zero and get their real values from initKeys in the
         * companion init, before decodeString reads them.
         */
        private var keyFirst: Char = 0.toChar()
        private var keySecond: Char = 0.toChar()
        private var keyThird: Char = 0.toChar()
        private var keyFourth: Char = 0.toChar()
        /**
         * Source bytes for decodeText, which reads them from index 4 - keyCharOffset * 4 onward,
         * one per output byte after the first.
         */
        private val cipherBytes = byteArrayOf()
        private val cipherLength: Int = 178

        /**
         * Runs after the property initializers above, so initKeys replaces the zero defaults
         * rather than being overwritten by them.
         */
        init {
            initKeys()
        }

        @JvmStatic
        fun writeFields(self: EntityAttributes, encoder: CompositeEncoder, desc: SerialDescriptor) {
            encoder.encodeStringElement(desc, 0, self.text)
        }

        /**
         * keyFirst and keyFourth feed the mixing sums in decodeString, and keySecond and keyThird
         * are passed to its round function as round keys.
         */
        private fun initKeys() {
            keyFirst = '\u901b'
            keySecond = '\ud91c'
            keyFourth = '\ufd44'
            keyThird = '\u5ded'
        }

        // Decrypts the chars pairwise in 16 rounds; the round function and the
        // cursor step are looked up reflectively.
        private fun decodeString(len: Int, chars: CharArray, out: Array<Any?>) {
            // The cursor holds the start of the current pair. Nothing in the loop increments it
            // directly: the reflective call after each pair moves position forward, so the loop
            // ends only if that call advances it.
            val cursor = PairCursor()
            val dst = CharArray(chars.size)
            cursor.position = 0
            // src[0] is the low half and src[1] the high half of the pair being transformed.
            val src = CharArray(2)

            // chars[position + 1] is read on every pass, so chars needs an even length for the
            // last pair to stay in bounds.
            while (cursor.position < chars.size) {
                src[0] = chars[cursor.position]
                src[1] = chars[cursor.position + 1]
                // Round value mixed into both halves. It drops by 40503 per round, for example
                // 58224, then 17721, then -22782, wrapping as an Int.
                var idx = 58224
                for (i in 0 until 16) {
                    val high = src[1]
                    val low = src[0]
                    // Kotlin precedence makes this (low + idx) xor ((low shl 4) + k), where k is
                    // keyFourth xor a constant truncated to a char; low ushr 5 and keyThird go to
                    // the round function as separate arguments.
                    val mixedLow = low.code + idx xor (low.code shl 4) +
                        (keyFourth.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code
                    val shiftedLow = low.code ushr 5
                    val roundKeyLow = keyThird
                    val newHigh: Char
                    try {
                        val args = arrayOf<Any?>(high.code, mixedLow, shiftedLow, roundKeyLow.code)
                        // Looks up the round function by a numeric id and, if that gives null, by
                        // a second call with a longer argument list. The result is cast to Method
                        // and invoked statically with four Int arguments, returning a Char.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            // The length of the vector (0, 0) is 0, so the sign expression adds 0
                            // and the second argument is 695.
                            val length = PointF.length(0.0f, 0.0f)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 695,
                                (KeyEvent.keyCodeFromString("") + 10528).toChar(),
                                436327759,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The returned Char replaces the high half, and the low half is then
                        // updated from this new value, as in a Feistel round.
                        newHigh = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error. Failures with no cause, such as a bad cast, are rethrown as they
                        // are.
                        throw e.cause ?: e
                    }
                    src[1] = newHigh
                    val oldLow = src[0]
                    // Second half-round: the same mixing, now over the new high half with
                    // keyFirst, and keySecond as round key, producing the new low half from the
                    // old one.
                    val mixedHigh = newHigh.code + idx xor (newHigh.code shl 4) +
                        (keyFirst.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code
                    val shiftedHigh = newHigh.code ushr 5
                    val roundKeyHigh = keySecond
                    val newLow: Char
                    try {
                        val args = arrayOf<Any?>(oldLow.code, mixedHigh, shiftedHigh, roundKeyHigh.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - TextUtils.indexOf("", ""),
                                695 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (10528 - Color.green(0)).toChar(),
                                436327759,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLow = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    src[0] = newLow
                    // The decrement comes after both halves, so both mixes in one round use the
                    // same idx.
                    idx -= 40503
                }
                // After 16 rounds the transformed pair goes back to the same position in dst.
                dst[cursor.position] = src[0]
                dst[cursor.position + 1] = src[1]
                try {
                    // The cursor is passed as both arguments; this call is the step that moves
                    // cursor.position to the next pair.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1809,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            -301187311,
                            false,
                            decodeText(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first len chars are kept, so len must not exceed chars.size.
            out[0] = String(dst, 0, len)
        }

        /**
         * Builds a string from a running sum: the first byte is 98 + textLen, and each later byte
         * adds the next cipherBytes value. The length is keyChar * 2 + 1, so the calls here with
         * keyChar 0 give one char and return before reading cipherBytes.
         */
        private fun decodeText(keyChar: Int, keyCharOffset: Short, textLen: Short): String {
            var packedChar = 98 + textLen
            val len = keyChar * 2 + 1
            val encoded = cipherBytes
            var i = 4 - keyCharOffset * 4
            val buffer: ByteArray = ByteArray(len).also { bytes ->
                var j = 0
                while (true) {
                    val offset = j + 1
                    bytes[j] = packedChar.toByte()
                    // The check comes after the store, so exactly len bytes are written and len -
                    // 1 source bytes are read.
                    if (offset == len) {
                        return@also
                    }
                    val b = encoded[i]
                    i++
                    packedChar += b
                    j = offset
                }
            }
            // Masking with 0xff maps each byte to a char from 0 to 255 instead of sign-extending
            // negative bytes.
            return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Decodes a prefix with decodeString, then returns prefix + text + ')'.
     */
    override fun toString(): String {
        val length = 29 - (KeyEvent.getMaxKeyCode() shr 16)
        val decoded = arrayOfNulls<Any?>(1)
        val keyChars = charArrayOf()
        decodeString(length, keyChars, decoded)
        // Interning makes equal decoded prefixes share one String instance across calls.
        val prefix = (decoded[0] as String).intern()

        return StringBuilder(prefix).append(text).append(')').toString()
    }

    /**
     * hashCode and equals both depend only on text, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int = text.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null.
        if (other !is EntityAttributes) return false
        return text == other.text
    }

    object Serializer : GeneratedSerializer<EntityAttributes> {
        /**
         * Decoding state for decodeChars: a char table, a key that yields a shift, and two flags
         * that choose the input source. initTables sets all four before the descriptor is built.
         */
        private var charTable: CharArray? = null
        private var tableKey: Int = 0
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false
        private val markerBytes = byteArrayOf()
        override val descriptor: SerialDescriptor

        /**
         * initTables must run first, because decodeChars reads charTable, tableKey and the flags
         * and would otherwise see null and false.
         */
        init {
            initTables()
            val serialName = arrayOfNulls<Any?>(1)
            decodeChars(View.resolveSize(0, 0) + 127, null, byteArrayOf(), null, serialName)
            // The third argument, 1, is the element count and matches the single addElement call
            // below.
            val serialDescriptor = PluginGeneratedSerialDescriptor((serialName[0] as String).intern(), this, 1)
            val elementName = arrayOfNulls<Any?>(1)
            decodeChars(TextUtils.indexOf("", '0', 0) + 128, null, byteArrayOf(), null, elementName)
            // false marks the element as required, which matches the constructor's seen check.
            serialDescriptor.addElement((elementName[0] as String).intern(), false)
            descriptor = serialDescriptor
        }

        private fun initTables() {
            charTable = charArrayOf()
            tableKey = 1089839118
            useCharInput = true
            useByteInput = true
        }

        /**
         * One child serializer per descriptor element, in index order; index 0 is the String text.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

        override fun deserialize(decoder: Decoder): EntityAttributes {
            val desc = descriptor
            val composite = decoder.beginStructure(desc)
            var seen: Int
            var text: String?
            if (composite.decodeSequentially()) {
                text = composite.decodeStringElement(desc, 0)
                seen = 1
            } else {
                text = null
                seen = 0
                var reading = true
                // In indexed mode, indices are read until DECODE_DONE. A repeated index 0
                // overwrites text, so the last value wins, and any other index throws
                // UnknownFieldException.
                while (reading) {
                    val index = composite.decodeElementIndex(desc)
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            throw UnknownFieldException(index)
                        }
                        text = composite.decodeStringElement(desc, 0)
                        seen = 1
                        continue
                    }
                    reading = false
                }
            }
            // The structure is closed only after all elements are read; the constructor then
            // validates seen.
            composite.endStructure(desc)
            return EntityAttributes(seen, text)
        }

        override fun serialize(encoder: Encoder, value: EntityAttributes) {
            val desc = descriptor
            val composite = encoder.beginStructure(desc)
            // Delegates to the companion's writeFields, so the element layout is defined in one
            // place.
            writeFields(value, composite, desc)
            composite.endStructure(desc)
        }

        // Decodes a serial name from the char table; the table and shift are
        // resolved reflectively and the input is read back to front.
        private fun decodeChars(keyCharOffset: Int, keyIndices: IntArray?, encoded: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // In the byte and char paths below, only the reflective step call advances
            // cursor.index; the index-array path increments it directly.
            val cursor = IndexCursor()
            var decoded: CharArray? = charTable
            // When charTable is set, each char goes through a reflectively found Int-to-Char
            // function to build the lookup table. Otherwise decoded stays null and the later !!
            // throws.
            if (decoded != null) {
                val length = decoded.size
                val table = CharArray(length)
                var i = 0
                while (i < length) {
                    val c = decoded[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                27 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2199,
                                (55234 - Color.red(0)).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    table[i] = charValue
                    i++
                }
                decoded = table
            }
            val tableShift: Int
            try {
                // The shift comes from invoking a reflectively found Int-to-Int function on
                // tableKey, and it is subtracted from every table char picked below.
                val args = arrayOf<Any?>(tableKey)
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                tableShift = ((method ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    39 - TextUtils.indexOf("", '0'),
                    118 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31112).toChar(),
                    -1142432620,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The flags choose the input in a fixed priority: bytes if useByteInput, else chars if
            // useCharInput, else keyIndices. Only the chosen array must be non-null.
            if (useByteInput) {
                cursor.length = encoded!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read back to front, with keyCharOffset added, to index the table.
                    // For example, with three bytes, result[0] comes from encoded[2] and result[2]
                    // from encoded[0].
                    result[cursor.index] =
                        (decoded!![encoded[cursor.length - 1 - cursor.index] + keyCharOffset].code - tableShift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.lastIndexOf("", '0') + 35,
                                TextUtils.getCapsMode("", 0, 0) + 1983,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 8566).toChar(),
                                433909899,
                                false,
                                decodeSerialText(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The char path subtracts keyCharOffset instead of adding it, so the same
                    // offset selects different table positions than in the byte path.
                    result[cursor.index] =
                        (decoded!![chars[cursor.length - 1 - cursor.index].code - keyCharOffset].code - tableShift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val firstArg = (ViewConfiguration.getLongPressTimeout() shr 16) + 34
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                firstArg,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1982,
                                (View.resolveSizeAndState(0, 0, 0) + 8567).toChar(),
                                433909899,
                                false,
                                decodeSerialText(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The index-array path uses the same back-to-front mapping, subtracting keyCharOffset.
            cursor.length = keyIndices!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (decoded!![keyIndices[cursor.length - 1 - cursor.index] - keyCharOffset].code - tableShift).toChar()
                cursor.index = cursor.index + 1
            }
            out[0] = String(result)
        }

        /**
         * Builds a string from running differences: the first byte is 104 - start * 4, and each
         * later byte subtracts the next markerBytes value. The length is 1 - count * 4, so count 0
         * gives one byte and returns on the first pass without reading markerBytes.
         */
        private fun decodeSerialText(start: Short, count: Short, offset: Byte): String {
            var value = 104 - start * 4
            val bytes = markerBytes
            var position = 3 - offset * 4
            val doubled = count * 4
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                // position is incremented before the read, so the first byte read is markerBytes[4
                // - offset * 4].
                position++
                value += -bytes[position]
            }
        }
    }
}
