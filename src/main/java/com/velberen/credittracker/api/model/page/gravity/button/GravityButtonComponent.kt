/*
 * A page component that Jackson reads from JSON and Parceler makes parcelable, which turns its
 * GravityButtonConfig into Android resource values for drawing a button. getStyleLayoutId picks a
 * layout from rank and style, getAttrId picks a theme attribute from rank and variant, and
 * getIconGravity maps the icon layout to a MaterialButton gravity constant. getIcon compares the
 * configured icon name with a string that the companion's decode rebuilds from character pairs.
 * decode looks up its helper methods reflectively through MethodCache, using names built by
 * decodeName. Each getter returns null when config is null or a value falls outside the cases it
 * handles.
 */
package com.velberen.credittracker.api.model.page.gravity.button

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.Content
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import org.parceler.Parcel
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.material.button.MaterialButton
import java.lang.reflect.Method

/**
 * JSON keys differ from property names here: "style" fills content and "accessibility" fills
 * style. NON_EMPTY leaves null or empty fields out when writing, and ignoreUnknown lets extra keys
 * in the input pass without error.
 */
@Parcel
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GravityButtonComponent constructor(
    @JsonProperty("style") val content: Content? = null,
    @JsonProperty("englishOnly") val englishOnly: Boolean = false,
    @JsonProperty("ctaOnClickAnalyticsTag") val ctaOnClickAnalyticsTag: String? = null,
    @JsonProperty("clickCountKey") val clickCountKey: String? = null,
    @JsonProperty("gravityButtonConfig") val config: GravityButtonConfig? = null,
    @JsonProperty("accessibility") val style: GravityButtonAccessibility? = null,
) : Component() {

    /**
     * Only PRIMARY looks at config.style. SECONDARY and TERTIARY each return one layout whatever
     * the style is. The result is null for a null config, an unmatched rank, or PRIMARY with a
     * style other than the three handled.
     */
    fun getStyleLayoutId(): Int? {
        return config?.let { config ->
            when (config.rank) {
                GravityButtonRank.PRIMARY -> {
                    when (config.style) {
                        GravityButtonStyle.STANDARD -> R.layout.invalidateMenu
                        GravityButtonStyle.STACKED -> R.layout.onConfigurationChanged
                        GravityButtonStyle.ICON -> R.layout.getLifecycle
                        else -> null
                    }
                }

                GravityButtonRank.SECONDARY -> R.layout.onBackPressed
                GravityButtonRank.TERTIARY -> R.layout.onActivityResult
                else -> null
            }
        }
    }

    /**
     * Looks up a three-by-three table of rank by variant, taking theme attributes from the gravity
     * primitives R class. Inside each rank, any variant other than DEFAULT, NEUTRAL and CRITICAL
     * gives null.
     */
    fun getAttrId(): Int? {
        return config?.let {
            when (it.rank) {
                GravityButtonRank.PRIMARY -> {
                    when (it.variant) {
                        GravityButtonVariant.DEFAULT -> com.velberen.gravity.primitives.R.attr.MediaBrowserCompat
                        GravityButtonVariant.NEUTRAL -> com.velberen.gravity.primitives.R.attr.MediaBrowserCompatItemCallbackStubApi23
                        GravityButtonVariant.CRITICAL -> com.velberen.gravity.primitives.R.attr.MediaBrowserCompatItemCallback
                        else -> null
                    }
                }
                GravityButtonRank.SECONDARY -> {
                    when (it.variant) {
                        GravityButtonVariant.DEFAULT -> com.velberen.gravity.primitives.R.attr.MediaSessionCompatQueueItem1
                        GravityButtonVariant.NEUTRAL -> com.velberen.gravity.primitives.R.attr.MediaSessionCompatResultReceiverWrapper1
                        GravityButtonVariant.CRITICAL -> com.velberen.gravity.primitives.R.attr.MediaSessionCompatQueueItem
                        else -> null
                    }
                }
                GravityButtonRank.TERTIARY -> {
                    when (it.variant) {
                        GravityButtonVariant.DEFAULT -> com.velberen.gravity.primitives.R.attr.PlaybackStateCompatApi21
                        GravityButtonVariant.NEUTRAL -> com.velberen.gravity.primitives.R.attr.MediaSessionCompatToken1
                        GravityButtonVariant.CRITICAL -> com.velberen.gravity.primitives.R.attr.ParcelableVolumeInfo
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    /**
     * TRAILING and CHEVRON both give ICON_GRAVITY_TEXT_END, so this value alone cannot tell them
     * apart.
     */
    fun getIconGravity(): Int? {
        return config?.let {
            when (it.iconLayout) {
                GravityIconLayout.LEADING -> MaterialButton.ICON_GRAVITY_TEXT_START
                GravityIconLayout.TRAILING -> MaterialButton.ICON_GRAVITY_TEXT_END
                GravityIconLayout.CHEVRON -> MaterialButton.ICON_GRAVITY_TEXT_END
                else -> null
            }
        }
    }

    /**
     * Returns the one drawable only when config.icon equals the decoded string. A null config or a
     * null icon never equals it, so both give null.
     */
    fun getIcon(): Int? {
        val icon = config?.icon
        // Long.signum gives -1, 0 or 1, so the length passed to decode is 3, 4 or 5 depending on
        // the sign of the zoom controls timeout.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decode(
            java.lang.Long.signum(zoomControlsTimeout) + 4,
            (77 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
            charArrayOf(),
            out
        )
        // Kotlin's != on strings compares content, so intern() does not change the outcome here.
        if (icon != (out[0] as String).intern()) {
            return null
        }
        return com.velberen.gravity.icons.R.drawable.MediaMetadataCompat
    }

    companion object {
        /**
         * When non-null, each character is remapped through a reflective helper at the start of
         * every decode call before it is used as the lookup grid.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Converted by the same helper into the row width of the grid that decode indexes as row *
         * width + column.
         */
        private var tableWidth: Char = '\ucfcc'
        /**
         * Holds the step values that decodeName subtracts between successive bytes of a name.
         */
        private val nameBytes = byteArrayOf()

        // Decodes a string stored as character pairs against the cipher table; the result goes to out[0].
        private fun decode(length: Int, key: Byte, data: CharArray, out: Array<Any?>) {
            // Exceptions from Method.invoke arrive wrapped, so rethrowing the cause hands callers
            // the helper's own exception rather than the reflective wrapper.
            try {
                val state = CipherState()
                var table = cipherTable
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        // MethodCache.get is checked first, so load runs only on a miss; later
                        // iterations and calls reuse the cached Method.
                        var method = MethodCache.get(-1302920988)
                        if (method == null) {
                            method = MethodCache.load(
                                40 - ExpandableListView.getPackedPositionChild(0L),
                                1218 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                1453215924, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The helper takes the character's code as an Int and returns a Char,
                        // which replaces the original entry in the working copy.
                        mapped[i] = (method as Method).invoke(null, table[i].code) as Char
                    }
                    table = mapped
                }
                // Uses the same cache key as the loop above, so when the table was non-empty this
                // lookup is already a hit.
                var method = MethodCache.get(-1302920988)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodCache.load(
                        41 - KeyEvent.normalizeMetaState(0),
                        java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 1218,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        1453215924, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                val width = ((method as Method).invoke(null, tableWidth.code) as Char).code
                val result = CharArray(length)
                val pairEnd: Int
                // An odd length leaves the last character without a partner, so it is decoded
                // alone by subtracting key. For example, length 5 gives pairEnd 4 and handles
                // index 4 here.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (data[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                // Characters are taken two at a time from index 0 up to pairEnd. Each pair goes to
                // one of four cases.
                if (pairEnd > 1) {
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // A pair of equal characters skips the grid and has key subtracted from
                        // each character.
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - key).toChar()
                            result[state.index + 1] = (state.second.code - key).toChar()
                        } else {
                            // This helper receives the shared state and width. The branch taken
                            // below depends on its return value and on the row and column fields
                            // held in state.
                            var locate = MethodCache.get(655524774)
                            if (locate == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                locate = MethodCache.load(
                                    TextUtils.indexOf("", "", 0, 0) + 23,
                                    java.lang.Long.signum(uptimeMillis) + 1925,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 4345).toChar(),
                                    -1009003530, false, decodeName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            val found = (locate as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                            // When the returned value equals secondColumn, a second helper gives
                            // the first output's grid position, while the second position comes
                            // straight from secondRow and secondColumn.
                            if (found == state.secondColumn) {
                                var swap = MethodCache.get(41266691)
                                if (swap == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val nameLength = nameBytes.size.toByte()
                                    swap = MethodCache.load(
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 68,
                                        View.resolveSizeAndState(0, 0, 0) + 1150,
                                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 41096).toChar(),
                                        -423821741, false, decodeName(0, nameLength, (nameLength - 4).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                val firstPosition = (swap as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                                val secondPosition = state.secondRow * width + state.secondColumn
                                result[state.index] = table!![firstPosition]
                                result[state.index + 1] = table!![secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                // In the same row, each column moves one step left with
                                // wraparound. Adding width - 1 before % keeps the result
                                // non-negative: with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstPosition = state.firstRow * width + state.firstColumn
                                val secondPosition = state.secondRow * width + state.secondColumn
                                result[state.index] = table!![firstPosition]
                                result[state.index + 1] = table!![secondPosition]
                            } else {
                                // In different rows, each character keeps its own row and takes
                                // the other's column. With width 5, (row 1, col 2) and (row 3, col
                                // 4) give positions 1*5+4=9 and 3*5+2=17.
                                val firstPosition = state.firstRow * width + state.secondColumn
                                val secondPosition = state.secondRow * width + state.firstColumn
                                result[state.index] = table!![firstPosition]
                                result[state.index + 1] = table!![secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }
                // The XOR runs over every character, including those produced by key subtraction,
                // so it is the last step for all outputs.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                // decode returns Unit, so the caller reads the string from out[0].
                out[0] = String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the short method name used to look up the reflective decoding helpers.
        private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
            // The first byte is b1 * 2 + 113 and the name has b * 2 + 1 bytes. Each later byte is
            // the previous one minus the next entry of nameBytes, read from index 4 - b2 * 3
            // onward.
            var value = b1 * 2 + 113
            val last = b * 2
            val bytes = nameBytes
            var position = 4 - b2 * 3
            val name = ByteArray(last + 1)
            var i = 0
            while (true) {
                name[i] = value.toByte()
                // With b = 0, as in every call shown, last is 0, so the loop returns a
                // one-character name before reading nameBytes.
                if (i == last) {
                    // ISO-8859-1 turns each byte into exactly one character, and negative bytes
                    // become codes 128 to 255.
                    return String(name, Charsets.ISO_8859_1)
                }
                i++
                val step = bytes[position]
                position++
                value += -step
            }
        }
    }
}
