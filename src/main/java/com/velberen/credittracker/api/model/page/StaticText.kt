/*
 * Holds a page text component whose content and gravityTextConfig come from JSON, plus a
 * font-padding flag. The explicit equals and hashCode replace the data-class versions and use only
 * the two constructor properties, so texts that differ just in includeFontPadding are equal.
 * toString places those properties between three literal pieces that the companion's decode
 * rebuilds at run time, using a key set in the companion's init block and helper methods fetched
 * through MethodResolver.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.gravity.statictext.GravityTextConfig
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.lang.reflect.Method
import decoding.CharCipher
import decoding.MethodResolver
import org.parceler.Parcel

/**
 * The data model for a static text component on the page schema.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
data class StaticText constructor(
        /**
         * The text content.
         */
        @JsonProperty("content")
        val content: Content? = null,

        /**
         * The gravity text config, may be null.
         */
        @JsonProperty("gravityTextConfig")
        val gravityTextConfig: GravityTextConfig? = null
) : Component() {


    /**
     * Whether to include additional padding for ascent and descent. Enabled by default.
     */
    open var includeFontPadding: Boolean = true

    /**
     * Each piece goes through decode with an empty char array and a flag computed from platform
     * calls; the text is read back from the one-slot out array and interned.
     */
    override fun toString(): String {
        val content = this.content
        val gravityTextConfig = this.gravityTextConfig
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val leadOut = arrayOfNulls<Any>(1)
        decode(-packedPosition.compareTo(0L), charArrayOf(), leadOut)
        val builder = StringBuilder((leadOut[0] as String).intern()).append(content)
        val middleOut = arrayOfNulls<Any>(1)
        decode(Color.argb(0, 0, 0, 0) + 1, charArrayOf(), middleOut)
        val builder1 = builder.append((middleOut[0] as String).intern()).append(gravityTextConfig)
        val tailOut = arrayOfNulls<Any>(1)
        decode(1 - TextUtils.getOffsetBefore("", 0), charArrayOf(), tailOut)
        return builder1.append((tailOut[0] as String).intern()).toString()
    }

    /**
     * Combines the two property hashes the usual 31-based way, using 0 for null; a content hash of
     * 2 with a null config gives 31 * 2 + 0 = 62.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (gravityTextConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares content first and gravityTextConfig second, each with ==, so null matches only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StaticText) {
            return false
        }

        val text = other
        if (content != text.content) {
            return false
        }


        return gravityTextConfig == text.gravityTextConfig
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed: Int = 21
        /**
         * Set by the init block below, which must stay after this declaration, or the 0L
         * initializer would run later and overwrite the key.
         */
        private var cipherKey: Long = 0L

        init {
            initCipherKey()
        }

        private fun initCipherKey() {
            cipherKey = 6471456283904874773L
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        private fun decode(flag: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharCipher()
            val decoded = CharCipher.prepare(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), chars, flag)
            // The first four chars act as a repeating mask and are dropped at the end, so work
            // starts at index 4.
            state.position = 4
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each char is XORed with one of the four mask chars; at position 6 the mask is
                // decoded[2] and offset is 2.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val charValue: Char
                try {
                    // Uses the method MethodResolver already holds for this id, loading it by the
                    // generated name only when get returns null.
                    var charMethod = MethodResolver.get(-2017583314)
                    if (charMethod == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        charMethod = MethodResolver.load(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 25,
                                TextUtils.indexOf("", "") + 1834,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 38002).toChar(),
                                1668763518,
                                false,
                                methodName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    charValue = (charMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when present, so an exception thrown inside the invoked
                    // method surfaces instead of its reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    // Nothing else in the loop changes state.position, so the loop ends only if
                    // this reflected call, passed the same state twice, moves it forward.
                    var advanceMethod = MethodResolver.get(1673083216)
                    if (advanceMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // Maps the friction sign to 1, 0 or -1, so the first load argument is 31,
                        // 32 or 33.
                        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        val b = (nameSeed and 3).toByte()
                        val b1 = (-b).toByte()
                        advanceMethod = MethodResolver.load(
                                32 - frictionSign,
                                (android.os.Process.myTid() shr 22) + 436,
                                (TextUtils.indexOf("", "", 0, 0) + 31774).toChar(),
                                -2022676224,
                                false,
                                methodName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Requires decoded to hold at least four chars; a shorter array gives a negative
            // length and the String constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a method name from the name byte table.
         */
        private fun methodName(base: Int, start: Int, halfLength: Int): String {
            // Builds 2 * halfLength + 1 bytes: the first is 120 - 2 * base, and each later one
            // adds the next nameBytes entry, read from index start + 5 on, to a running total.
            var value = 120 - base * 2
            val source = nameBytes
            val last = halfLength * 2
            var index = start + 4
            val result = ByteArray(last + 1)
            val position0 = 0
            if (source == null) {
                value = last + index
            }
            var position = position0
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // The total stays an Int; toByte on the next write keeps only its low eight bits.
                value += source[index]
                position = next
            }
        }
    }
}
