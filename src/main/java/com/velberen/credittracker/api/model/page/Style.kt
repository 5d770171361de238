/*
 * Holds layout style values read from JSON (size, padding and margin lists, corner radii,
 * background color and horizontal alignment) and renders them as text. Jackson fills the immutable
 * fields by their JSON keys, and Parceler lets the object travel in a Parcel. toString places
 * label text between the field values. The companion object produces that text: text passes a seed
 * to decrypt, which takes characters from StringDecoder and transforms each one through methods
 * fetched from MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import o.MediaBrowserCompat
import o.StringDecoder
import org.parceler.Parcel
import java.lang.reflect.Method

/**
 * Unknown JSON keys are ignored on read, and NON_EMPTY leaves out null fields and empty lists or
 * strings when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcel
data class Style(
    @JsonProperty("width") val width: Int? = null,
    @JsonProperty("height") val height: Int? = null,
    @JsonProperty("padding") val padding: List<SpacingStyle>? = null,
    @JsonProperty("margin") val margin: List<SpacingStyle>? = null,
    @JsonProperty("borderRadius") val borderRadius: List<Int>? = null,
    @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @JsonProperty("horizontalAlignment") val horizontalAlignment: String? = null
) {

    /**
     * Each label's seed comes from platform calls, and the field values go between the labels. A
     * null field is appended as the text "null".
     */
    override fun toString(): String {
        return StringBuilder(text(sign(ViewConfiguration.getScrollFriction()), charArrayOf()))
            .append(width)
            .append(text(-ImageFormat.getBitsPerPixel(0), charArrayOf()))
            .append(height)
            .append(text(1 - (android.os.Process.myTid() shr 22), charArrayOf()))
            .append(padding)
            .append(text(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()))
            .append(margin)
            .append(text(-TextUtils.indexOf("", '0', 0), charArrayOf()))
            .append(borderRadius)
            .append(text(View.MeasureSpec.getSize(0) + 1, charArrayOf()))
            .append(backgroundColor)
            .append(text(sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1, charArrayOf()))
            .append(horizontalAlignment)
            .append(text(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf()))
            .toString()
    }

    companion object {

        /**
         * Used in two ways: XORed with a second constant before StringDecoder.decode, and passed
         * unchanged as the third argument to each per-character call.
         */
        private val cipherKey: Long = 6519488167197429467L

        /**
         * buildName reads this table only when its first argument is nonzero. Both shown calls
         * pass 0, so it is never read.
         */
        private val nameTable = byteArrayOf()

        /**
         * A NaN input fails both comparisons and yields -1. The Double overload below behaves the
         * same way.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * decrypt returns its result through the one-slot array. The cast string is then interned,
         * so equal labels share one pooled instance.
         */
        private fun text(seed: Int, data: CharArray): String {
            val result = arrayOfNulls<Any>(1)
            decrypt(seed, data, result)
            return (result[0] as String).intern()
        }

        // Decodes an encoded string and stores it in result[0].
        private fun decrypt(seed: Int, data: CharArray, result: Array<Any?>) {
            val state = StringDecoder()
            val chars = StringDecoder.decode(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), data, seed)
            // The first four characters work as a key prefix. Processing starts after them, and
            // each later character is XORed with prefix character position % 4.
            state.position = 4
            // Nothing in this loop changes position except what happens inside the second invoked
            // call, which receives state, so the loop's progress depends on that call.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val decoded: Char
                try {
                    // The method is looked up by an int id. If that returns null, it is requested
                    // again with a name, flags and the three long parameter types that the invoke
                    // below needs.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            sign(AudioTrack.getMinVolume()) + 25,
                            1834 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (sign(PointF.length(0.0f, 0.0f)) + 38002).toChar(),
                            1668763518,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Static call, so the receiver is null. The returned object must be a Char, or
                    // the cast fails.
                    decoded = (method as Method).invoke(null, mixed, offset, cipherKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so callers see the underlying exception. If
                    // there is no cause, the original is rethrown.
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 31,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 436,
                            (31773 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -2022676224,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-character prefix is dropped. Decoded output of exactly 4 characters gives
            // an empty string, and fewer than 4 makes the String constructor throw.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a lookup name from the name table, one byte per character.
        private fun buildName(b: Byte, s: Short, i: Int): String {
            // The output has b*2+1 bytes. With b = 0 and i = 1, value is 120 and the loop returns
            // a one-character string at once.
            var value = i * 2 + 118
            val source = nameTable
            val last = b * 2
            var index = 4 - s * 3
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Masking with 0xff maps each byte to a character from 0 to 255 instead of a
                    // negative code.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = source[index]
                pos++
                value += next
                index++
            }
        }
    }
}
