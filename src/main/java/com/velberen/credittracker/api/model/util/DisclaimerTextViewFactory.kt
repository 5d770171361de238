/*
 * Builds the disclaimer text view for a page component, but only when the component's experience
 * type matches a string rebuilt at runtime; any other type is logged and gets null. createView
 * hands off to createDisclaimerView, which casts the component and rebuilds the expected type and
 * the log message through decodeString. It reads the log tag from the tag getter, which rebuilds
 * its strings the same way. decodeString shifts each character, maps it together with the
 * companion's key through a method resolved at runtime, then may rotate and reverse the result.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.DisclaimerText
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.DisclaimerTextView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoding.DecodeState
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Binds the generic factory to DisclaimerText input and DisclaimerTextView output.
 */
internal class DisclaimerTextViewFactory: ComponentViewFactory<DisclaimerText, DisclaimerTextView>() {
    /**
     * The getter has no backing field, so every read runs both decodes again.
     */
    override val tag: String
        get() {
            // decoded and interned, but the value is not used
            val unused = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1,
                charArrayOf(),
                25 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                false,
                Color.alpha(0) + 301,
                unused
            )
            (unused[0] as String).intern()

            // Only the sign of the uptime is used, mapped to -1, 0 or 1 and added to 300 to form
            // the offset.
            val uptimeMillis = SystemClock.uptimeMillis()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                1 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                25 - Gravity.getAbsoluteGravity(0, 0),
                false,
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 300,
                out
            )
            // Interning hands back the shared instance of the decoded text.
            return (out[0] as String).intern()
        }

    override fun createView(context: Context, data: ComponentData): DisclaimerTextView? {
        return createDisclaimerView(context, data)
    }

    /**
     * Returns a configured view on a type match and null otherwise, so callers must handle a
     * missing view.
     */
    fun createDisclaimerView(context: Context,
                                     data: ComponentData): DisclaimerTextView? {
        // An unchecked cast: a component of any other class makes this throw ClassCastException
        // instead of returning null.
        val disclaimer = data.component as DisclaimerText

        // Both packed positions serve only through their sign, which feeds the length and offset
        // passed below.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val expectedType = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 7,
            charArrayOf(),
            11 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            true,
            (if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1) + 278,
            expectedType
        )

        // Kotlin's == calls equals, so the match does not depend on interning. A null
        // experienceType never matches and falls to the else branch.
        if (disclaimer.experienceType == (expectedType[0] as String).intern()) {
            return DisclaimerTextView(context).also {
                it.disclaimer = disclaimer
            }
        } else {
            // Reading tag here triggers both of its decodes.
            val logTag = tag
            val message = arrayOfNulls<Any>(1)
            decodeString(
                19 - Color.red(0),
                charArrayOf(),
                23 - TextUtils.lastIndexOf("", '0'),
                true,
                android.os.Process.getGidForName("") + 297,
                message
            )
            // The decoded message is followed directly by the rejected type, with no separator
            // added.
            LogInstrumentation.e(
                logTag,
                (message[0] as String).intern() + disclaimer.experienceType
            )
            return null
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Set only by initKey. Every character decode passes this value to the resolved method, so
         * changing it changes every decoded string.
         */
        private var key = 0

        init {
            // Runs once when the companion loads, before any decodeString call can read key.
            initKey()
        }

        @JvmStatic
        internal fun initKey() {
            key = 1474948489
        }

        /**
         * Writes its result into out[0] rather than returning it, so callers read and cast that
         * slot afterwards.
         */
        private fun decodeString(
            rotation: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            var result = CharArray(length)
            // state.index is the loop counter for both loops below.
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // First step: the offset is added to the code of the source character at the same
                // index.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val encoded = result[position]
                val currentKey = key
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = currentKey
                    args[0] = encoded.code
                    // The lookup by id is tried first. Only when it yields null is the longer
                    // overload called with descriptor arguments and parameter types of two ints.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 68,
                            1150 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (41096 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -107704919,
                            false,
                            decodeName(first, second.toShort(), (second - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // steps the state through a runtime-resolved helper
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first: Byte = 0
                        val second = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - ImageFormat.getBitsPerPixel(0),
                            2064 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeName(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[0..1] moves to the tail and copy[2..4] to the front.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Mirrors the array, so "abc" becomes "cba". It relies on the same resolved state call
            // to advance the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val first: Byte = 0
                            val second = first
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33,
                                2065 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (20751 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                -108810886,
                                false,
                                decodeName(first, second.toShort(), second),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        /**
         * Produces length bytes read as ISO-8859-1. The first byte is the seed value, and each
         * later byte adds the next source byte to a running sum.
         */
        private fun decodeName(offsetSeed: Byte, valueSeed: Short, lengthSeed: Byte): String {
            val source: ByteArray? = NAME_BYTES
            // A lengthSeed of 0 gives length 1, so the loop returns after the first byte and never
            // reads source.
            val length = 1 - lengthSeed * 4
            var value = 114 - valueSeed * 2
            var position = offsetSeed * 4 + 4
            val bytes = ByteArray(length)
            var index: Int
            // The null branch adjusts the start value and position. The non-null branch starts at
            // index 0 unchanged.
            if (source == null) {
                value = length + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // The exit check comes after the write, so length must be at least 1 to stop
                // before bytes overruns.
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
                index = next
            }
        }
    }
}
