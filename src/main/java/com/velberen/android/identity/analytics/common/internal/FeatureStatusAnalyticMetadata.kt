/*
 * Wraps a list of feature statuses as analytics metadata under the A_B_TEST key and turns them
 * into an indented JSON string. The json getter and toString take their fixed keys and prefix from
 * the companion's decode, which builds each string one character at a time through methods it
 * looks up and calls by reflection. equals and hashCode depend only on pages. The getters and the
 * Any overrides also step the companion counters sequence and cursor, which every instance shares.
 */
package com.velberen.android.identity.analytics.common.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.lang.reflect.Method

import o.MediaBrowserCompat
import o.IntBox

import org.json.JSONArray
import org.json.JSONObject

/**
 * pages is a public JVM field and can be reassigned, so an instance's json, hashCode and equality
 * follow whatever list it holds at the time of the call.
 */
internal class FeatureStatusAnalyticMetadata(@JvmField var pages: List<FeatureStatus>) : IdentityAnalyticMetadata {
    /**
     * The key is fixed at construction; the getter returns the backing field unchanged and only
     * touches the shared counters.
     */
    override val jsonKey: IdentityAnalyticMetadata.JsonKey = IdentityAnalyticMetadata.JsonKey.A_B_TEST
        get() {
            val i = 2 % 2
            val i1 = sequence + 63
            cursor = i1 % 128
            val i2 = i1 % 2
            val key = field
            if (i2 == 0) {
                val i3 = 89 / 0
            }
            return key
        }

    override val json: String
        get() {
            val i = 2 % 2
            val jsonObject = JSONObject()
            // These three values are decode's char argument, its length and its start offset into
            // encodedChars, each built from a platform call plus a constant.
            val c = (6423 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val i1 = MotionEvent.axisFromString("") + 5
            val offsetAfter = TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decode(c, i1, offsetAfter, out)
            // decode leaves its result in out[0]; the cast fails if decode did not store a String
            // there.
            val key = (out[0] as String).intern()
            val c1 = (MotionEvent.axisFromString("") + 46057).toChar()
            val i2 = 8 - View.combineMeasuredStates(0, 0)
            val i3 = ExpandableListView.getPackedPositionChild(0L) + 5
            val out1 = arrayOfNulls<Any>(1)
            decode(c1, i2, i3, out1)
            // The first entry is a constant pair, with both the key and the value produced by
            // decode.
            jsonObject.put(key, (out1[0] as String).intern())
            val array = JSONArray()
            // Sorting by name makes the output independent of list order: [b=true, a=false]
            // becomes ["a=false","b=true"]. Duplicate names are all kept, and the stable sort
            // keeps them in their original relative order.
            for (featureStatus in pages.sortedBy { it.featureName }) {
                array.put("${featureStatus.featureName}=${featureStatus.isEnabled}")
            }
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of the maximum volume (1 if positive, 0 if zero, -1 otherwise) is
            // subtracted from the constant to form decode's char argument.
            val c2 = (43131 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val i4 = 12 - Color.blue(0)
            val i5 = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val out2 = arrayOfNulls<Any>(1)
            decode(c2, i4, i5, out2)
            jsonObject.put((out2[0] as String).intern(), array)
            // Serializes through the New Relic JSON wrapper with an indent of two spaces, so the
            // string spans several lines.
            val s1 = JSONObjectInstrumentation.toString(jsonObject, 2)
            val i6 = sequence + 41
            cursor = i6 % 128
            if (i6 % 2 == 0) {
                val i7 = 74 / 0
            }
            return s1
        }

    override fun toString(): String {
        val i = 2 % 2
        val c = TextUtils.getTrimmedLength("").toChar()
        val i1 = ((Process.getThreadPriority(0) + 20) shr 6) + 46
        val i2 = Color.alpha(0) + 24
        val out = arrayOfNulls<Any>(1)
        decode(c, i1, i2, out)
        val s = (out[0] as String).intern()
        // The result is the decoded prefix, then the list's own toString, then a closing
        // parenthesis, for example prefix + "[x]" + ")".
        val s1 = StringBuilder(s).append(pages).append(')').toString()
        val i3 = cursor + 53
        sequence = i3 % 128
        val i4 = i3 % 2
        return s1
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i2 = cursor + 81
        sequence = i2 % 128
        val i3 = i2 % 2
        // Hashes only pages, so any two instances that equals treats as equal get the same hash.
        val hashCode = this.pages.hashCode()
        if (i3 != 0) {
            val i4 = 18 / 0
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        val i2 = sequence + 95
        cursor = i2 % 128
        if (i2 % 2 != 0) {
            // An identity match returns true before the type check and the list comparison run.
            if (this === other) {
                return true
            }
            if (other !is FeatureStatusAnalyticMetadata) {
                return false
            }
            // List equality compares element by element in order, so the same statuses in a
            // different order are not equal, even though json sorts them.
            if (this.pages != other.pages) {
                val i3 = cursor + 19
                sequence = i3 % 128
                val i4 = i3 % 2
                return false
            }
            return true
        }
        throw NullPointerException()
    }

    companion object {
        private val lookupBytes = byteArrayOf()
        private const val lookupSeed = 203

        // Call counters; they only ever hold parity state and carry no data.
        private var decodeRounds = 0
        private var decodeParity = 1
        private var sequence = 0
        private var cursor = 1

        private var encodedChars = charArrayOf()
        /**
         * decodeKey goes unchanged into the second reflective call for every character.
         */
        private var decodeKey = 8899206337042901899L

        // Decodes `length` characters of the shared table starting at `offset` and stores the result in out[0].
        private fun decode(c: Char, length: Int, offset: Int, out: Array<Any?>) {
            val i2 = 2 % 2
            // box.value is the loop index. Neither loop increments it directly, so each loop ends
            // only once the reflective call that gets box twice has moved it up to length.
            val box = IntBox()
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val index = box.value
                // Reads one encoded char. Its code is the only input to the first transformation.
                val encoded = encodedChars[offset + index]
                val raw: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The method is first looked up by numeric id. If that returns null, the
                    // longer call builds it from the given parameter types, and the result is then
                    // invoked statically with null as the receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val i4 = 30 - View.combineMeasuredStates(0, 0)
                        val i5 = Color.green(0) + 771
                        val c2 = (Color.green(0) + 38418).toChar()
                        val b = 0.toByte()
                        val b1 = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c2, -1012313643, false,
                                lookupName(b, b1, b1.toShort()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target, so the cause is rethrown to
                    // surface the original error.
                    throw e.cause ?: e
                }
                val decoded: Long = try {
                    // The second step combines the raw value with the character's position, the
                    // shared key and the char argument c. The same encoded char can therefore
                    // decode differently at different positions.
                    val args = arrayOf<Any?>(raw, index.toLong(), decodeKey, c.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(31 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 192,
                                (65160 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values is indexed by position, so the second loop can convert the results in the
                // same order.
                values[index] = decoded
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val i4 = ExpandableListView.getPackedPositionGroup(0L) + 17
                        val i5 = 2183 - TextUtils.indexOf("", "", 0, 0)
                        val c2 = (32848 - TextUtils.indexOf("", '0')).toChar()
                        val b = (lookupSeed and 5).toByte()
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c2, 1853807807, false,
                                lookupName(b, b1, b1.toShort()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and turns each decoded long into a char, again
            // advancing through the same reflective call.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                val i3 = decodeRounds + 109
                decodeParity = i3 % 128
                val i4 = i3 % 2
                // toInt().toChar() keeps only the low 16 bits; a value of 70000 becomes char code
                // 4464.
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val i5 = 17 - Color.red(0)
                        val i6 = 2183 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val c1 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 32849).toChar()
                        val b = (lookupSeed and 5).toByte()
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1853807807, false,
                                lookupName(b, b1, b1.toShort()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = decodeRounds + 57
                decodeParity = i5 % 128
                val i6 = i5 % 2
            }
            // Only out[0] is written; callers read and intern it.
            out[0] = String(chars)
        }

        // Builds a lookup name from the byte table; each byte maps to the char of the same value.
        private fun lookupName(b: Byte, b1: Byte, s: Short): String {
            // The first byte is 117 minus 52 times b. The result holds b1 * 4 + 1 bytes, and each
            // later byte adds the next table delta, read from index s * 3 + 4 onward. Sums wrap
            // when converted to a byte.
            var value = 117 - b * 52
            val last = b1 * 4
            val bytes = lookupBytes
            var pos = s * 3 + 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                // When b1 is 0, last is 0, so one byte is written and the method returns before it
                // reads the table.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = bytes[pos]
                pos++
                value += delta
            }
        }
    }
}
