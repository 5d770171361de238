/*
 * Builds the welcome screen's Compose text: one Text holding an AnnotatedString of two styled
 * runs, the app_name string and then the welcome_title string, followed by a second Text showing
 * welcome_subtitle. invoke forwards the composer and change flags to content, which either takes
 * its skip branch or builds both Texts. Each Text gets a layoutId whose string comes from decode,
 * which maps a key, length and offset over encodedChars through three reflectively looked-up
 * static methods, with buildName producing the name argument for those lookups. The companion
 * counters are shared state: invoke and content step callState and callStep, decode steps
 * decodeState and decodeStep, all kept modulo 128.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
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
import o.IntBox
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import o.MediaBrowserCompat

/**
 * Welcome text content for the FTUX screen.
 */
class WelcomeTextComposable(private val contentTracker: MutableState<Unit?>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs content exactly once with the same arguments and steps the counters before and after
     * it. On the first call callState is 0, so entry is 85 and odd; if content does not skip, it
     * sets callStep to 43, so exit is 86 and callState becomes 86.
     */
    override fun invoke(composer: Composer, num: Int) {
        // The sum is reduced modulo 128 for the stored counter, but the branch tests the parity of
        // the unreduced sum.
        val entry = callState + 85
        callStep = entry % 128
        if (entry % 2 == 0) {
            content(composer, num)
            throw NullPointerException()
        }
        content(composer, num)
        val exit = callStep + 43
        callState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Only the low two bits of changed are read, and only to decide whether to skip.
     */
    fun content(composer: Composer, changed: Int) {
        val entry = callState + 43
        callStep = entry % 128
        SystemClock.elapsedRealtime()
        Drawable.resolveOpacity(0, 0)
        Drawable.resolveOpacity(0, 0)
        // When those bits equal 2 and the composer check returns true,
        // composer.MediaBrowserCompatMediaItem is called and the method returns before
        // contentTracker is written or any text is built.
        if ((changed and 3) == 2 && composer.MediaBrowserCompatSearchCallback()) {
            val skip = callState + 47
            callStep = skip % 128
            composer.MediaBrowserCompatMediaItem()
            return
        }
        // Every non-skipped run writes Unit, so contentTracker stays non-null from the first full
        // run on; skipped runs leave it untouched.
        contentTracker.value = Unit
        composer.CoroutineDebuggingKt(1626968592)
        TextUtils.indexOf("", '0', 0, 0)
        android.os.Process.myPid()
        ViewConfiguration.getScrollBarFadeDuration()
        composer.CoroutineDebuggingKt(1437956099)
        MotionEvent.axisFromString("")
        TextUtils.getOffsetAfter("", 0)
        View.getDefaultSize(0, 0)
        // A single builder collects both title runs so they render in one Text with a separate
        // style per run.
        val builder = AnnotatedString.Builder()
        composer.CoroutineDebuggingKt(1437956832)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getScrollFriction()
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val titleSize = TextUnitKt.a(32)
        val titleFamily = FontFamilyKt.ICustomTabsCallbackStub(
            FontKt.CoroutineDebuggingKt(R.font.serif_bold, null, 0, 0, 14)
        )
        val titleWeight = FontWeight.Companion.ICustomTabsCallbackStub()
        val titleColor = ColorResources_androidKt.ICustomTabsCallback(R.color.primaryTextColor, composer)
        // The first run uses serif_bold, primaryTextColor and a size built from the integer 32.
        val titleStyleIndex = builder.pushStyle(
            SpanStyle(
                color = titleColor,
                fontSize = titleSize,
                fontWeight = titleWeight,
                fontFamily = titleFamily
            )
        )
        // pushStyle returned the index of this style; popping it in finally closes the span even
        // if append throws, so the next run never inherits this color, size or family.
        try {
            builder.append(StringResources_androidKt.CoroutineDebuggingKt(R.string.app_name, composer))
        } finally {
            builder.pop(titleStyleIndex)
        }
        composer.ICustomTabsCallback_Parcel()
        composer.CoroutineDebuggingKt(1437973751)
        ViewConfiguration.getTouchSlop()
        TextUtils.indexOf("", "", 0)
        AndroidCharacter.getMirror('0')
        val secondFamily = FontFamilyKt.ICustomTabsCallbackStub(
            FontKt.CoroutineDebuggingKt(R.font.sans_bold, null, 0, 0, 14)
        )
        val secondSize = TextUnitKt.a(32.0)
        val secondWeight = FontWeight.Companion.CoroutineDebuggingKt()
        val secondStyleValue = FontStyle.Companion.ArtificialStackFrames()
        val secondColor = ColorResources_androidKt.ICustomTabsCallback(R.color.primaryTextColor, composer)
        val secondFontStyle = FontStyle.a(secondStyleValue)
        // The second run differs from the first in family (sans_bold), in weight and in an
        // explicit font style, and its size is built from the Double 32.0 rather than the Int 32.
        val secondStyleIndex = builder.pushStyle(
            SpanStyle(
                color = secondColor,
                fontSize = secondSize,
                fontWeight = secondWeight,
                fontStyle = secondFontStyle,
                fontFamily = secondFamily
            )
        )
        try {
            builder.append(StringResources_androidKt.CoroutineDebuggingKt(R.string.welcome_title, composer))
        } finally {
            builder.pop(secondStyleIndex)
        }
        composer.ICustomTabsCallback_Parcel()
        // toAnnotatedString captures both appended runs with their span ranges; the builder is not
        // used after this.
        val title = builder.toAnnotatedString()
        composer.ICustomTabsCallback_Parcel()
        val titleAlign = TextAlign.Companion.CoroutineDebuggingKt()
        val modifier: Modifier = Modifier
        // Key, length and offset for decode are each a fixed base adjusted by a ViewConfiguration
        // or KeyEvent value shifted right by 16.
        val titleKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 33673).toChar()
        val titleLength = 11 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val titleOffset = 291 - (KeyEvent.getMaxKeyCode() shr 16)
        val titleId = arrayOfNulls<Any>(1)
        // decode writes its string into titleId[0], which is then cast to String and interned to
        // form the title's layoutId.
        decode(titleKey, titleLength, titleOffset, titleId)
        // The title is padded with welcome_horizontal_padding in the second and fourth padding
        // arguments and zero dp in the third and fifth, and aligned with the TextAlign built from
        // titleAlign.
        TextKt.ICustomTabsCallback(
            title,
            PaddingKt.ArtificialStackFrames(
                modifier.layoutId((titleId[0] as String).intern()),
                PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.welcome_horizontal_padding, composer),
                Dp.ICustomTabsCallbackStub(0.0f),
                PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.welcome_horizontal_padding, composer),
                Dp.ICustomTabsCallbackStub(0.0f)
            ),
            0L, 0L, null, null, null, 0L, null,
            TextAlign.ICustomTabsCallback(titleAlign),
            0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 261628
        )
        val subtitle = StringResources_androidKt.CoroutineDebuggingKt(R.string.welcome_subtitle, composer)
        val subtitleModifier: Modifier = Modifier
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Reduces degrees to its sign, -1, 0 or 1, so subtitleKey lies within one of 28207.
        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val subtitleKey = (degreesSign + 28207).toChar()
        // Same key, length and offset pattern as the title, here using getMaximumDrawingCacheSize
        // shifted by 24 and getLongPressTimeout shifted by 16.
        val subtitleLength = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val subtitleOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 302
        val subtitleId = arrayOfNulls<Any>(1)
        decode(subtitleKey, subtitleLength, subtitleOffset, subtitleId)
        // The subtitle's layoutId is the interned decode result, built the same way as the
        // title's.
        val subtitleLayoutModifier = subtitleModifier.layoutId((subtitleId[0] as String).intern())
        val subtitleAlign = TextAlign.ICustomTabsCallback(TextAlign.Companion.CoroutineDebuggingKt())
        val subtitleSize = TextUnitKt.a(14)
        val subtitleLineHeight = TextUnitKt.a(20)
        val subtitleFamily = FontFamilyKt.ICustomTabsCallbackStub(
            FontKt.CoroutineDebuggingKt(R.font.body_font, null, 0, 0, 14)
        )
        val subtitleWeight = FontWeight.Companion.a()
        val subtitleColor = ColorResources_androidKt.ICustomTabsCallback(R.color.primaryTextColor, composer)
        // includeFontPadding = false stops Android from adding the font's extra top and bottom
        // padding around the subtitle.
        val platformStyle = PlatformTextStyle(includeFontPadding = false)
        // Unlike the title, the subtitle is a plain String, so one TextStyle carries color, size,
        // weight, the body_font family and line height for the whole text.
        TextKt.CoroutineDebuggingKt(
            subtitle, subtitleLayoutModifier, 0L, 0L, null, null, null, 0L, null, subtitleAlign,
            0L, 0, false, 0, 0, null,
            TextStyle(
                color = subtitleColor,
                fontSize = subtitleSize,
                fontWeight = subtitleWeight,
                fontFamily = subtitleFamily,
                lineHeight = subtitleLineHeight,
                platformStyle = platformStyle
            ),
            composer, 48, 0, 65020
        )
        composer.ICustomTabsCallback_Parcel()
    }

    companion object {
        /**
         * nameBytes is the table buildName reads from; nameSeed reaches buildName only through
         * nameSeed and 5.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 19

        // Control-flow state shared by the string decoder.
        private var decodeState = 0
        private var decodeStep = 1

        // Control-flow state shared by invoke and content.
        private var callState = 0
        private var callStep = 1

        private var encodedChars = charArrayOf()
        /**
         * decodeKey is passed unchanged as the third argument of the second reflective call for
         * every character.
         */
        private var decodeKey = -6664449993466078223L

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] with [key]
         * through reflectively loaded helpers and stores the string in result[0].
         */
        private fun decode(key: Char, length: Int, offset: Int, result: Array<Any?>) {
            // box is passed to the third reflective method as both arguments; nothing else in
            // either loop changes box.value after it is reset, so each loop relies on that call to
            // advance it and end.
            val box = IntBox()
            val codes = LongArray(length)
            box.value = 0
            val start = decodeStep + 79
            decodeState = start % 128
            // Each pass turns one element of encodedChars into a Long stored in codes at the
            // current position.
            while (box.value < length) {
                val step = decodeState + 3
                decodeStep = step % 128
                val index = box.value
                // An even step reads at offset - index, walking backward from offset; an odd step
                // reads at offset + index, walking forward. With offset 10 and index 2, an even
                // step reads position 8 and an odd one position 12.
                if (step % 2 == 0) {
                    val encoded = encodedChars[offset - index]
                    val code = try {
                        // The single-id lookup is tried first; only when it returns null is the
                        // seven-argument form called, with a name from buildName and one int
                        // parameter type, and the Method is then invoked statically with a null
                        // receiver on the char's code.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val first = 30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val second = 771 - packed.compareTo(0L)
                            val third = (38417 - TextUtils.indexOf("", '0')).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -1012313643, false,
                                buildName(zero, zero, zero.toInt()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException; rethrowing the cause hands callers the
                        // original exception, falling back to the caught one when no cause is set.
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        // The second static method combines the first result, the position as a
                        // Long, decodeKey and the key's char code into the value stored for that
                        // position.
                        val args = arrayOf<Any?>(code, index.toLong(), decodeKey, key.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                32 - TextUtils.indexOf("", ""),
                                191 - TextUtils.indexOf("", '0', 0, 0),
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 65160).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[index] = mixed
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val first = MotionEvent.axisFromString("") + 18
                            val second = KeyEvent.keyCodeFromString("") + 2183
                            val third = (32849 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            // With nameSeed 19, 19 and 5 is 1 and seedNext is 0, so buildName
                            // receives (1, 0, 0).
                            val seed = (nameSeed and 5).toByte()
                            val seedNext = (seed - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1853807807, false,
                                buildName(seed, seedNext, seedNext.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, box, box)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Odd-step branch: the same three calls as the even branch, reading forward
                    // and computing the lookup arguments from other system calls.
                    val encoded = encodedChars[offset + index]
                    val code = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val first = -16777186 - Color.rgb(0, 0, 0)
                            val second = 771 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val third = (TextUtils.indexOf("", "") + 38418).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, -1012313643, false,
                                buildName(zero, zero, zero.toInt()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = try {
                        val args = arrayOf<Any?>(code, index.toLong(), decodeKey, key.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                ImageFormat.getBitsPerPixel(0) + 33,
                                Color.green(0) + 192,
                                (65160 - Color.red(0)).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[index] = mixed
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val first = 16 - MotionEvent.axisFromString("")
                            val second = TextUtils.indexOf("", "") + 2183
                            val third = (32849 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val seed = (nameSeed and 5).toByte()
                            val seedNext = (seed - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1853807807, false,
                                buildName(seed, seedNext, seedNext.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, box, box)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Runs only after codes is fully filled; box is reset to 0 so the same advance call
            // drives this pass.
            val chars = CharArray(length)
            box.value = 0
            while (box.value < length) {
                val step = decodeStep + 23
                decodeState = step % 128
                // toInt().toChar() keeps the low 16 bits, so a stored 65601 becomes the char with
                // code 65601 - 65536 = 65.
                chars[box.value] = codes[box.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 18
                        val second = 2183 - ExpandableListView.getPackedPositionType(0L)
                        val third = (32849 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        val seed = (nameSeed and 5).toByte()
                        val seedNext = (seed - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1853807807, false,
                            buildName(seed, seedNext, seedNext.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, box, box)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // result is an out-parameter; callers read result[0] once decode returns.
            result[0] = String(chars)
        }

        // Builds the lookup name passed to the reflective loader from nameBytes.
        private fun buildName(first: Byte, second: Byte, count: Int): String {
            // The output length is 1 - 3 * count, so count must be zero or negative: count 0 gives
            // one byte and count -1 gives four.
            var value = 117 - first * 52
            val scaled = count * 3
            // The first nameBytes entry read is at second * 4 + 4.
            var index = second * 4 + 4
            val source = nameBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With a null table the read index shifts by one and value gains last before the first
            // byte is written.
            if (source == null) {
                index++
                value += last
            }
            // Each pass writes the running value as a byte, then adds the next nameBytes entry, so
            // every output byte is the start value plus a prefix sum of the table. buildName(0, 0,
            // 0) writes 117 at position 0, which equals last, and returns without reading
            // nameBytes.
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte b to the
                    // char b and 0xFF.
                    return java.lang.String(out, 0).toString()
                }
                val next = source!![index]
                index++
                value += next
            }
        }
    }
}
