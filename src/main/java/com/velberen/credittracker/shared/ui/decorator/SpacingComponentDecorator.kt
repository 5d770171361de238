/*
 * Holds the height, width, padding, corner shape and background colour of a spacing element for
 * Compose, and builds one from a Spacing model. The companion's paddingFor hands straight to
 * decorate. For height, width and padding, decorate gives computeOrGet a value from the spacing's
 * gravity config plus a lambda that derives a fallback from the spacing's size, style or margins.
 * Shape and colour always come from the style's border radii and the backgroundColor string.
 * Equality, hashing and toString cover all six properties; the labels in toString come from the
 * private decrypt routine, which uses methodName to name the methods it looks up reflectively.
 */
package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.velberen.credittracker.api.model.page.Spacing
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import com.velberen.credittracker.shared.util.GravityUtil
import com.velberen.credittracker.shared.util.computeOrGet
import java.lang.reflect.Method
import kotlin.math.sign
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Height and width both default to BFFComponentManagerImpl.defaultSpacingValue() wrapped in Dp,
 * and the default name is produced by decrypt and interned.
 */
class SpacingComponentDecorator(
    val name: String = decrypt(byteArrayOf(0, 0, 0, 1, 1), true, intArrayOf()).intern(),
    val height: Dp = Dp(BFFComponentManagerImpl.defaultSpacingValue()),
    val width: Dp = Dp(BFFComponentManagerImpl.defaultSpacingValue()),
    val padding: PaddingValues = PaddingValues(),
    val shape: Shape = RectangleShape,
    val backgroundColor: Color = Color.Transparent
) {

    /**
     * Puts a decrypt-produced, interned label before each property and one more piece after the
     * last property.
     */
    override fun toString(): String {
        return decrypt(byteArrayOf(), false, intArrayOf()).intern() + name +
            decrypt(byteArrayOf(), false, intArrayOf()).intern() + height +
            decrypt(byteArrayOf(), false, intArrayOf()).intern() + width +
            decrypt(byteArrayOf(), true, intArrayOf()).intern() + padding +
            decrypt(byteArrayOf(), true, intArrayOf()).intern() + shape +
            decrypt(byteArrayOf(), true, intArrayOf()).intern() + backgroundColor +
            decrypt(null, true, intArrayOf()).intern()
    }

    /**
     * Folds the same six properties that equals compares, in the same order, so equal decorators
     * hash equally. With property hashes a to f the result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f,
     * and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        return ((((name.hashCode() * 31 + height.hashCode()) * 31
            + width.hashCode()) * 31 + padding.hashCode()) * 31
            + shape.hashCode()) * 31 + backgroundColor.hashCode()
    }

    /**
     * Returns false at the first differing property. Padding and shape are compared with their own
     * equals, so two separate Shape instances match only if that Shape type defines value
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacingComponentDecorator) return false
        if (name != other.name) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (padding != other.padding) return false
        if (shape != other.shape) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    companion object {

        /**
         * Character table that decrypt first remaps char by char and then takes a slice from.
         */
        private val cipherChars: CharArray? = charArrayOf()
        /**
         * Byte source that methodName reads from, subtracting one byte for each output character
         * after the first.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Builds a decorator from the spacing's gravity config, falling back to its size and style.
        fun paddingFor(
            context: Context,
            spacing: Spacing
        ): SpacingComponentDecorator { return decorate(context, spacing) }

        private fun decorate(
            context: Context,
            spacing: Spacing
        ): SpacingComponentDecorator {
            val gravitySpacingConfig = spacing.gravitySpacingConfig

            val heightConfig =
                gravitySpacingConfig?.height
            // GravityUtil.toDp is evaluated eagerly, while heightFromSize sits in a lambda, so
            // computeOrGet decides whether the size-based fallback is computed at all.
            val height = computeOrGet<Dp>(
                GravityUtil.toDp(
                    heightConfig,
                    context
                ), {
                    heightFromSize(context, spacing)
                }
            )
            val widthConfig =
                spacing.gravitySpacingConfig?.width
            // Same pattern as height, but the fallback comes from the spacing's style instead of
            // its size.
            val width =
                computeOrGet<Dp>(
                    GravityUtil.toDp(widthConfig, context),
                    { widthFromStyle(context, spacing) })
            val marginConfig =
                spacing.gravitySpacingConfig?.margin
            // Margin from the gravity config becomes padding here; the fallback converts the
            // style's margin list instead.
            val padding =
                computeOrGet<PaddingValues>(
                    GravityUtil.toPaddingValues(
                        marginConfig,
                        context
                    ),
                    { stylePadding(context, spacing) }
                )
            // Null when either style or borderRadius is missing, and that null array is passed on
            // to toDpList as it is.
            val borders = spacing.style?.borderRadius?.toTypedArray()
            val shape =
                BFFComponentManagerImpl.toRoundedCornerShape(
                    BFFComponentManagerImpl.toDpList(borders)
                ) as Shape
            // The parsed value is converted to ULong and used directly as Compose's packed colour
            // value.
            val color = Color(BFFComponentManagerImpl.parseColor(spacing.backgroundColor).toULong())

            // No name is passed, so every decorator built here keeps the decrypt-produced default
            // name.
            return SpacingComponentDecorator(
                height = height,
                width = width,
                padding = padding,
                shape = shape,
                backgroundColor = color
            )
        }

        /**
         * Height fallback: converts spacing.size through spacingDp with the context.
         */
        private fun heightFromSize(
            context: Context,
            spacing: Spacing
        ): Dp {
            return Dp(BFFComponentManagerImpl.spacingDp(context, spacing.size))
        }

        /**
         * Width fallback: derived from spacing.style, which may be null, by getWidthDp.
         */
        private fun widthFromStyle(
            context: Context,
            spacing: Spacing
        ): Dp {
            return Dp(BFFComponentManagerImpl.getWidthDp(context, spacing.style))
        }

        private fun stylePadding(
            context: Context,
            spacing: Spacing
        ): PaddingValues {
            // Null when the style or its margin list is missing.
            val margins = spacing.style?.margin?.toTypedArray()
            return BFFComponentManagerImpl.toPaddingValues(
                BFFComponentManagerImpl.toDpList(context, margins)
            )
        }

        // Decodes an encoded string through reflectively loaded character transforms.
        private fun decrypt(bytes: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The cursor's ArtificialStackFrames field serves as the loop index below; only the
            // reflective call inside the loop advances it.
            val cursor = IconCompatParcelizer()
            // The four ints are read by position: start offset in the table, output length, amount
            // subtracted from each char, and rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = cipherChars
            // The whole table is remapped on every call before slicing, so the cost follows the
            // table size, not the output length.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        // A lookup by key is tried first; when it returns null, the method is
                        // resolved from the full argument set. It is then invoked statically with
                        // the char code.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                android.graphics.Color.green(0) + 40,
                                118 - (Process.myTid() shr 22),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the underlying cause, so an exception thrown inside the
                        // reflective target surfaces instead of the InvocationTargetException
                        // wrapper.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset, so offset plus length must stay within the
            // table or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length)
            // With a flag array, each char is decoded together with the previously decoded char. A
            // flag of 1 selects one transform, and any other value selects the other.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[cursor.ArtificialStackFrames]
                    if (bytes[cursor.ArtificialStackFrames].toInt() == 1) {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    SystemClock.elapsedRealtime().sign + 35,
                                    TextUtils.getCapsMode("", 0, 0) + 532,
                                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                    1183427351,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    ExpandableListViewPosition.child() + 25,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 345,
                                    (3705 - (Process.myPid() shr 22)).toChar(),
                                    -602303692,
                                    false,
                                    methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains each result into the next step, so changing one decoded char or
                    // reordering these steps alters every later char.
                    previous = decoded[cursor.ArtificialStackFrames]
                    // The cursor is passed twice to this reflective call, and the while loop ends
                    // only if the call raises ArtificialStackFrames.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val ratio = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (if (ratio > 0f) 1 else if (ratio == 0f) 0 else -1),
                                Drawable.resolveOpacity(0, 0) + 253,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3: copy[0..1]
            // lands at chars[3..4] and copy[2..4] at chars[0..2], so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so swapping these two blocks changes the output.
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            // Subtracts shift from every char code; with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = (chars[index].code - shift).toChar()
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively loaded method from the encoded name bytes.
        private fun methodName(base: Byte, lengthByte: Byte, start: Short): String {
            // With lengthByte 0 the result array has one slot and last is 0, so the loop writes
            // the first value and returns before reading methodNameBytes. A base of 1 lowers that
            // value by one.
            val doubled = lengthByte * 2
            var value = 106 - base
            val source = methodNameBytes
            var position = 3 - start * 3
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            // When the byte source is null, the start value is replaced by last minus position.
            if (source == null) {
                value = last + -position
            }
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 and widened to a char, so negative bytes map
                    // to the upper half of that range.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further char equals the previous value minus the next source byte, read
                // from one past the position the loop started at.
                value += -source!![position]
                index++
            }
        }

        private object ExpandableListViewPosition {
            /**
             * Always passes the same packed position 0L, so the result is the same on every call.
             */
            fun child(): Int = android.widget.ExpandableListView.getPackedPositionChild(0L)
        }
    }
}
