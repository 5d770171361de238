/*
 * Renders a form field label as a single styled text row, coloured by error and warning state,
 * with an optional required marker after the text. For a required field, the marker gets a prefix
 * built by decodeString. decodeString reads characters from ENCODED_CHARS and turns each one into
 * an output character through methods it looks up by reflection. methodName supplies a name for
 * some of those lookups, built from NAME_BYTES.
 */
package com.velberen.gravity.compose.forms

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setContentColor
import java.lang.reflect.Method
import o.IntBox
import o.MediaBrowserCompat

private val ENCODED_CHARS = charArrayOf('\u23b0')
private const val DECODE_KEY = -212146585475298000L
private val NAME_BYTES = byteArrayOf()

@Composable
fun FieldLabel(
    modifier: Modifier = Modifier,
    text: String? = null,
    isError: Boolean = false,
    isWarning: Boolean = false,
    isRequired: Boolean = false,
    contentDescription: String? = null,
    wrapWidth: Boolean = true
) {
    // The error state wins over the warning state, so a label that is both is drawn in the
    // critical colour.
    val color = when {
        isError -> GravityTheme.colors.content.critical
        isWarning -> Color(GravityTheme.colors.textAndIcon.textAndIconWarning)
        else -> GravityTheme.colors.content.primary
    }

    // The required marker is drawn in the warning colour unless the field is in error, even when
    // isWarning is false.
    val requiredColor = when {
        isError -> GravityTheme.colors.content.critical
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconWarning)
    }

    // The colours are read before this check, but null or empty text emits no UI at all, including
    // the required marker.
    if (text.isNullOrEmpty()) return

    // wrapWidth is applied twice: to the caller's modifier on the Row and again to the Text's own
    // modifier.
    Row(
        modifier = if (wrapWidth) modifier.wrapContentWidth() else modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        buildAnnotatedString {
            withStyle(style = SpanStyle(color = color)) {
                append(text)
            }
            // The marker is appended inside its own span, so only the marker uses requiredColor
            // while the label text keeps color.
            if (isRequired) {
                withStyle(style = SpanStyle(color = requiredColor)) {
                    val indicator = stringResource(R.string.required_indicator)
                    // With zero arguments, getAbsoluteGravity and getDefaultSize return 0. For any
                    // pid below 2^22, the shift gives 0, so the length is 1 and the offset is 0.
                    // These values cover exactly the one entry in ENCODED_CHARS.
                    val prefix = decodeString(
                        (Gravity.getAbsoluteGravity(0, 0) + 4322).toChar(),
                        (Process.myPid() shr 22) + 1,
                        View.getDefaultSize(0, 0)
                    ).intern()
                    // The decoded prefix goes directly before the localized indicator text, with
                    // no separator.
                    append(prefix + indicator)
                }
            }
        }.let { annotatedString ->
            Text(
                text = annotatedString,
                modifier = Modifier
                    .testTag("grv_field_label_text")
                    .let {
                        if (wrapWidth) {
                            it.wrapContentWidth()
                        } else {
                            it
                        }
                    }
                    .semantics {
                        // The resolved colour and the optional description are recorded in the
                        // same semantics block. A null description leaves the default semantics
                        // untouched.
                        setContentColor(color)
                        if (contentDescription != null) {
                            this.contentDescription = contentDescription
                        }
                    },
                style = GravityTheme.typography.textStyles.labelLarge
            )
        }
    }
}

// Decodes a string from ENCODED_CHARS through reflectively resolved transform methods.
private fun decodeString(key: Char, length: Int, offset: Int): String {
    // Each character is handled in two passes. The first pass turns each encoded char into a Long
    // in values. The second pass narrows each Long to a Char. If offset + length goes past
    // ENCODED_CHARS, an ArrayIndexOutOfBoundsException is thrown; it has no cause, so the catch
    // rethrows it as is.
    try {
        // counter is a shared mutable box that is passed to the reflected advance call. Neither
        // loop has any other increment, so both loops end only if that call changes counter.value.
        val counter = IntBox()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val position = counter.value
            val encoded = ENCODED_CHARS[offset + position]

            // Each lookup first tries the short overload with one int. Only when that returns null
            // does it call the long overload, with a parameter-type list. Either result is then
            // cast to Method.
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
            if (transform == null) {
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    30 - View.MeasureSpec.getMode(0),
                    771 - Gravity.getAbsoluteGravity(0, 0),
                    (View.combineMeasuredStates(0, 0) + 38418).toChar(),
                    -1012313643,
                    false,
                    methodName((-1).toByte(), 0, 1.toShort()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            // The Method is invoked with a null receiver, so it must be static. It takes the
            // char's code as an Int.
            val transformed = (transform as Method).invoke(null, encoded.code) as Long

            var mix = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
            if (mix == null) {
                mix = MediaBrowserCompat.CoroutineDebuggingKt(
                    31 - TextUtils.lastIndexOf("", '0'),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 192,
                    (65160 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            // The position, DECODE_KEY and the key's code are mixed into each value, so the same
            // encoded char can yield different output at different positions.
            values[position] =
                (mix as Method).invoke(null, transformed, position.toLong(), DECODE_KEY, key.code) as Long

            var advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (advance == null) {
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    View.resolveSize(0, 0) + 17,
                    2183 - TextUtils.getOffsetAfter("", 0),
                    (Process.getGidForName("") + 32850).toChar(),
                    1853807807,
                    false,
                    methodName((-1).toByte(), 0, 0.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, counter, counter)
        }

        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            // toInt().toChar() keeps only the low 16 bits of each Long.
            chars[counter.value] = values[counter.value].toInt().toChar()

            var advance = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
            if (advance == null) {
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getTrimmedLength("") + 17,
                    2183 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 32850).toChar(),
                    1853807807,
                    false,
                    methodName((-1).toByte(), 0, 0.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, counter, counter)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Reflective invoke wraps failures in InvocationTargetException, so the underlying cause
        // is rethrown when there is one.
        throw e.cause ?: e
    }
}

// Builds a reflective method name from NAME_BYTES, one char per byte (high byte 0).
private fun methodName(base: Byte, length: Int, seed: Short): String {
    // out holds length * 4 + 1 bytes. For length 0, the loop writes one byte and returns at once,
    // without reading NAME_BYTES.
    val last = length * 4
    // position is incremented before each read, so the first byte read from source is at base + 5.
    var position = base + 4
    val source = NAME_BYTES
    // Each later byte is a running sum over source, and toByte keeps only its low 8 bits.
    var value = seed * 52 + 65
    val out = ByteArray(last + 1)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            // Each byte is masked to 0..255, so every char has a high byte of 0.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        position++
        value += source[position]
        index++
    }
}
