/*
 * Holds seven integer text-style attributes and gives value semantics over them. Six come from the
 * constructor, the resource id is fixed, and read-only properties expose each one unchanged.
 * equals and hashCode read the same seven fields, so equal instances always hash alike. toString
 * places label pieces from decodeString between the field values. decodeString walks a character
 * array through reflectively resolved methods that share one mutable state object, and
 * buildMethodName supplies a method name from a byte table.
 */
package com.velberen.android.identity.stylable.views.internal.params

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Instances are immutable: every field is a private val set once, and no member writes to any of
 * them.
 */
class IdentityViewsParamsBodyText(
    private val textColorValue: Int,
    private val fontStyleValue: Int,
    private val lineHeightValue: Int,
    private val letterSpacingValue: Int,
    private val fontWeightValue: Int,
    private val textAlignmentValue: Int,
    unusedResourceId: Int
) {
    // The last constructor argument is ignored; the resource id is always this value.
    private val resourceIdValue: Int = 2131166426

    val textColor: Int
        get() = textColorValue

    val fontWeight: Int
        get() = fontWeightValue

    val textAlignment: Int
        get() = textAlignmentValue

    val fontStyle: Int
        get() = fontStyleValue

    val resourceId: Int
        get() = resourceIdValue

    val lineHeight: Int
        get() = lineHeightValue

    val letterSpacing: Int
        get() = letterSpacingValue

    /**
     * Uses the 31-multiplier polynomial over the fields in declaration order, where Int.hashCode()
     * is the value itself. Arithmetic wraps on overflow: textColor is multiplied by 31^6 =
     * 887503681, so a textColor of 3 gives 2662511043, which is past Int.MAX_VALUE and wraps
     * negative.
     */
    override fun hashCode(): Int {
        var hashCode = textColorValue.hashCode()
        hashCode = (hashCode * 31) + fontStyleValue
        hashCode = (hashCode * 31) + lineHeightValue
        hashCode = (hashCode * 31) + letterSpacingValue
        hashCode = (hashCode * 31) + fontWeightValue
        hashCode = (hashCode * 31) + textAlignmentValue
        return (hashCode * 31) + resourceIdValue
    }

    /**
     * Each label piece comes from decodeString with a key built from a base constant plus a
     * platform value. The if-chains map a float to -1, 0 or 1, so those keys shift by at most one.
     * Pieces are interned, and the result closes with ')'.
     */
    override fun toString(): String {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val maxVolume = AudioTrack.getMaxVolume()
        return decodeString(37692 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf()).intern() +
            textColorValue +
            decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30490, charArrayOf()).intern() +
            fontStyleValue +
            decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 54323, charArrayOf()).intern() +
            lineHeightValue +
            decodeString(View.resolveSizeAndState(0, 0, 0) + 38039, charArrayOf()).intern() +
            letterSpacingValue +
            decodeString(6353 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern() +
            fontWeightValue +
            decodeString(Color.red(0) + 42557, charArrayOf()).intern() +
            textAlignmentValue +
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 35118, charArrayOf()).intern() +
            resourceIdValue +
            ')'
    }

    /**
     * The is-check admits only this class because it is final by default, so equality means all
     * seven fields match, which is the same set that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is IdentityViewsParamsBodyText) {
            return false
        }

        return this.textColorValue == other.textColorValue &&
            this.fontStyleValue == other.fontStyleValue &&
            this.lineHeightValue == other.lineHeightValue &&
            this.letterSpacingValue == other.letterSpacingValue &&
            this.fontWeightValue == other.fontWeightValue &&
            this.textAlignmentValue == other.textAlignmentValue &&
            this.resourceIdValue == other.resourceIdValue
    }

    private companion object {
        /**
         * buildMethodName reads this as a run of byte deltas, starting at index third * 2 + 4.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * decodeString xors this with a second literal to form the one mask that it applies to
         * every stored value.
         */
        private const val STRING_KEY = 101808329721922738L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(key: Int, chars: CharArray): String {
            // The state object carries the key in ArtificialStackFrames and the current position
            // in a. It is passed to every reflective call, so those methods can read and update
            // both.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = chars.size
            val decoded = LongArray(length)
            state.a = 0
            // This loop never changes state.a itself, so moving on to the next character depends
            // on the second reflective call in the body.
            while (state.a < chars.size) {
                val index = state.a
                val c = chars[state.a]
                val value = try {
                    // The lookup by id is tried first. Only when it returns null is the method
                    // resolved from the longer argument list, and the result is invoked statically
                    // with a null receiver.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777179 - Color.rgb(0, 0, 0),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 283,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps the callee's exception, so rethrowing the cause
                    // surfaces the original error, with the wrapper as fallback when there is no
                    // cause.
                    throw e.cause ?: e
                }
                // The value is stored at the index captured before the calls, so any change that
                // the calls make to state.a does not move it.
                decoded[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 21,
                            View.combineMeasuredStates(0, 0) + 660,
                            (ExpandableListView.getPackedPositionGroup(0L) + 23601).toChar(),
                            -930504990,
                            false,
                            buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass restarts at position zero and turns the stored values into characters,
            // again stepping through the reflective call.
            val result = CharArray(length)
            state.a = 0
            while (state.a < chars.size) {
                // Only the low 16 bits survive: toInt then toChar keeps the bottom half of the
                // value, so 0x10041 becomes the character 0x0041.
                result[state.a] = decoded[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.argb(0, 0, 0, 0) + 21,
                            659 - TextUtils.indexOf("", '0', 0, 0),
                            (23601 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            -930504990,
                            false,
                            buildMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up method from the encoded byte table.
        private fun buildMethodName(first: Short, second: Int, third: Short): String {
            // The output is 1 - 2 * first bytes long. The first byte is 100 - 3 * second, and each
            // later byte adds the next table entry to the previous one.
            var value = 100 - second * 3
            val doubled = first * 2
            val source = METHOD_NAME_BYTES
            var sourceIndex = third * 2 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value = last + value
                sourceIndex++
            }
            // The loop ends when index reaches last, which is 0 - 2 * first. For first = 0 it
            // returns after writing one byte and never reads the table. Bytes map to characters
            // one-to-one through ISO-8859-1.
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }
}
