/*
 * Defines a link model that Jackson, kotlinx serialization and Parceler can read and write, plus
 * three string constants built when the companion is initialized. The companion's init block fills
 * the cipher state first, then each constant calls decodeConstant, which calls decode with an
 * empty byte index array. decode passes each table entry through a method looked up via
 * ReflectionCache, derives a shift the same way, and builds the string by reading the chosen index
 * array from its end. In the byte and char branches, a shared DecodeState is handed to a second
 * looked-up method on each loop pass.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import obfuscation.DecodeState
import obfuscation.ReflectionCache
import org.parceler.Parcel
import java.lang.reflect.Method

/**
 * NON_EMPTY leaves null or empty fields out of serialized JSON, and ignoreUnknown lets input with
 * extra keys deserialize instead of failing.
 */
@Parcel
@Serializable
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
open class LinkDetails {
    @JsonProperty("link")
    open var link: String? = null
    @JsonProperty("externalLink")
    open var externalLink: Boolean? = null
    @JsonProperty("endpoint")
    var endpoint: String? = null
    @JsonProperty("experienceName")
    var experienceName: String? = null
    @LinkBehavior
    @JsonProperty("linkBehavior")
    var linkBehavior: String? = null
    /**
     * With no name given, Jackson takes the JSON key from the property itself, webviewTitle.
     */
    @JsonProperty
    var webviewTitle: String? = null
    @JsonProperty("closeExistingExperience")
    var closeExistingExperience: Boolean? = null
    @JsonProperty("experiencesToClear")
    var experiencesToClear: List<String>? = null

    /**
     * Runtime retention keeps this marker readable through reflection; it has no members and here
     * tags only linkBehavior.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LinkBehavior

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private var cipherTable: CharArray? = null
        private var cipherShift = 0
        private var useCharIndices = false
        private var useByteIndices = false

        /**
         * Companion initializers run in textual order, so this block must stay above the
         * constants. If it ran later, both flags would still be false, decode would take the int
         * branch, and the null intIndices would throw.
         */
        init {
            initCipher()
        }

        @JvmField
        val EXTERNAL: String = decodeConstant((Process.myPid() shr 22) + 127)
        @JvmField
        val INTERNAL: String = decodeConstant(KeyEvent.getDeadChar(0, 0) + 127)
        @JvmField
        val WEBVIEW: String = decodeConstant(127 - (ViewConfiguration.getEdgeSlop() shr 16))

        /**
         * Both flags are set, but decode checks useByteIndices first, so the char branch runs only
         * if that flag is false.
         */
        private fun initCipher() {
            cipherTable = charArrayOf()
            cipherShift = 1089839267
            useCharIndices = true
            useByteIndices = true
        }

        /**
         * The one-slot array receives decode's result. Interning makes equal constants share a
         * single String instance.
         */
        private fun decodeConstant(offset: Int): String {
            val result = arrayOfNulls<Any>(1)
            decode(offset, null, byteArrayOf(), null, result)
            return (result[0] as String).intern()
        }

        // Reflection failures surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Rebuilds a string from the cipher table, picking entries through the given index array.
        private fun decode(
            offset: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        ) {
            // The byte and char loops never increment state.index themselves. They end only
            // because the reflectively invoked method, which gets this state as both arguments,
            // advances it.
            val state = DecodeState()
            var table = cipherTable
            if (table != null) {
                // Each table char's code is mapped through a looked-up method taking an int. The
                // mapped chars fill a fresh array, leaving cipherTable unchanged for later
                // decodes.
                val decoded = CharArray(table.size)
                for (k in table.indices) {
                    val code = table[k].code
                    decoded[k] = unwrapping {
                        var method = ReflectionCache.cached(-266190856)
                        // A null from the cache means the method has not been looked up yet, so it
                        // is resolved from the listed values.
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = ReflectionCache.resolve(
                                26 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (Process.getThreadPriority(0) + 20 shr 6) + 2200,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 55234).toChar(),
                                350973864, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, code) as Char
                    }
                }
                // Later lookups read the mapped copy, not the raw table.
                table = decoded
            }
            // The shift comes from passing cipherShift through another looked-up method, not from
            // cipherShift directly.
            val shift = unwrapping {
                val method = ReflectionCache.cached(1596886212) ?: ReflectionCache.resolve(
                    40 - TextUtils.getOffsetAfter("", 0),
                    TextUtils.indexOf("", '0') + 119,
                    (31112 - View.resolveSize(0, 0)).toChar(),
                    -1142432620, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, cipherShift) as Int
            }
            // Output position i reads byteIndices[length-1-i], so indices are consumed in reverse.
            // For example, with three indices, position 0 reads byteIndices[2]; an index of 5 with
            // offset 2 picks table[7], and that entry's code minus shift becomes the char,
            // wrapping modulo 65536.
            if (useByteIndices) {
                state.length = byteIndices!!.size
                val chars = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    chars[state.index] =
                        (table!![byteIndices[state.length - 1 - state.index] + offset].code - shift).toChar()
                    unwrapping {
                        var method = ReflectionCache.cached(-48914213)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
                                (Process.getThreadPriority(0) + 20 shr 6) + 1983,
                                (ExpandableListView.getPackedPositionChild(0L) + 8568).toChar(),
                                433909899, false, methodName(0, -1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                out[0] = String(chars)
                // Returning here keeps the later branches from overwriting out[0].
                return
            }
            // The char branch is the byte branch's mirror: it subtracts offset from each index's
            // code instead of adding it.
            if (useCharIndices) {
                state.length = charIndices!!.size
                val chars = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    chars[state.index] =
                        (table!![charIndices[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    unwrapping {
                        var method = ReflectionCache.cached(-48914213)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = ReflectionCache.resolve(
                                33 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1983,
                                (8567 - Color.blue(0)).toChar(),
                                433909899, false, methodName(0, -1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                out[0] = String(chars)
                return
            }
            // This branch needs no reflective call and advances the index itself.
            state.length = intIndices!!.size
            val chars = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                chars[state.index] = (table!![intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(chars)
        }

        /**
         * Builds count*4+1 bytes. The first byte is seed*4+104, and each later byte adds
         * NAME_BYTES at a position that starts at start+5. With the arguments (0, -1, 0) used
         * here, last is 0, so the loop stores one byte and returns before reading NAME_BYTES. Any
         * read from that empty array would throw.
         */
        private fun methodName(seed: Int, start: Int, count: Int): String {
            var position = start + 4
            val last = count * 4
            var value = seed * 4 + 104
            val source = NAME_BYTES
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                position++
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                value += source[position]
            }
        }
    }
}
