/*
 * Turns an HTML fragment into a Compose AnnotatedString, and maps a style name to a style resource
 * ID, all from one singleton object. The HTML path parses the fragment with HtmlCompat, copies the
 * plain text, then re-applies bold, italic and underline spans at the same offsets. The style path
 * picks a candidate by the name's hash code, builds the candidate string at runtime through
 * decodeShifted or decodePairs, and returns a resource only on exact equality. Both builders read
 * key fields that the init block fills, and call methods that are looked up and invoked by
 * reflection. Small counters kept in the object change as calls go on.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import com.velberen.credittracker.R
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import support.CipherState
import java.lang.reflect.Method

/**
 * All fields live in the object, so every caller of its methods shares the key fields and the
 * counters.
 */
object TextUtils {
    /**
     * Read only by decryptString. A null value takes the branch that moves the start index and the
     * cursor before the loop.
     */
    private val cipherBytes: ByteArray? = byteArrayOf()

    private val cipherSeed: Int = 229

    /**
     * stateCounterA and stateCounterB are only ever assigned from each other plus a constant,
     * modulo 128. They stay in 0..127 and never feed into a produced character.
     */
    private var stateCounterA: Int = 0

    private var stateCounterB: Int = 1

    /**
     * flagA and flagB follow the same modulo-128 pattern, but the checks in init and styleIdFor
     * read their parity and may throw on it.
     */
    private var flagA: Int = 0

    private var flagB: Int = 1

    /**
     * keyMixA to keyMixD are keys for decodePairs. keyMixC and keyMixA are mixed into the combined
     * values, and keyMixD and keyMixB are passed straight to the reflective round method. All four
     * start as zero until initConstants replaces them.
     */
    private var keyMixA: Char = '\u0000'

    private var keyMixB: Char = '\u0000'

    private var keyMixC: Char = '\u0000'

    private var keyMixD: Char = '\u0000'

    /**
     * A per-character key that decodeShifted passes, with each shifted char, to its first
     * reflective method.
     */
    private var keyValue: Int = 0

    /**
     * This block runs after the property initializers above it, so the values written by
     * initConstants are not reset to zero by those declarations.
     */
    init {
        initConstants()
        // With the starting flagB of 1, the sum is 64. flagA becomes 64, and the even sum skips
        // the throw.
        val check = flagB + 63
        flagA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Only StyleSpan and UnderlineSpan are turned into styles. Any other span type is dropped, and
     * only its text survives.
     */
    @JvmStatic
    fun toAnnotatedString(html: String): AnnotatedString {
        // The returned Spanned supplies both the plain text and the spans read below.
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return buildAnnotatedString {
            // Appending the plain text into an empty builder puts it at index 0. That keeps each
            // span's start and end valid as AnnotatedString offsets with no shift.
            append(spanned.toString())
            // Asking for Any returns every span attached anywhere in the text, in whatever order
            // the Spanned reports them.
            val spans = spanned.getSpans(0, spanned.length, Any::class.java)
            // A counter update only; it does not change which styles are added.
            flagB = (flagA + 31) % 128
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // Each overlapping span is applied on its own, so text inside both a bold
                // StyleSpan and an UnderlineSpan ends up bold and underlined.
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        else -> {
                            flagB = (flagA + 47) % 128
                            // A StyleSpan whose style is none of BOLD, ITALIC or BOLD_ITALIC, such
                            // as NORMAL, adds nothing.
                            when (span.style) {
                                Typeface.ITALIC -> {
                                    addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                                    flagB = (flagA + 87) % 128
                                }
                                // Both font attributes go into one SpanStyle, so a single range
                                // carries bold and italic together.
                                Typeface.BOLD_ITALIC -> addStyle(
                                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                    start, end,
                                )
                            }
                        }
                    }
                    is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                }
            }
        }
    }

    /**
     * Returns MediaBrowserCompatItemCallback from the end of the method in two cases: when the
     * name's hash is not listed, and when the hash matches but the text differs from the built
     * candidate.
     */
    @JvmStatic
    fun styleIdFor(style: String): Int {
        // The style names are kept encoded and decoded at runtime before each comparison.
        when (style.hashCode()) {
            // The hash code only narrows the choice, because different strings can share a hash.
            // Each branch also checks full equality, and on a mismatch falls out of the when to
            // the fallback.
            1327654607 -> {
                val decoded = arrayOfNulls<Any>(1)
                // decodePairs writes its result into decoded[0]. The first argument is how many
                // chars are kept from the pair-processed buffer.
                decodePairs(13 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), decoded)
                // Kotlin == compares contents, so intern() does not change the outcome. It only
                // returns the pooled instance of the built text.
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatMediaItem1
                }
            }
            -1792378633 -> {
                val decoded = arrayOfNulls<Any>(1)
                // The arguments are data, length, reverse flag, rotation and offset. Color.blue(0)
                // and Color.green(0) are 0, and lastIndexOf on an empty string returns -1. So the
                // length is 13, the rotation 7 and the offset 254, with no reversal.
                decodeShifted(
                    charArrayOf(),
                    13 - Color.blue(0),
                    false,
                    android.text.TextUtils.lastIndexOf("", '0') + 8,
                    254 - Color.green(0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    // Throws ArithmeticException when flagA + 83 is even. Whether a match here
                    // returns therefore depends on the flagA value left by earlier calls.
                    val counter = flagA + 83
                    flagB = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return R.style.MediaBrowserCompatItemCallbackStubApi23
                }
            }
            -1792378632 -> {
                val decoded = arrayOfNulls<Any>(1)
                // The sign of getMinVolume, as -1, 0 or 1, is added to 13 to give the length.
                val minVolume = AudioTrack.getMinVolume()
                decodeShifted(
                    charArrayOf(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13,
                    false,
                    9 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    254 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatSearchResultReceiver
                }
            }
            -1718082284 -> {
                val decoded = arrayOfNulls<Any>(1)
                // The reverse flag is true, so the result is reversed after it is rotated.
                decodeShifted(
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8,
                    true,
                    (ViewConfiguration.getTapTimeout() shr 16) + 8,
                    252 - Color.argb(0, 0, 0, 0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.ICustomTabsService
                }
            }
            -1718082283 -> {
                val decoded = arrayOfNulls<Any>(1)
                val length = 9 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                decodeShifted(
                    charArrayOf(),
                    length,
                    true,
                    4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 252,
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.ICustomTabsCallback_Parcel
                }
            }
            -1718082282 -> {
                val decoded = arrayOfNulls<Any>(1)
                val length = (android.os.Process.myPid() shr 22) + 9
                val maxVolume = AudioTrack.getMaxVolume()
                decodeShifted(
                    charArrayOf(),
                    length,
                    false,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                    252 - Color.blue(0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    // A counter update on a match; the returned ID does not depend on it.
                    flagB = (flagA + 119) % 128
                    return R.style.write
                }
            }
            -1718082281 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    true,
                    7 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ViewConfiguration.getTapTimeout() shr 16) + 252,
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.RemoteActionCompatParcelizer
                }
            }
            -1718082280 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 9,
                    true,
                    android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 252,
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    flagB = (flagA + 103) % 128
                    return R.style.MediaBrowserCompatCustomActionResultReceiver
                }
            }
            -1718082279 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8,
                    false,
                    -android.text.TextUtils.lastIndexOf("", '0', 0, 0),
                    252 - (ViewConfiguration.getEdgeSlop() shr 16),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatApi23ItemCallback
                }
            }
            -1718082278 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    Color.red(0) + 9,
                    true,
                    8 - android.text.TextUtils.indexOf("", "", 0),
                    252 - (ViewConfiguration.getEdgeSlop() shr 16),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.ICustomTabsCallbackStubProxy
                }
            }
            -1718082277 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    9 - View.combineMeasuredStates(0, 0),
                    true,
                    -KeyEvent.getModifierMetaStateMask().toByte(),
                    251 - MotionEvent.axisFromString(""),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.ICustomTabsServiceStub
                }
            }
            -1718082276 -> {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = 9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val decoded = arrayOfNulls<Any>(1)
                decodePairs(length, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.CoroutineDebuggingKt
                }
            }
            -1481193088 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10,
                    false,
                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    254 - KeyEvent.getDeadChar(0, 0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.read
                }
            }
            -1481193087 -> {
                val decoded = arrayOfNulls<Any>(1)
                // Drawable.resolveOpacity returns its argument when both arguments are equal, so
                // this passes 11 as the kept length.
                decodePairs(Drawable.resolveOpacity(0, 0) + 11, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatItemCallback
                }
            }
            -1481193086 -> {
                val decoded = arrayOfNulls<Any>(1)
                val pointLength = PointF.length(0.0f, 0.0f)
                // The same resolveOpacity(0, 0) gives 0, so the rotation here is 10.
                decodeShifted(
                    charArrayOf(),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 11,
                    true,
                    Drawable.resolveOpacity(0, 0) + 10,
                    255 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatMediaItem1
                }
            }
            -1481193085 -> {
                val decoded = arrayOfNulls<Any>(1)
                // '0' has no mirrored form, so getMirror returns it unchanged. Its code is 48, and
                // the kept length is 11.
                decodePairs(AndroidCharacter.getMirror('0').code - 37, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.ICustomTabsServiceStubProxy
                }
            }
            1327654577 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12,
                    false,
                    5 - android.text.TextUtils.indexOf("", ""),
                    252 - KeyEvent.getDeadChar(0, 0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatItemCallback
                }
            }
            1327654578 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodePairs((ViewConfiguration.getFadingEdgeLength() shr 16) + 12, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatCustomActionCallback
                }
            }
            1327654579 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodePairs(KeyEvent.normalizeMetaState(0) + 12, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatItemReceiver
                }
            }
            1327654580 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodePairs(12 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    flagB = (flagA + 57) % 128
                    return R.style.MediaBrowserCompat
                }
            }
            1327654584 -> {
                val decoded = arrayOfNulls<Any>(1)
                val length = 11 - KeyEvent.getModifierMetaStateMask().toByte()
                val rotation = 12 - (android.os.Process.myTid() shr 22)
                val minVolume = AudioTrack.getMinVolume()
                decodeShifted(
                    charArrayOf(),
                    length,
                    true,
                    rotation,
                    252 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    // Unlike most branches, this one updates flagA from flagB.
                    flagA = (flagB + 63) % 128
                    return R.style.ICustomTabsServiceStubProxy
                }
            }
            1327654585 -> {
                val decoded = arrayOfNulls<Any>(1)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12
                val maxVolume = AudioTrack.getMaxVolume()
                decodeShifted(
                    charArrayOf(),
                    length,
                    true,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1,
                    252 - Color.argb(0, 0, 0, 0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    // This throw fires when flagB + 71 is odd, the opposite parity rule from the
                    // check at the -1792378633 branch.
                    val counter = flagB + 71
                    flagA = counter % 128
                    if (counter % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return R.style.MediaBrowserCompatMediaItem1
                }
            }
            1327654610 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeShifted(
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 12,
                    false,
                    View.resolveSize(0, 0) + 11,
                    252 - Color.alpha(0),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    flagB = (flagA + 89) % 128
                    return R.style.ICustomTabsCallback
                }
            }
            1327654611 -> {
                val complex = TypedValue.complexToFloat(0)
                val length = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 12
                val decoded = arrayOfNulls<Any>(1)
                decodePairs(length, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.IconCompatParcelizer
                }
            }
            1327654612 -> {
                val decoded = arrayOfNulls<Any>(1)
                // Gravity.getAbsoluteGravity(0, 0) is 0, because no relative bits are set. So
                // length and rotation are both 12, and rotating a 12-char array by 12 leaves its
                // order unchanged.
                val length = Gravity.getAbsoluteGravity(0, 0) + 12
                val rotation = 12 - Gravity.getAbsoluteGravity(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                decodeShifted(
                    charArrayOf(),
                    length,
                    false,
                    rotation,
                    252 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    decoded,
                )
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatCustomActionResultReceiver
                }
            }
            1327654613 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodePairs((ViewConfiguration.getJumpTapTimeout() shr 16) + 12, charArrayOf(), decoded)
                if (style == (decoded[0] as String).intern()) {
                    return R.style.MediaBrowserCompatApi23ItemCallback
                }
            }
        }
        // Also returned when none of the listed hash codes match.
        return R.style.MediaBrowserCompatItemCallback
    }

    /**
     * Must run before any call that builds a string. The init block ensures this, because the
     * object is initialized on first access.
     */
    private fun initConstants() {
        keyMixA = '\u3d08'
        keyMixB = '\ud8e0'
        keyMixC = '\u8124'
        keyMixD = '\ufe54'
        // Passed unchanged to every per-char call in decodeShifted.
        keyValue = 1474948602
    }

    /**
     * Builds count*3 + 1 bytes. Each byte is a running cursor that starts at 114 - offset and
     * grows by successive cipherBytes entries, read from index 4 - seed*4. Every call in this file
     * passes count 0, so the loop writes one byte and returns at once without reading cipherBytes.
     */
    private fun decryptString(seed: Byte, count: Int, offset: Byte): String {
        val cipherBytes = this.cipherBytes
        val result = count * 3
        var cursor = 114 - offset
        var index = 4 - seed * 4
        val buffer = ByteArray(result + 1)
        var i: Int
        if (cipherBytes == null) {
            i = 0
            index++
            cursor = result + cursor
        } else {
            i = 0
        }
        while (true) {
            // toByte keeps the low 8 bits, so the stored bytes wrap modulo 256 even though cursor
            // itself is an Int.
            buffer[i] = cursor.toByte()
            if (i == result) {
                // ISO-8859-1 maps every byte to the char with the same value 0..255, so no byte is
                // lost or replaced.
                return String(buffer, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous cursor plus the next cipher byte. That byte is
            // signed, so a step can also lower the cursor.
            i++
            val next = cipherBytes!![index]
            index++
            cursor += next
        }
    }

    // Decodes by adding an offset and a per-char key, then optionally rotating and reversing the result.
    private fun decodeShifted(
        data: CharArray,
        length: Int,
        reverse: Boolean,
        rotation: Int,
        offset: Int,
        out: Array<Any?>,
    ) {
        // CipherState holds the loop position (mark), the current input char and the rotation
        // shift. It is also handed to a reflective method at each step.
        val keys = CipherState()
        var shiftedStr = CharArray(length)
        keys.mark = 0
        // The body never increments keys.mark itself. The loop only moves forward through the
        // method invoked on keys at the end of each step.
        while (keys.mark < length) {
            stateCounterB = (stateCounterA + 19) % 128
            keys.current = data[keys.mark]
            // Adds offset to the char code; toChar keeps the low 16 bits of the sum.
            shiftedStr[keys.mark] = (offset + keys.current.code).toChar()
            val index = keys.mark
            val ch = shiftedStr[index]
            val key = keyValue
            val charValue = try {
                // Looks up a Method by a numeric ID first. When that returns null, it calls the
                // longer overload, which also receives the parameter types, here two Ints. The
                // cast throws ClassCastException if the result is not a Method.
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        68 - (KeyEvent.getMaxKeyCode() shr 16),
                        SystemClock.uptimeMillis().compareTo(0L) + 1149,
                        (41096 - android.text.TextUtils.indexOf("", "", 0)).toChar(),
                        -107704919,
                        false,
                        decryptString(0, 0, (0 + 2).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )) as Method
                // A static invocation (null receiver) with the shifted char code and keyValue. The
                // returned Char replaces the shifted one at the same index.
                method.invoke(null, ch.code, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so rethrowing the cause surfaces the original error. Throwables without a cause,
                // such as a failed cast, are rethrown as they are.
                throw e.cause ?: e
            }
            shiftedStr[index] = charValue
            try {
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 33,
                        Color.rgb(0, 0, 0) + 16779280,
                        (android.text.TextUtils.lastIndexOf("", '0', 0) + 20752).toChar(),
                        -108810886,
                        false,
                        decryptString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )) as Method
                // Called with keys as both arguments. This is the only step in the loop that can
                // move keys.mark forward.
                method.invoke(null, keys, keys)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Moves the first rotation chars to the end: for length 5 and rotation 2, abcde becomes
        // cdeab. A rotation larger than length makes the arraycopy ranges invalid and throws,
        // while zero or a negative value skips this block.
        if (rotation > 0) {
            stateCounterB = (stateCounterA + 123) % 128
            keys.shift = rotation
            // Both copies read from this snapshot, so the second copy does not see chars the first
            // one has already moved.
            val copy = CharArray(length)
            System.arraycopy(shiftedStr, 0, copy, 0, length)
            System.arraycopy(copy, 0, shiftedStr, length - keys.shift, keys.shift)
            System.arraycopy(copy, keys.shift, shiftedStr, 0, length - keys.shift)
        }
        if (reverse) {
            val reversed = CharArray(length)
            keys.mark = 0
            while (keys.mark < length) {
                stateCounterA = (stateCounterB + 37) % 128
                // Reads from the far end: for length 5, index 0 takes shiftedStr[4] and index 4
                // takes shiftedStr[0].
                reversed[keys.mark] = shiftedStr[length - keys.mark - 1]
                try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.red(0) + 33,
                            2064 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (20751 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -108810886,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )) as Method
                    // The same progress rule as the main loop: keys.mark moves only through this
                    // call.
                    method.invoke(null, keys, keys)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            stateCounterB = (stateCounterA + 69) % 128
            // The reversed array replaces the working one, so the output below sees the reversed
            // order.
            shiftedStr = reversed
        }
        // The result has exactly length chars.
        out[0] = String(shiftedStr)
    }

    // Decodes the data two chars at a time with 16 keyed mixing rounds per pair.
    private fun decodePairs(length: Int, data: CharArray, out: Array<Any?>) {
        // keys.a is the index of the first char of the current pair.
        val keys = ICustomTabsCallbackStubProxy()
        // Sized to the whole input; the result is cut to length at the end.
        val keyedData = CharArray(data.size)
        keys.a = 0
        val pair = CharArray(2)
        // Each step reads data[a] and data[a + 1], so data must have an even size. Like in
        // decodeShifted, keys.a moves only through the reflective call at the end of the step.
        while (keys.a < data.size) {
            pair[0] = data[keys.a]
            pair[1] = data[keys.a + 1]
            // j starts at 58224 and drops by 40503 each round: 58224, 17721, -22782, and so on. It
            // turns negative and stays an Int.
            var j = 58224
            for (i in 0 until 16) {
                stateCounterB = (stateCounterA + 11) % 128
                val hi = pair[1]
                val lo = pair[0]
                // Mixes the low char with j and with a key taken from keyMixC. The key is XORed
                // with the long constant, then toInt and toChar keep its low 16 bits.
                val combined = (lo.code + j) xor
                    ((lo.code shl 4) + (keyMixC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val loShifted = lo.code ushr 5
                val firstKey = keyMixD
                val firstValue = try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getModifierMetaStateMask().toByte() + 36,
                            695 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 10527).toChar(),
                            436327759,
                            false,
                            decryptString(0, 0, (0 or 0x10).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        )) as Method
                    // Passes four Ints: the other char, the combined value, the low char shifted
                    // right by 5 without sign, and keyMixD. The result replaces pair[1].
                    method.invoke(null, hi.code, combined, loShifted, firstKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[1] = firstValue
                // The second half of the round uses the new pair[1] to update pair[0], with
                // keyMixA and keyMixB in place of keyMixC and keyMixD. Each round therefore
                // changes both chars in turn.
                val hi2 = pair[0]
                val combined2 = (firstValue.code + j) xor
                    ((firstValue.code shl 4) + (keyMixA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val loShifted2 = firstValue.code ushr 5
                val secondKey = keyMixB
                val secondValue = try {
                    val method = (MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            35 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            694 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 10528).toChar(),
                            436327759,
                            false,
                            decryptString(0, 0, (0 or 0x10).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        )) as Method
                    method.invoke(null, hi2.code, combined2, loShifted2, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = secondValue
                j -= 40503
                // A counter update only; the pair values do not depend on it.
                stateCounterA = (stateCounterB + 1) % 128
            }
            // After 16 rounds, the pair is written back to the same two positions it was read
            // from.
            keyedData[keys.a] = pair[0]
            keyedData[keys.a + 1] = pair[1]
            try {
                val method = (MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        25 - android.text.TextUtils.getTrimmedLength(""),
                        android.text.TextUtils.getTrimmedLength("") + 1809,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        -301187311,
                        false,
                        decryptString(0, 0, (0 or 0xf).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )) as Method
                // Moves keys.a on to the next pair; without this call the loop would repeat the
                // same pair.
                method.invoke(null, keys, keys)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps the first length chars. A length larger than data.size makes the String
        // constructor throw.
        out[0] = String(keyedData, 0, length)
    }
}
