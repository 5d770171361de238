/*
 * Draws a logo image and a clickable link text as one composable body, each tagged with a layout
 * id built at run time by decodeString. invoke hands the composer and its flags to content, which
 * skips its work when the composer allows it and otherwise emits the image and then the styled
 * text. The text's click handler is a LogoHolderClick kept in the composition and rebuilt only
 * when the activity changes, so taps reach FTUXSingleScreenActivity.onLinkTextClicked.
 * decodeString fetches its helper methods through MediaBrowserCompat and resolves some of their
 * names with decodeName over nameTable.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.velberen.credittracker.R
import java.lang.reflect.Method
import kotlin.math.sign
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Implements Function2 so the composer and its flag bits go straight to content.
 */
class LogoHolderContent(
    private val contentTracker: MutableState<Unit>,
    private val activity: FTUXSingleScreenActivity
) : Function2<Composer, Int, Unit> {
    fun content(composer: Composer, i: Int) {
        // The body may be skipped only when the low two bits of i equal 2. For example, i = 6
        // gives 6 and 3 = 2, so it can skip, while i = 3 or i = 0 always runs the body.
        if ((i and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Written on every run that is not skipped, and the value is always Unit.
        contentTracker.value = Unit
        composer.CoroutineDebuggingKt(2029013342)
        val painter = PainterResources_androidKt.painterResource(R.drawable.ftux_logo, composer, 0)
        val cd = StringResources_androidKt.CoroutineDebuggingKt(R.string.ftux_logo_content_description, composer)
        // Applies two size modifiers to the bare Modifier, 124 dp first and then 16 dp.
        val modifier: Modifier = SizeKt.CoroutineDebuggingKt(
            SizeKt.ICustomTabsCallbackStubProxy(Modifier, Dp(124.0f)),
            Dp(16.0f)
        )
        // For any jump tap timeout below 65536 ms, shifting right by 16 makes this seed 0.
        val logoIdSeed = ViewConfiguration.getJumpTapTimeout() shr 16
        val logoIdData = charArrayOf()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logoId = arrayOfNulls<Any>(1)
        // The mask is 21548 minus the sign of the time since boot, so it is 21547 whenever that
        // clock is positive.
        decodeString(
            logoIdSeed, logoIdData, (21548 - elapsedRealtime.sign).toChar(),
            charArrayOf(), charArrayOf(),
            logoId
        )
        // decodeString always stores a String in slot 0 when it returns. The text is interned
        // before it becomes the image's layout id.
        val logoModifier: Modifier = LayoutIdKt.layoutId(modifier, (logoId[0] as String).intern())
        ImageKt.Image(painter, cd, logoModifier, null, null, 0.0f, null, composer, 392, 120)
        val annotatedString = AnnotatedString(
            StringResources_androidKt.CoroutineDebuggingKt(R.string.ftux_link_text, composer)
        )
        val linkIdSeed = -1 - Process.getGidForName("")
        val linkIdData = charArrayOf()
        // 633 plus the edge slop shifted right by 16. Any slop below 65536 gives exactly 633.
        val linkIdMask = ((ViewConfiguration.getEdgeSlop() shr 16) + 633).toChar()
        val linkIdKeys = charArrayOf()
        val linkIdState = charArrayOf()
        val linkId = arrayOfNulls<Any>(1)
        // Same decoding as for the logo, here producing the link's layout id in linkId[0].
        decodeString(linkIdSeed, linkIdData, linkIdMask, linkIdKeys, linkIdState, linkId)
        // Only the third of the four padding values comes from a resource, read through the
        // composer. The other three are 0 dp.
        val modifier2: Modifier = PaddingKt.ArtificialStackFrames(
            LayoutIdKt.layoutId(Modifier, (linkId[0] as String).intern()),
            Dp(0.0f),
            Dp(0.0f),
            PrimitiveResources_androidKt.CoroutineDebuggingKt(R.dimen.ftux_link_padding_end, composer),
            Dp(0.0f)
        )
        val fontSize = TextUnitKt.a(14)
        val lineHeight = TextUnitKt.a(28)
        val fontFamily = FontFamilyKt.ICustomTabsCallbackStub(
            FontKt.CoroutineDebuggingKt(R.font.ftux_link_font, null, 0, 0, 14)
        )
        val fontWeight = FontWeight.CoroutineDebuggingKt()
        val color = ColorResources_androidKt.ICustomTabsCallback(R.color.ftux_link_color, composer)
        // Passes false for includeFontPadding, so the text gets no extra font padding on top of
        // the 28 line height.
        val platformTextStyle = PlatformTextStyle(false)
        val textStyle = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            platformStyle = platformTextStyle
        )
        // Remembers the click handler as long as the activity stays the same.
        composer.CoroutineDebuggingKt(5004770)
        // True when activity differs from the value recorded at this point in the last
        // composition.
        val changed = composer.changed(activity)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks a slot that was never filled, so the first composition always
        // builds the handler. Later runs reuse it unless the activity changed.
        if (changed || onClick === Composer.Empty) {
            onClick = LogoHolderClick(activity)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickFunction = onClick as (Int) -> Unit
        composer.ICustomTabsCallback_Parcel()
        // ClickableText passes the tapped character offset to onClickFunction. Because
        // LogoHolderClick ignores it, a tap anywhere in the text calls onLinkTextClicked.
        ClickableTextKt.ClickableText(
            annotatedString, modifier2, textStyle, false, 0, 0, null, onClickFunction, composer, 0, 120
        )
        composer.ICustomTabsCallback_Parcel()
    }

    override fun invoke(composer: Composer, i: Int) {
        return content(composer, i)
    }

    /**
     * Shared inputs for decodeString and decodeName. The three cipher fields are each xored with
     * CIPHER_MASK before they touch an output char.
     */
    companion object {
        /**
         * decodeName reads bytes from this table by position.
         */
        private val nameTable = byteArrayOf()
        private val nameSeed = 119
        private var cipherLong = -2211835783358727520L
        private var cipherInt = -412632416
        private var cipherChar = '\ubf67'
        private const val CIPHER_MASK = -0x1EB204ED18984560L

        // Decodes an obfuscated string into out[0]; the mixing steps are resolved reflectively.
        private fun decodeString(
            seed: Int,
            data: CharArray,
            mask: Char,
            keys: CharArray,
            state: CharArray,
            out: Array<Any?>
        ) {
            // parcel keeps the loop position in its CoroutineDebuggingKt field, so the helpers
            // invoked on it can read it. decodeString later reads parcel.ArtificialStackFrames
            // back into the state table.
            val parcel = ICustomTabsService_Parcel()
            val stateLength = state.size
            // Works on copies, so the caller's keys and state arrays stay unchanged by the edits
            // below.
            val stateCopy = CharArray(stateLength)
            val keysLength = keys.size
            val keysCopy = CharArray(keysLength)
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            System.arraycopy(keys, 0, keysCopy, 0, keysLength)
            // Before the loop, the first state char is xored with mask and the third key char is
            // raised by seed. These two changes then feed every later step; a seed of 0 leaves
            // that key char unchanged.
            stateCopy[0] = (stateCopy[0].code xor mask.code).toChar()
            keysCopy[2] = (keysCopy[2].code + seed).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            parcel.CoroutineDebuggingKt = 0
            // Runs one pass per data char. The position is raised only after result[index] is
            // written, so each output index is filled exactly once.
            while (parcel.CoroutineDebuggingKt < dataLength) {
                try {
                    // Each helper is first fetched by a single key. Only when that returns null is
                    // it resolved with the longer argument list and the parameter types shown.
                    var keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (keyIndexMethod == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        keyIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - (Process.myTid() shr 22),
                            ExpandableListView.getPackedPositionType(0L) + 2247,
                            (packedPositionForGroup.sign + 59293).toChar(),
                            937076039, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // keyIndex selects the key char used by both update steps in this pass.
                    val keyIndex = (keyIndexMethod as Method).invoke(null, parcel) as Int
                    var stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (stateIndexMethod == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        stateIndexMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.red(0) + 15,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 597,
                            (54782 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            2052617870, false,
                            decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val stateIndex = (stateIndexMethod as Method).invoke(null, parcel) as Int
                    // The state slot is picked by position modulo 4 and then scaled by 32718. For
                    // example, position 5 reads stateCopy[1].
                    val mixed = stateCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                    val keyChar = keysCopy[keyIndex]
                    var updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (updateMethod == null) {
                        val b = (nameSeed and 1).toByte()
                        val b1 = (b - 1).toByte()
                        updateMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.resolveSize(0, 0) + 19,
                            801 - (ViewConfiguration.getScrollBarSize() shr 8),
                            TextUtils.getTrimmedLength("").toChar(),
                            -1676170234, false,
                            decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (updateMethod as Method).invoke(null, parcel, mixed, keyChar.code)
                    // The second step uses the slot chosen by stateIndex, not by position.
                    val mixed2 = stateCopy[stateIndex].code * 32718
                    val keyChar2 = keysCopy[keyIndex]
                    var mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (mixMethod == null) {
                        val b = (nameSeed and 0xa).toByte()
                        val b1 = (b - 2).toByte()
                        mixMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.getDefaultSize(0, 0) + 1259,
                            (16855 - TextUtils.getTrimmedLength("")).toChar(),
                            1857473474, false,
                            decodeName(b.toShort(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    val mixedChar = (mixMethod as Method).invoke(null, mixed2, keyChar2.code) as Char
                    // Writes the mixed char back into keys and parcel's value into state at
                    // stateIndex, so later positions see the changed tables.
                    keysCopy[stateIndex] = mixedChar
                    stateCopy[stateIndex] = parcel.ArtificialStackFrames
                    val index = parcel.CoroutineDebuggingKt
                    val dataChar = data[parcel.CoroutineDebuggingKt]
                    // Each output char is the updated state char xored with the data char and with
                    // three values from the cipher fields, each first xored with CIPHER_MASK and
                    // narrowed. The final toInt().toChar() keeps only the low 16 bits.
                    result[index] = (stateCopy[stateIndex].code.toLong()
                            xor dataChar.code.toLong()
                            xor (cipherLong xor CIPHER_MASK)
                            xor (cipherInt.toLong() xor CIPHER_MASK).toInt().toLong()
                            xor (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    parcel.CoroutineDebuggingKt++
                } catch (e: Throwable) {
                    // Reflective calls wrap a helper's failure in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, while other errors
                    // are rethrown as they are.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Reached only after every position has been written.
            out[0] = String(result)
        }

        // Builds a method name from the name table for the reflective lookups.
        private fun decodeName(s: Short, i: Int, s1: Short): String {
            // value starts 67 above s and becomes the first output byte.
            var value = s + 67
            val bs = nameTable
            // position starts at 3 - 4·i and moves forward one table byte per output byte.
            var position = 3 - i * 4
            val scaled = s1 * 4
            // The output length is 1 - 4·s1. For example, s1 = 0 gives one byte and s1 = -1 gives
            // five.
            val bytes = ByteArray(1 - scaled)
            // last is the final output index, one less than the length, so s1 = -1 makes it 4.
            val last = 0 - scaled
            var index = -1
            if (bs == null) {
                value += -last
            }
            // Each pass stores value as a byte, returns once index reaches last, and otherwise
            // subtracts the next table byte from value.
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char of the name.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -bs[position]
            }
        }
    }
}
