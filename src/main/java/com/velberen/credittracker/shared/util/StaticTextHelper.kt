/*
 * Inflates a TextView for a page content block and styles it from the block and its gravity text
 * config. createStyledView picks a layout resource by comparing the content's style name against
 * strings built at runtime. It inflates that layout and hands the view to applyStyles, which sets
 * text, padding, margins, text size, typeface, corners, background, gravity and color. The string
 * builders keep their loop counters in helper state objects and get each per-character transform
 * as a reflective Method. decodeMasked reads the shared sourceChars table, decodeBytes reads
 * NAME_BYTES, and a failed invoke rethrows its underlying cause.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.gravity.statictext.GravityTextConfig

import java.lang.reflect.Method

import o.IconCompatParcelizer
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Has no fields of its own; the tables and helpers it uses live in the companion object.
 */
class StaticTextHelper {

    /**
     * Uses the default layout when the style is null, has no branch, or matches a branch's hash
     * but not its full string, because takeIf then yields null. Null content still yields a styled
     * view. A layout whose root is not a TextView makes the cast throw ClassCastException.
     */
    fun createStyledView(content: Content?, context: Context, parent: ViewGroup?, config: GravityTextConfig?): TextView? {
        val style = content?.style
        // Each style name is resolved at runtime and must match exactly; anything else gets the default layout.
        val layout = when (style?.hashCode()) {
            -1792549807 -> R.layout.static_text_alternate.takeIf { style == decodeKeyed(35759 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()) }
            -930651912 -> R.layout.removeOnMultiWindowModeChangedListener.takeIf { style == decodeMasked(byteArrayOf(0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1), true, intArrayOf()) }
            -543546140 -> R.layout.Cancellable.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            -366370784 -> R.layout.OnBackPressedDispatcher.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            -164026698 -> R.layout.OnBackPressedDispatcher1.takeIf { style == decodeKeyed(20407 - View.MeasureSpec.getSize(0), charArrayOf()) }
            -3960599 -> R.layout.ResultReceiver1.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            930698733 -> R.layout.Api34Impl.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            1327654607 -> R.layout.ComponentActivityNonConfigurationInstances.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            1386616014 -> R.layout.removeOnConfigurationChangedListener.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            1598148610 -> R.layout.removeOnTrimMemoryListener.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            -1792378633 -> R.layout.ComponentActivityReportFullyDrawnExecutor.takeIf {
                // The length of a zero vector is 0.0f, so the sign expression below is 0 and the
                // key passed is exactly 36653.
                val length = PointF.length(0.0f, 0.0f)
                style == decodeKeyed(36653 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf())
            }
            -1792378632 -> R.layout.ComponentActivityCompanion.takeIf { style == decodeMasked(byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1), false, intArrayOf()) }
            -1718082284 -> R.layout.onRequestPermissionsResult.takeIf { style == decodeKeyed(23279 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()) }
            -1718082283 -> R.layout.onRetainNonConfigurationInstance.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            -1718082282 -> R.layout.onPictureInPictureModeChanged.takeIf { style == decodeKeyed(10588 - Process.getGidForName(""), charArrayOf()) }
            -1718082281 -> R.layout.onPanelClosed.takeIf { style == decodeKeyed(31069 - TextUtils.getTrimmedLength(""), charArrayOf()) }
            -1718082280 -> R.layout.onCreatePanelMenu.takeIf { style == decodeKeyed((ViewConfiguration.getDoubleTapTimeout() shr 16) + 56983, charArrayOf()) }
            -1718082279 -> R.layout.onPreparePanel.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            -1718082278 -> R.layout.onRetainCustomNonConfigurationInstance.takeIf { style == decodeKeyed((ViewConfiguration.getKeyRepeatDelay() shr 16) + 9829, charArrayOf()) }
            -1718082277 -> R.layout.onNewIntent.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            -1718082276 -> R.layout.onMenuItemSelected.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            -1481193088 -> R.layout.ComponentActivityExternalSyntheticLambda0.takeIf { style == decodeMasked(byteArrayOf(), true, intArrayOf()) }
            -1481193087 -> R.layout.ComponentActivitydefaultViewModelProviderFactory2.takeIf { style == decodeMasked(byteArrayOf(0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1), false, intArrayOf()) }
            -1481193086 -> R.layout.ComponentActivityExternalSyntheticLambda3.takeIf { style == decodeKeyed(27367 - Color.argb(0, 0, 0, 0), charArrayOf()) }
            -1481193085 -> R.layout.startIntentSenderForResult.takeIf { style == decodeKeyed(53401 - View.resolveSizeAndState(0, 0, 0), charArrayOf()) }
            // getScrollBarSize() shifted right by 8 is 0 for any size under 256, which leaves
            // 34649 as the key.
            1327654577 -> R.layout.startActivityForResult.takeIf { style == decodeKeyed((ViewConfiguration.getScrollBarSize() shr 8) + 34649, charArrayOf()) }
            // getKeyRepeatTimeout() shifted right by 16 is 0 for any timeout under 65536, which
            // leaves 54121.
            1327654578 -> R.layout.ComponentActivityApi33Impl.takeIf { style == decodeKeyed(54121 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()) }
            1327654579 -> R.layout.ComponentActivityExternalSyntheticLambda4.takeIf { style == decodeMasked(byteArrayOf(0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 1), false, intArrayOf()) }
            1327654580 -> R.layout.ComponentActivityExternalSyntheticLambda1.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            1327654584 -> R.layout.reportFullyDrawn.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            1327654585 -> R.layout.ComponentActivityExternalSyntheticLambda2.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            // Color.blue(0) extracts the blue channel of 0, which is 0, so the key is 47623.
            1327654610 -> R.layout.ComponentActivityReportFullyDrawnExecutorImpl.takeIf { style == decodeKeyed(47623 - Color.blue(0), charArrayOf()) }
            1327654611 -> R.layout.ComponentActivityExternalSyntheticLambda5.takeIf { style == decodeMasked(byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1), true, intArrayOf()) }
            // getTouchSlop() shifted right by 8 is 0 for any slop under 256, which leaves 47837.
            1327654612 -> R.layout.ComponentActivity4.takeIf { style == decodeKeyed(47837 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()) }
            1327654613 -> R.layout.ComponentActivityReportFullyDrawnExecutorImplExternalSyntheticLambda0.takeIf { style == decodeMasked(byteArrayOf(), false, intArrayOf()) }
            else -> null
        } ?: R.layout.removeOnNewIntentListener
        // With attachToRoot false, the parent only supplies layout params, and the caller must add
        // the returned view itself.
        val view = LayoutInflater.from(context).inflate(layout, parent, false) as TextView

        // Styling runs after inflation so that the text and attributes override whatever the
        // chosen layout declares.
        return applyStyles(content, context, view, config)
    }

    /**
     * Holds the shared character tables and the helpers that build style names and apply styling.
     */
    companion object {
        /**
         * XORed with a second fixed constant in decodeKeyed to form the mask applied to every
         * mixed value.
         */
        private const val CHAR_KEY = -2160601941132887908L
        /**
         * Delta table read by decodeBytes; the indexes it reads must lie inside this array.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Shared source for decodeMasked; when it is null, the unmask pass is skipped.
         */
        private var sourceChars: CharArray? = charArrayOf()

        /**
         * Returns null only when view is null; otherwise it returns the same view after every
         * setter has run, in the order written.
         */
        private fun applyStyles(content: Content?, context: Context, view: TextView?, config: GravityTextConfig?): TextView? {
            // Can be null, because the safe calls below pass null on to each style-derived setter.
            val style = GravityUtil.toTextAttributes(context, config)

            return view?.apply { with(ViewUtils) {
                // renderedTemplate is null unless renderAsHTML is true; the lambda supplies the
                // plain template, or an empty string, as the other value.
                text = renderedTemplate(content).computeOrGet { templateOrEmpty(content) }

                // The content padding list becomes an array, or null when the content or its
                // padding is missing.
                setPadding(content?.padding?.toTypedArray())

                setTextSizePx(style?.textSize)

                setMargins(content?.margin?.toTypedArray())

                // Padding from the gravity config is applied after the content padding set above.
                setPaddingFromListNullable(style?.padding)

                setTypefaceStyle(style?.font, style?.typeface)

                setPaddingFromList(style?.margin)

                // Corner radii and background color are passed together so that one call can build
                // the rounded background.
                setCornerBackground(content?.borderRadius?.toTypedArray(), content?.backgroundColor)

                // Alignment is passed by name; a null content or alignment passes null.
                setGravityFromName(content?.alignment)

                setTextColorName(content?.textColor)
            } }
        }

        /**
         * Null content or a null template both yield an empty string.
         */
        private fun templateOrEmpty(content: Content?): CharSequence = content?.template ?: ""

        /**
         * Public static entry that returns the raw template without HTML rendering.
         */
        @JvmStatic
        fun templateText(content: Content?): CharSequence = templateOrEmpty(content)

        /**
         * The template is trimmed before parsing in legacy mode; the result is kept only when
         * renderAsHTML is exactly true, so null counts as false.
         */
        private fun renderedTemplate(content: Content?): Spanned? =
            HtmlCompat.fromHtml(
                content?.template?.trim().orEmpty(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).takeIf { content?.renderAsHTML == true }

        // Builds a string from keyed characters through the reflective helpers.
        private fun decodeKeyed(key: Int, data: CharArray): String {
            // The state carries the key for the mixer and the loop index in field a; both
            // reflective methods receive it.
            val state = RemoteActionCompatParcelizer()
            // Stored on the state so the mixer can read the key on every character.
            state.ArtificialStackFrames = key
            val length = data.size
            // Keeps the full 64-bit mixed values until the second pass truncates them.
            val mixed = LongArray(length)
            state.a = 0
            // The loop body never increments state.a itself; it depends on the advance method to
            // move it forward.
            while (state.a < data.size) {
                val index = state.a
                val ch = data[state.a]
                val value = try {
                    // Looked up by id first; only on null is it resolved from a fuller descriptor
                    // whose parameter types match the char code and the two state arguments.
                    var mixer = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (mixer == null) {
                        mixer = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 37,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 283,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            871061962, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (mixer as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the helper's own exception propagates;
                    // when there is no cause, the original is rethrown.
                    throw e.cause ?: e
                }
                // Each value is XORed with the same fixed mask derived from CHAR_KEY.
                mixed[index] = value xor (CHAR_KEY xor 0x63ac783c8156cb00L)
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            22 - java.lang.Long.signum(zoomControlsTimeout),
                            660 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (TextUtils.indexOf("", '0', 0, 0) + 23602).toChar(),
                            -930504990, false, decodeBytes(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps only the low 16 bits; for example 0x10041 becomes 0x0041,
            // which is 'A'.
            val chars = CharArray(length)
            // Reset because the first pass left the index at the end of the data.
            state.a = 0
            while (state.a < data.size) {
                chars[state.a] = mixed[state.a].toInt().toChar()
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (advance == null) {
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            20 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 660,
                            (23600 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -930504990, false, decodeBytes(0, 0, 6),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has one character for each input character.
            return String(chars)
        }

        // Builds a string from a slice of the shared character table, optionally mixed, rotated, reversed and shifted.
        private fun decodeMasked(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The state's ArtificialStackFrames field serves as the loop counter for the mixing,
            // reversing and shifting passes.
            val state = IconCompatParcelizer()
            // params must hold at least four entries: offset, count, shift and rotation, in that
            // order.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = sourceChars
            // Every table character is passed through a one-Int reflective method before any
            // slicing.
            if (source != null) {
                val length = source.size
                val unmasked = CharArray(length)
                for (i in 0 until length) {
                    val ch = source[i]
                    unmasked[i] = try {
                        var unmask = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (unmask == null) {
                            unmask = MediaBrowserCompat.CoroutineDebuggingKt(
                                -16777176 - Color.rgb(0, 0, 0),
                                118 - (Process.myTid() shr 22),
                                (View.MeasureSpec.getMode(0) + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (unmask as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The unmasked copy replaces the table only for this call; sourceChars itself
                // keeps its contents.
                source = unmasked
            }
            var chars = CharArray(count)
            // Throws IndexOutOfBoundsException when offset plus count exceeds the table length.
            System.arraycopy(source, offset, chars, 0, count)
            // With null flags, the mixing pass is skipped and the sliced characters are used as
            // they are.
            if (flags != null) {
                val mixed = CharArray(count)
                state.ArtificialStackFrames = 0
                // The mixing is chained, so each output character depends on the previous output,
                // starting from NUL.
                var previous = '\u0000'
                while (state.ArtificialStackFrames < count) {
                    val index = state.ArtificialStackFrames
                    val current = chars[state.ArtificialStackFrames]
                    // A flag of 1 selects the first mixer and any other byte selects the second;
                    // flags needs at least count entries.
                    if (flags[index] == 1.toByte()) {
                        mixed[index] = try {
                            var mixer = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (mixer == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                mixer = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 35,
                                    532 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    1183427351, false, decodeBytes(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (mixer as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mixed[index] = try {
                            var mixer = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (mixer == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                mixer = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    345 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (3706 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    -602303692, false, decodeBytes(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (mixer as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The mixed output, not the input, becomes the previous value for the next
                    // character.
                    previous = mixed[state.ArtificialStackFrames]
                    try {
                        // As in decodeKeyed, this reflective call is what advances the loop
                        // counter.
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (advance == null) {
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 31,
                                253 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Rotates left by rotation places. For count 5 and rotation 2, "abcde" gives split 3
            // and becomes "cdeab". A rotation larger than count makes split negative, and
            // arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Builds the reversed array by reading from the end, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < count) {
                    reversed[state.ArtificialStackFrames] = chars[count - state.ArtificialStackFrames - 1]
                    state.ArtificialStackFrames++
                }
                chars = reversed
            }
            // Subtracts shift from each char, with Char arithmetic wrapping modulo 65536; for
            // example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                state.ArtificialStackFrames = 0
                while (state.ArtificialStackFrames < count) {
                    chars[state.ArtificialStackFrames] = chars[state.ArtificialStackFrames] - params[2]
                    state.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        // Builds a single-byte string used as a lookup name for the reflective helpers.
        private fun decodeBytes(seed: Int, half: Byte, base: Byte): String {
            // Each byte after the first is the previous byte minus the next entry of this table.
            val table = NAME_BYTES
            // The first output byte is 106 minus base.
            var value = 106 - base
            // The output holds half * 2 + 1 bytes.
            val last = half * 2
            // Index is incremented before use, so the first delta is read from 4 - seed * 4. For
            // seed 0 and half 1, the bytes are 106-base, then minus table[4], then minus table[5].
            var index = 3 - seed * 4
            val result = ByteArray(last + 1)
            var pos = 0
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to one char, so a byte of -1 becomes char 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                value += -table[index]
            }
        }
    }
}
