/*
 * Draws a two-part welcome text block when invoked with a Composer and an integer of change flags.
 * The first part is a headline built as an AnnotatedString from two string resources, each in its
 * own span style; the second is a body Text, and each part is tagged with a layout id and aligned.
 * Layout ids come from decodeString, which maps a shared char table through methods found by
 * reflection, slices it and then optionally mixes, rotates, reverses and shifts the slice. The
 * companion counters are shared by every call and advanced modulo 128, and their parity picks
 * between alternative branches. Control runs from invoke to content, then decodeString, then
 * buildKeyString.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.velberen.credittracker.R
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Composable body of the FTUX welcome text holder: a styled headline and a supporting line of text.
 */
class ConstraintLayoutWelcomeTextLambda6 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Static state shared by all instances and all calls; nothing here is synchronized, so
     * concurrent calls interleave the counter updates.
     */
    companion object {
        /**
         * Byte table read by buildKeyString; its null check there changes the starting value.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        /**
         * Used only to derive a name offset: 205 and 3 gives 1, so the offset is 1 and the length
         * seed is 1 minus 1, which is 0.
         */
        private const val KEY_SEED = 205
        /**
         * The four counters are each rewritten as the other counter plus a constant, modulo 128,
         * so they stay in 0..127; only their parity affects control flow.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        private var composeState = 0
        private var composeSeed = 1
        /**
         * Source table for decodeString; every char in it is mapped before any slice is taken.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Decodes a string from [encodedChars] using [params] (offset, length, shift, rotation)
         * and stores the result in out[0].
         */
        private fun decodeString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Its ArtificialStackFrames field serves as the loop index for the mixing, reversing
            // and shifting passes, and it is reset before each of those passes that uses it.
            val cursor = IconCompatParcelizer()
            // params must have at least four entries: start of the slice, slice length, amount
            // subtracted from each char, and rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val step = decodeSeed + 75
                decodeState = step % 128
                val size = source.size
                val mapped = CharArray(size)
                // Maps the whole table, not only the slice, so the cost grows with the table size
                // rather than with length.
                for (index in 0 until size) {
                    val next = decodeState + 107
                    decodeSeed = next % 128
                    val current = source[index]
                    mapped[index] = try {
                        // Looks up a Method by an integer key; on null it calls the longer
                        // overload with values computed from platform calls, then invokes the
                        // result statically with the char code and casts the return to Char.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(MotionEvent.axisFromString("") + 41,
                                    TextUtils.indexOf("", '0') + 119,
                                    (31111 - ImageFormat.getBitsPerPixel(0)).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown when
                        // there is one and the original otherwise.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // arraycopy throws if offset plus length runs past the mapped table.
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // When flags is given, it needs at least length entries, because it is indexed by
            // every loop position.
            if (flags != null) {
                val step = decodeSeed + 15
                decodeState = step % 128
                val mixed: CharArray
                var key: Char
                // Parity picks the start index and the initial key together: odd starts at
                // position 1 with key 1, even at 0 with key 0. For example, decodeSeed 1 gives
                // step 16, which is even.
                if (step % 2 != 0) {
                    mixed = CharArray(length)
                    cursor.ArtificialStackFrames = 1
                    key = '\u0001'
                } else {
                    mixed = CharArray(length)
                    cursor.ArtificialStackFrames = 0
                    key = '\u0000'
                }
                while (cursor.ArtificialStackFrames < length) {
                    // A flag of 1 selects the method keyed -1572799673, and any other byte selects
                    // the one keyed 953205604; both take the current char code and the running
                    // key.
                    if (flags[cursor.ArtificialStackFrames] == 1.toByte()) {
                        val branch = decodeSeed + 3
                        decodeState = branch % 128
                        if (branch % 2 != 0) {
                            val position = cursor.ArtificialStackFrames
                            val current = result[cursor.ArtificialStackFrames]
                            mixed[position] = try {
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            36 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                            TextUtils.getTrimmedLength("") + 532,
                                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 1183427351, false,
                                            buildKeyString(0, 0, 0),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, current.code, key.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // Even-parity path for a set flag: the lookup arguments here are derived
                        // from different platform calls than in the branch above, but the same key
                        // and method signature are used.
                        val position = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        mixed[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        36 - ((Process.getThreadPriority(0) + 20) shr 6),
                                        532 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (-1 - MotionEvent.axisFromString("")).toChar(), 1183427351, false,
                                        buildKeyString(0, 0, 0),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        mixed[position] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                // Worked numbers: nameOffset is 1 and nameLength is 0, so
                                // buildKeyString receives (1, 0, 0).
                                val nameOffset = (KEY_SEED and 3).toByte()
                                val nameLength = (nameOffset - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 24,
                                        345 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (Color.rgb(0, 0, 0) + 16780921).toChar(), -602303692, false,
                                        buildKeyString(nameOffset.toShort(), nameLength.toShort(), nameLength.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code, key.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The key chains, so each output char becomes the key for the next position,
                    // and changing one char alters every later one.
                    key = mixed[cursor.ArtificialStackFrames]
                    // This loop contains no statement that increments the index; it advances only
                    // through this reflective call, which receives the cursor as both arguments.
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 30,
                                    253 - (Process.myPid() shr 22),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 783396860, false,
                                    "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            if (rotation > 0) {
                val step = decodeSeed + 47
                decodeState = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 1, length)
                    System.arraycopy(copy, 1, result, length * rotation, rotation)
                    System.arraycopy(copy, rotation, result, 0, length shr rotation)
                } else {
                    // Left rotation by rotation places: for example "abcde" with rotation 2 gives
                    // tail 3, and "ab" moves to the end, giving "cdeab". Rotation must not exceed
                    // length.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, result, tail, rotation)
                    System.arraycopy(copy, rotation, result, 0, tail)
                }
            }
            // Reverses in place order: position i takes char length-1-i, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    val step = decodeSeed + 103
                    decodeState = step % 128
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                result = reversed
            }
            // Subtracts params[2] from every char code; with a shift of 3, a code of 100 becomes
            // 97.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    result[cursor.ArtificialStackFrames] =
                            (result[cursor.ArtificialStackFrames].code - params[2]).toChar()
                    cursor.ArtificialStackFrames++
                }
            }
            // The result is returned through out[0], so callers pass a one-element array.
            out[0] = String(result)
        }

        /** Builds a short Latin-1 string from [keyBytes], used as a reflective method name. */
        private fun buildKeyString(offset: Short, lengthSeed: Short, indexSeed: Short): String {
            // Output length is 1 - 2*lengthSeed, so lengthSeed 0 gives one byte, and any positive
            // seed makes the array size negative and throws.
            val bytes = keyBytes
            val length = 1 - lengthSeed * 2
            var value = 106 - offset
            // The index is pre-incremented before each table read, so the first byte consumed is
            // at 4 - 2*indexSeed.
            var index = 3 - indexSeed * 2
            val result = ByteArray(length)
            var position = 0
            // With no table, the start value is lowered by the index before the first byte is
            // written.
            if (bytes == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                // The first byte is always 106 minus offset (or that minus the index when the
                // table is null). With length 1 the function returns before it reads the table.
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next table entry.
                value += -bytes!![index]
                position = next
            }
        }
    }

    /**
     * changed carries the caller's change flags; parity of composeSeed decides which bit test
     * marks the inputs as unchanged.
     */
    fun content(composer: Composer, changed: Int) {
        val step = composeSeed + 119
        composeState = step % 128
        // When the flags say unchanged and composer.MediaBrowserCompatSearchCallback() returns
        // true, it calls MediaBrowserCompatMediaItem and returns without emitting anything.
        if ((if (step % 2 != 0) (changed and 4) == 4 else (changed and 3) == 2)
                && composer.MediaBrowserCompatSearchCallback()) {
            composer.MediaBrowserCompatMediaItem()
            return
        }
        // The four keyed CoroutineDebuggingKt calls are matched, innermost first, by the four
        // ICustomTabsCallback_Parcel calls below; adding or removing one without its partner
        // unbalances them.
        composer.CoroutineDebuggingKt(1626968592)
        composer.CoroutineDebuggingKt(1437956099)
        val builder = AnnotatedString.Builder(0, 1, null)
        composer.CoroutineDebuggingKt(1437956832)
        val titleSize = TextUnitKt.a(32)
        val titleFamily = FontFamilyKt.ICustomTabsCallbackStub(FontKt.CoroutineDebuggingKt(R.font.ICustomTabsCallback,
                null, 0, 0, 14))
        val titleWeight = FontWeight.Companion.ICustomTabsCallbackStub()
        val titleColor = ColorResources_androidKt.ICustomTabsCallback(R.color.ICustomTabsServiceStub, composer)
        // Pushing a span style returns an index; the finally block pops by that index, so the
        // style is closed even if the resource lookup throws.
        val titleStyleIndex = builder.ICustomTabsCallbackStub(SpanStyle(titleColor, titleSize, titleWeight, null, null,
                titleFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65496, null))
        try {
            builder.CoroutineDebuggingKt(StringResources_androidKt.CoroutineDebuggingKt(
                    R.string.setAutoSizeTextTypeWithDefaults, composer))
        } finally {
            builder.ICustomTabsCallbackStub(titleStyleIndex)
        }
        composer.ICustomTabsCallback_Parcel()
        composer.CoroutineDebuggingKt(1437973751)
        // The second span uses a different font resource, weight and font style from the title,
        // but the same size value and color resource.
        val emphasisFamily = FontFamilyKt.ICustomTabsCallbackStub(FontKt.CoroutineDebuggingKt(R.font.CoroutineDebuggingKt,
                null, 0, 0, 14))
        val emphasisSize = TextUnitKt.a(32.0)
        val emphasisWeight = FontWeight.Companion.CoroutineDebuggingKt()
        val emphasisFontStyle = FontStyle.Companion.ArtificialStackFrames()
        val emphasisColor = ColorResources_androidKt.ICustomTabsCallback(R.color.ICustomTabsServiceStub, composer)
        val emphasisStyle = FontStyle.a(emphasisFontStyle)
        val emphasisStyleIndex = builder.ICustomTabsCallbackStub(SpanStyle(emphasisColor, emphasisSize, emphasisWeight,
                emphasisStyle, null, emphasisFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65488, null))
        try {
            builder.CoroutineDebuggingKt(StringResources_androidKt.CoroutineDebuggingKt(
                    R.string.setSupportBackgroundTintList, composer))
        } finally {
            builder.ICustomTabsCallbackStub(emphasisStyleIndex)
        }
        composer.ICustomTabsCallback_Parcel()
        // Builds the finished AnnotatedString after both spans are closed.
        val headline = builder.ICustomTabsCallbackStub()
        composer.ICustomTabsCallback_Parcel()
        val headlineAlign = TextAlign.Companion.CoroutineDebuggingKt()
        val headlineModifier = Modifier.Companion_2 as Modifier
        val headlineIdParams = intArrayOf()
        val headlineId = arrayOfNulls<Any>(1)
        // The id comes from decodeString with null flags (no mixing) and reverse set; intern makes
        // equal ids share one String instance.
        decodeString(null, true, headlineIdParams, headlineId)
        // The padding applies the same dimen on the first and third sides and zero on the other
        // two.
        TextKt.ICustomTabsCallback(headline,
                PaddingKt.ArtificialStackFrames(LayoutIdKt.ICustomTabsCallbackStub(headlineModifier,
                        (headlineId[0] as String).intern()),
                        PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ParcelableVolumeInfo1, composer),
                        Dp.ICustomTabsCallbackStub(0.0f),
                        PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ParcelableVolumeInfo1, composer),
                        Dp.ICustomTabsCallbackStub(0.0f)), 0L, 0L, null, null, null, 0L, null,
                TextAlign.ICustomTabsCallback(headlineAlign), 0L, 0, false, 0, 0, null, null, null, composer, 0, 0,
                261628)
        // The body is a plain string resource in a single TextStyle, unlike the headline's spans.
        val bodyText = StringResources_androidKt.CoroutineDebuggingKt(R.string.AppCompatBackgroundHelper, composer)
        val bodyBaseModifier = Modifier.Companion_2 as Modifier
        val bodyIdParams = intArrayOf()
        val bodyId = arrayOfNulls<Any>(1)
        decodeString(null, true, bodyIdParams, bodyId)
        val bodyModifier = LayoutIdKt.ICustomTabsCallbackStub(bodyBaseModifier, (bodyId[0] as String).intern())
        val bodyAlign = TextAlign.ICustomTabsCallback(TextAlign.Companion.CoroutineDebuggingKt())
        val bodySize = TextUnitKt.a(14)
        // Line height 20 against font size 14 sets the spacing between wrapped lines.
        val bodyLineHeight = TextUnitKt.a(20)
        val bodyFamily = FontFamilyKt.ICustomTabsCallbackStub(FontKt.CoroutineDebuggingKt(R.font.ICustomTabsCallbackStub,
                null, 0, 0, 14))
        val bodyWeight = FontWeight.Companion.a()
        val bodyColor = ColorResources_androidKt.ICustomTabsCallback(R.color.ICustomTabsServiceStub, composer)
        // PlatformTextStyle(false) turns off Android's extra font padding, so line height alone
        // sets vertical spacing.
        val bodyPlatformStyle = PlatformTextStyle(false)
        TextKt.CoroutineDebuggingKt(bodyText, bodyModifier, 0L, 0L, null, null, null, 0L, null, bodyAlign, 0L, 0, false,
                0, 0, null,
                TextStyle(bodyColor, bodySize, bodyWeight, null, null, bodyFamily, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, bodyLineHeight, null, bodyPlatformStyle, null, 0, 0, null, 16121816, null),
                composer, 48, 0, 65020)
        composer.ICustomTabsCallback_Parcel()
        // The counter is advanced on exit as well as on entry, which changes the parity seen by
        // the next call.
        val endStep = composeSeed + 67
        composeState = endStep % 128
    }

    /**
     * p1 must be a Composer and p2 a Number; anything else throws ClassCastException before
     * content runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = composeSeed + 91
        composeState = step % 128
        val parity = step % 2
        val composer = p1 as Composer
        val changed = p2 as Number
        val unit: Unit
        if (parity != 0) {
            content(composer, changed.toInt())
            unit = Unit
            throw ArithmeticException("/ by zero")
        } else {
            // The flags are narrowed to Int before being passed on; Unit is returned as the
            // lambda's result.
            content(composer, changed.toInt())
            unit = Unit
        }
        val endStep = composeSeed + 119
        composeState = endStep % 128
        return unit
    }
}
