/*
 * A link component bound by Jackson, with a link type, a text content key, an English-only flag, a
 * link target and an analytics tag, plus one constant decoded when the class loads. decryptString
 * first maps each alphabet char through a reflective method, then gets a shift from offsetSeed
 * through a second reflective call. It then builds the result by reading an input array back to
 * front, taking each value (offset by valueIdx) as an alphabet index and subtracting the shift.
 * initKeyFlags sets which input is read. Every property accessor also steps flowIndex and
 * flowIndexParcel, which all instances share.
 */
package com.velberen.credittracker.api.model.page.group

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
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
import guard.CharCursor
import guard.MethodCache

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class LinkComponent : Component() {
    companion object {
        @JvmField
        val CHEVRON_BLOCK_LINK: String

        private val encodedBytes = byteArrayOf()
        private val encodedLength: Int = 47
        private var flowStateA: Int = 0
        private var flowStateB: Int = 1
        private var flowIndex: Int = 0
        private var flowIndexParcel: Int = 1
        private var alphabet: CharArray? = null
        private var decodeFromBytes: Boolean = false
        private var decodeFromChars: Boolean = false
        private var offsetSeed: Int = 0

        init {
            // initKeyFlags must come first, since it sets the alphabet, the seed and the flags
            // that pick the input path.
            initKeyFlags()
            // Only the byte array is given; the null indices and chars are never reached, because
            // decodeFromBytes is true and the byte path returns first.
            CHEVRON_BLOCK_LINK = decryptString(126 - TextUtils.indexOf("", '0', 0), null, byteArrayOf(), null).intern()
            val next = flowIndex + 111
            flowIndexParcel = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an encrypted string constant from byte, char or int indices into the alphabet, read back to front.
        private fun decryptString(valueIdx: Int, indicies: IntArray?, inputBytes: ByteArray?, propertyNameChars: CharArray?): String {
            val i = 2 % 2
            val key = CharCursor()
            // alphabet is non-null once initKeyFlags has run, so each char is remapped into a
            // fresh array before it is used.
            var textChars = alphabet
            if (textChars != null) {
                val alphabetStep = flowStateA + 43
                flowStateB = alphabetStep % 128
                val length = textChars.size
                val decoded = CharArray(length)
                var index = if (alphabetStep % 2 == 0) 1 else 0
                while (index < length) {
                    val c = textChars[index]
                    val decodedChar = try {
                        var method = MethodCache.lookup(-266190856)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.load(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 27,
                                2200 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (55234 - Color.alpha(0)).toChar(),
                                350973864, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                    index++
                }
                textChars = decoded
            }

            val seed = offsetSeed
            // The shift is worked out once from offsetSeed and then subtracted from every output
            // char.
            val shift = try {
                val method = MethodCache.lookup(1596886212) ?: MethodCache.load(
                    Color.argb(0, 0, 0, 0) + 40,
                    Color.argb(0, 0, 0, 0) + 118,
                    (View.MeasureSpec.getMode(0) + 31112).toChar(),
                    -1142432620, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i1 = shift

            if (decodeFromBytes) {
                // The output is filled back to front: with 3 bytes, output 0 comes from byte 2 and
                // output 2 from byte 0. Each byte plus valueIdx gives the alphabet index, so
                // valueIdx also lifts negative signed bytes into range.
                key.value = inputBytes!!.size
                val cArr = CharArray(key.value)
                key.counter = 0
                while (key.counter < key.value) {
                    cArr[key.counter] = (textChars!![inputBytes[key.value - 1 - key.counter] + valueIdx].code - i1).toChar()
                    // Moves the cursor on to the next char
                    try {
                        // The loop has no increment of its own; this reflective call with the
                        // cursor as both arguments is what moves key.counter on, and without it
                        // the loop would not end.
                        val method = MethodCache.lookup(-48914213) ?: MethodCache.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 34,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983,
                            (8566 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            433909899, false,
                            decodeStringTable(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, key, key)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    flowStateB = (flowStateA + 51) % 128
                }
                return String(cArr)
            }

            if (decodeFromChars) {
                // Here the char code of each input char minus valueIdx gives the alphabet index,
                // again reading from the last char to the first.
                key.value = propertyNameChars!!.size
                val key_counter_array = CharArray(key.value)
                key.counter = 0
                while (key.counter < key.value) {
                    key_counter_array[key.counter] =
                        (textChars!![propertyNameChars[key.value - 1 - key.counter].code - valueIdx].code - i1).toChar()
                    // Moves the cursor on to the next char
                    try {
                        val method = MethodCache.lookup(-48914213) ?: MethodCache.load(
                            34 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            1983 - KeyEvent.getDeadChar(0, 0),
                            (8567 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            433909899, false,
                            decodeStringTable(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, key, key)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(key_counter_array)
            }
            // In the int path, the index is the int minus valueIdx, and the counter is stepped
            // directly rather than through a reflective call.
            key.value = indicies!!.size
            val key_counter_array = CharArray(key.value)
            key.counter = 0
            flowStateA = (flowStateB + 75) % 128
            while (key.counter < key.value) {
                key_counter_array[key.counter] =
                    (textChars!![indicies[key.value - 1 - key.counter] - valueIdx].code - i1).toChar()
                ++key.counter
            }
            return String(key_counter_array)
        }

        /**
         * Both flags are set to true; decryptString checks decodeFromBytes first, so the byte path
         * is the one taken.
         */
        private fun initKeyFlags() {
            alphabet = charArrayOf()

            offsetSeed = 1089839132

            decodeFromChars = true

            decodeFromBytes = true
        }

        // Builds the name of a reflectively loaded method
        private fun decodeStringTable(keyIdx: Byte, key2: Int, valueIdx: Short): String {
            // With all-zero arguments, index is 3, value is 104 and last is 0, so a one-byte
            // buffer holding 104 is returned on the first pass and table is never indexed.
            var index = 3 - key2 * 4
            var value = 104 - valueIdx * 2
            val last = keyIdx * 2
            val table = encodedBytes
            val buffer = ByteArray(last + 1)
            var i: Int
            if (table == null) {
                value = index + -value
                i = 0
            } else {
                i = 0
            }
            while (true) {
                buffer[i] = value.toByte()
                if (i == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                i++
                index++
                value += -table[index]
            }
        }
    }

    /**
     * A public field named in JSON as linkType and tagged with the LinkType marker.
     */
    @LinkType
    @JsonProperty("linkType")
    @JvmField
    var linkType: String? = null

    @JsonProperty("textContentKey")
    var textContentKey: String? = null
        get() {
            // The getter returns the backing field unchanged; the shared counter ends at
            // (flowIndex + 107) % 128.
            val i = 2 % 2
            val state = flowIndex
            flowIndexParcel = (state + 75) % 128
            val value = field
            flowIndexParcel = (state + 107) % 128
            return value
        }
        set(value) {
            val i = 2 % 2
            // The value is stored before the parity check, and flowIndexParcel ends at (flowIndex
            // + 79) % 128 when the setter completes.
            var state = flowIndex
            val next = state + 97
            flowIndexParcel = next % 128
            field = value
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            state += 79
            flowIndexParcel = state % 128
        }

    /**
     * English only content flag
     */
    @JsonProperty("englishOnly")
    var englishOnly: Boolean? = null
        get() {
            // The getter sets flowIndexParcel = (flowIndex + 33) % 128 before it returns the
            // field.
            val i = 2 % 2
            val next = flowIndex + 33
            flowIndexParcel = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val i = 2 % 2
            // flowIndex is written twice, and ends at (flowIndexParcel + 43) % 128.
            val state = flowIndexParcel
            flowIndex = (state + 81) % 128
            field = value
            val next = state + 43
            flowIndex = next % 128
            if (next % 2 != 0) {
                val trap = 95 / 0
            }
        }

    @JsonProperty("link")
    var link: String? = null
        get() {
            // The getter stores (flowIndex + 115) % 128 in flowIndexParcel, then returns the
            // field.
            val i = 2 % 2
            val next = flowIndex + 115
            flowIndexParcel = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            val i = 2 % 2
            // The value is stored first; after that flowIndex becomes ((flowIndex + 81) % 128 +
            // 73) % 128.
            val next = flowIndex + 81
            var state = next % 128
            flowIndexParcel = state
            field = value
            if (next % 2 == 0) {
                val trap = 89 / 0
            }
            state += 73
            flowIndex = state % 128
        }

    /**
     * Tag for CTA Analytics
     */
    @JsonProperty("ctaOnClickAnalyticsTag")
    var ctaOnClickAnalyticsTag: String? = null
        get() {
            // Unlike the other getters, this one reads flowIndexParcel and writes flowIndex.
            val i = 2 % 2
            val next = flowIndexParcel + 113
            flowIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            // The setter writes flowIndex from flowIndexParcel + 93 and stores the value before
            // the parity check.
            val i = 2 % 2
            val next = flowIndexParcel + 93
            flowIndex = next % 128
            field = value
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

    /**
     * Runtime retention keeps the marker visible to reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class LinkType
}
