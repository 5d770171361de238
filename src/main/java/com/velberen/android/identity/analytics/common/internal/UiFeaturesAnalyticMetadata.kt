/*
 * Supplies the UI-features entry of identity analytic metadata as text built from a one-entry map
 * whose value is seedValue. The map key, the fallback text and the toString pieces are rebuilt on
 * each call by decode. decode shifts each char, passes it through a method found by reflection,
 * then may rotate and reverse the array. decodeName supplies the method names for those lookups.
 * converter turns the map into text; by default it serializes through JSONObject and returns a
 * decoded fallback string on failure.
 */
package com.velberen.android.identity.analytics.common.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import java.lang.reflect.Method

import o.DecodeState
import o.MediaBrowserCompat

import org.json.JSONObject

/**
 * Both properties are public mutable fields; only seedValue takes part in equals and hashCode,
 * while converter can be replaced to change how the map is rendered.
 */
class UiFeaturesAnalyticMetadata(
    @JvmField var seedValue: String,
    @JvmField var converter: (Map<String, String>) -> String = { header ->
        header.serialize()
    }
) : IdentityAnalyticMetadata {
    private val key = IdentityAnalyticMetadata.JsonKey.UI_FEATURES

    override val jsonKey: IdentityAnalyticMetadata.JsonKey
        get() = key

    // Recomputed on every read, so the result follows any later change to seedValue or converter.
    override val json: String get() {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // intern() returns the pooled instance of the decoded text, so repeated reads share one
        // String object.
        val payloadKey = decode(
            12 - zoomControlsTimeout.compareTo(0L),
            charArrayOf(),
            11 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            false,
            Gravity.getAbsoluteGravity(0, 0) + 198
        ).intern()

        return converter.invoke(
            mapOf(
                payloadKey to seedValue
            )
        )
    }

    // Equality and hashCode depend only on seedValue, so instances with different converters
    // compare equal and hash alike, which keeps the equals/hashCode contract consistent.
    override fun equals(other: Any?): Boolean {
        if(other !is UiFeaturesAnalyticMetadata) {
            return false
        }
        return other.seedValue == seedValue
    }

    override fun toString(): String {
        val prefix = decode(
            14 - TextUtils.getOffsetBefore("", 0),
            charArrayOf(),
            Color.argb(0, 0, 0, 0) + 39,
            true,
            193 - View.getDefaultSize(0, 0)
        ).intern()
        val separator = decode(
            TextUtils.getCapsMode("", 0, 0) + 8,
            charArrayOf(),
            12 - TextUtils.lastIndexOf("", '0'),
            true,
            TextUtils.getCapsMode("", 0, 0) + 185
        ).intern()
        // The result is prefix, seedValue, separator, the converter's own toString, then a closing
        // parenthesis.
        return "$prefix$seedValue$separator$converter)"
    }

    override fun hashCode(): Int {
        return seedValue.hashCode()
    }

    companion object {

        /**
         * Passed as the second argument, with every char, to the reflectively resolved transform
         * in decode.
         */
        private const val DECODE_KEY = 1474948370

        private val NAME_BYTES = byteArrayOf()

        /**
         * Serializes with two spaces of indent per level; any Throwable from building or printing
         * the JSON is caught, and a decoded fallback string is returned instead of propagating the
         * error.
         */
        private fun Map<String, String>.serialize() : String {
            return try {
                JSONObjectInstrumentation.toString(JSONObject(this), 2)
            }
            catch (e: Throwable) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                decode(
                    elapsedRealtime.compareTo(0L),
                    charArrayOf(),
                    View.getDefaultSize(0, 0) + 12,
                    false,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 194
                ).intern()
            }
        }

        // Rebuilds an obfuscated string: shifts each char, maps it through a reflectively
        // resolved transform, then optionally rotates and reverses the result.
        private fun decode(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // state carries the loop index, the current char and the rotation between this method
            // and the reflectively called helpers.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it ends only because the advance
            // method, given state, moves the index forward.
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                try {
                    // The transform is looked up by id first; it is resolved by name, with two int
                    // parameter types, only when that lookup returns null.
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            67 - TextUtils.lastIndexOf("", '0', 0),
                            Color.blue(0) + 1150,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 41096).toChar(),
                            -107704919,
                            false,
                            decodeName(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The transform is invoked statically with the shifted char code and
                    // DECODE_KEY, and its result, cast to Char, replaces the shifted char.
                    result[position] = (transform as Method).invoke(null, result[position].code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown to surface the
                    // real error; a Throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                try {
                    // The advance helper is looked up the same way, falling back to a by-name
                    // lookup with two Object parameters.
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 33,
                            2064 - (KeyEvent.getMaxKeyCode() shr 16),
                            (20750 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -108810886,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places, which must not exceed length or arraycopy throws.
            // For example, length 5 and rotation 2 turn abcde into cdeab: copy[0..1] lands at
            // result[3..4] and copy[2..4] at result[0..2].
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses into a new array, so abc becomes cba, again relying on the advance method
            // to step state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                Color.argb(0, 0, 0, 0) + 2064,
                                (20751 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                -108810886,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a short method name from NAME_BYTES; each byte is read as its own char.
        private fun decodeName(first: Int, second: Int, third: Byte): String {
            val source = NAME_BYTES
            // With third 0, the output has length 1 and last is 0, so the loop is skipped and the
            // name is one char of value 114 minus twice first. That gives 114 for first 0 and 112
            // for first 1, the two ways decode calls it.
            var value = 114 - first * 2
            var position = 4 - second * 4
            val scaled = third * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            out[index] = value.toByte()
            if (index != last) {
                // For a nonzero third, each further char is the previous value minus the next byte
                // of NAME_BYTES, read from position onward.
                var step = source[position].toInt()
                while (true) {
                    position++
                    value -= step
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        break
                    }
                    step = source[position].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so each byte
            // yields exactly one char.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
