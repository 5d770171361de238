/*
 * Shows a modal dialog with an optional icon, title and description, then action buttons, inside a
 * fixed-width elevated surface that scrolls vertically and takes its spacing, colors and type
 * styles from GravityTheme. Dialog lays the content out top to bottom and passes the button slots
 * to ButtonColumn or ButtonRow according to orientation; both give the slots the same kind of
 * DialogButtonScope receiver. The description is first cut into paragraphs by
 * splitAnnotatedString, which gets its one-character separator from decodeString. decodeString
 * works through a shared state object and reflectively found methods, one character at a time, and
 * decodeName builds a name argument for one of those lookups.
 */
package com.velberen.gravity.compose.dialog

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.auto.sized.text.AutoSizedText
import com.velberen.gravity.compose.dialog.model.DialogActionsOrientation
import com.velberen.gravity.compose.dialog.model.DialogIcon
import com.velberen.gravity.compose.primitives.composables.elevation.GravityElevation
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.drawScrollbar
import java.lang.reflect.Method
import kotlin.math.max
import kotlin.math.min
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Only ever used XORed with a second constant, which gives the mask applied to every value that
 * decodeString produces.
 */
private const val DECODE_SEED = -1117239973158303681L

/**
 * decodeName reads this table from offset offsetSeed * 4 + 4 onward, one byte for each output byte
 * after the first.
 */
private val NAME_BYTES = byteArrayOf()

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun Dialog(
    modifier: Modifier = Modifier,
    icon: DialogIcon? = null,
    title: String? = null,
    description: AnnotatedString? = null,
    orientation: DialogActionsOrientation = DialogActionsOrientation.HORIZONTAL,
    positive: @Composable DialogButtonScope.() -> Unit = {},
    negative: (@Composable DialogButtonScope.() -> Unit)? = null,
    neutral: (@Composable DialogButtonScope.() -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // Dismiss requests, such as a tap outside or the back action, go straight to onDismiss; the
    // dialog does not hide itself.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = GravityElevation.elevation(
                modifier
                    .width(312.dp)
                    .padding(vertical = GravityTheme.spacing.spacingHuge.dp),
                GravityElevation.ElevationStyle.FloatingLarge,
            ),
            shape = GravityTheme.shapes.shapeDialog,
            color = Color(GravityTheme.colors.background.backgroundElevated),
        ) {
            // The same state drives both the scrolling and the drawn scrollbar, so the bar follows
            // the content position.
            val scrollState = rememberScrollState()
            // verticalScroll is applied before padding, so the padding scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .drawScrollbar(
                        scrollState,
                        Color(GravityTheme.colors.background.backgroundOutlineStrong),
                        GravityTheme.spacing.spacingDefault.dp,
                    )
                    .padding(
                        start = GravityTheme.spacing.spacingHuge.dp,
                        top = GravityTheme.spacing.spacingHuge.dp,
                        end = GravityTheme.spacing.spacingHuge.dp,
                        bottom = GravityTheme.spacing.spacingHuge.dp,
                    )
            ) {
                if (icon != null) {
                    // The icon is rasterised at the pixel size of spacingMega for the current
                    // density and shown at that same dp size, so it is not rescaled.
                    val iconSizePx = with(LocalDensity.current) { GravityTheme.spacing.spacingMega.dp.roundToPx() }
                    val bitmap = icon.illustration.toBitmap(iconSizePx, iconSizePx).asImageBitmap()
                    // It has a null description and is hidden from semantics, so accessibility
                    // services skip it.
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .size(GravityTheme.spacing.spacingMega.dp)
                            .semantics { invisibleToUser() }
                            .testTag("grv_dialog_icon"),
                    )
                }
                if (title != null) {
                    // The gap above the title is only needed when an icon sits above it.
                    val topPadding = if (icon != null) {
                        GravityTheme.spacing.spacingXl.dp
                    } else {
                        GravityTheme.spacing.spacingNone.dp
                    }
                    // The title shrinks between the labelSmall and headingSmall font sizes to fit,
                    // and it is marked as a heading for accessibility.
                    AutoSizedText(
                        text = title,
                        minFontSize = GravityTheme.typography.textStyles.labelSmall.fontSize,
                        maxFontSize = GravityTheme.typography.textStyles.headingSmall.fontSize,
                        modifier = Modifier
                            .padding(top = topPadding)
                            .semantics { heading() }
                            .testTag("grv_dialog_title"),
                        style = GravityTheme.typography.textStyles.headingSmall,
                        color = Color(GravityTheme.colors.textAndIcon.textAndIconDefault),
                    )
                }
                if (description != null) {
                    // Empty text still splits into one empty part, so an empty description renders
                    // a single blank paragraph.
                    val paragraphs = splitAnnotatedString(description)
                    Column(modifier = Modifier.padding(top = GravityTheme.spacing.spacingXl.dp)) {
                        // Each paragraph gets a test tag with its index, such as
                        // "grv_dialog_description0".
                        paragraphs.forEachIndexed { index, paragraph ->
                            AutoSizedText(
                                text = paragraph.text,
                                minFontSize = GravityTheme.typography.textStyles.labelSmall.fontSize,
                                maxFontSize = GravityTheme.typography.textStyles.bodyMedium.fontSize,
                                modifier = Modifier.testTag("grv_dialog_description$index"),
                                style = GravityTheme.typography.textStyles.bodyMedium,
                                color = Color(GravityTheme.colors.textAndIcon.textAndIconSecondary),
                            )
                        }
                    }
                }
                // Only VERTICAL shows the neutral slot; every other orientation drops it.
                when (orientation) {
                    DialogActionsOrientation.VERTICAL -> ButtonColumn(positive, negative, neutral)
                    else -> ButtonRow(positive, negative)
                }
            }
        }
    }
}

@Composable
private fun ButtonColumn(
    positive: @Composable DialogButtonScope.() -> Unit,
    negative: (@Composable DialogButtonScope.() -> Unit)?,
    neutral: (@Composable DialogButtonScope.() -> Unit)?,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = GravityTheme.spacing.spacingHuge.dp)
        .testTag("grv_dialog_button_layout")
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
    ) {
        // A new scope is created on each recomposition; ButtonRow does the same.
        val buttonScope = DialogButtonScope()
        with(buttonScope) {
            // Buttons stack in slot order (positive, negative, neutral) and are aligned to the end
            // edge.
            positive()
            negative?.invoke(this)
            neutral?.invoke(this)
        }
    }
}

@Composable
private fun ButtonRow(
    positive: @Composable DialogButtonScope.() -> Unit,
    negative: (@Composable DialogButtonScope.() -> Unit)?,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = GravityTheme.spacing.spacingHuge.dp)
        .testTag("grv_dialog_button_layout")
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
    ) {
        val buttonScope = DialogButtonScope()
        with(buttonScope) {
            // In a row, the negative button comes first, followed by a fixed spacingHuge gap, so
            // the positive button ends up at the end edge. Without a negative button there is no
            // gap.
            if (negative != null) {
                negative.invoke(this)
                Spacer(modifier = Modifier.requiredWidth(GravityTheme.spacing.spacingHuge.dp))
            }
            positive()
        }
    }
}

// Splits the text at each separator, carrying span styles and URL links over into every part.
fun splitAnnotatedString(description: AnnotatedString): List<AnnotatedString> {
    // compareTo adds -1, 0 or 1 to the constant, depending on the sign of the platform's maximum
    // volume.
    val maxVolume = AudioTrack.getMaxVolume()
    // The result has as many characters as the encoded array, so the separator is always exactly
    // one character long.
    val separator = decodeString(maxVolume.compareTo(0.0f) + 52756, charArrayOf('\u8335')).intern()
    // Adjacent or trailing separators produce empty parts, and each one becomes its own paragraph.
    val parts = description.text.split(separator)
    val result = ArrayList<AnnotatedString>()
    // This tracks where the current part starts in the original text.
    var offset = 0
    for (part in parts) {
        val builder = AnnotatedString.Builder()
        builder.append(part)
        val length = part.length
        // A style is kept if it overlaps the part at all. For a 5-char text split into "ab" and
        // "cd" (offsets 0 and 3), a style over 1..4 becomes 1..2 in the first part.
        val styles = description.spanStyles.filter { it.start < offset + length && it.end > offset }
        for (range in styles) {
            // Clamping keeps ranges inside the part: in the second part, 1..4 becomes
            // max(1-3,0)..min(4-3,2) = 0..1.
            builder.addStyle(range.item, max(range.start - offset, 0), min(range.end - offset, length))
        }
        // Only URL links are copied over; any other link annotation kind in the range is dropped.
        for (range in description.getLinkAnnotations(offset, offset + length)) {
            val annotation = range.item
            if (annotation is LinkAnnotation.Url) {
                builder.addLink(annotation, max(range.start - offset, 0), min(range.end - offset, length))
            }
        }
        result.add(builder.toAnnotatedString())
        // skip the part and the separator that follows it
        offset += length + 1
    }
    return result
}

// Decodes an encrypted string constant; the per-character steps are resolved reflectively.
private fun decodeString(key: Int, encoded: CharArray): String {
    try {
        val state = RemoteActionCompatParcelizer()
        // The key is stored on the shared state that both reflective calls receive.
        state.ArtificialStackFrames = key
        val length = encoded.size
        val values = LongArray(length)
        // This loop never advances the index itself; it relies on the reflective advance call to
        // move state.a forward.
        state.a = 0
        while (state.a < encoded.size) {
            val index = state.a
            val code = encoded[state.a]
            // The method is looked up by a single number first; the longer call with extra
            // arguments is made only when that lookup returns null.
            var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (transform == null) {
                transform = MediaBrowserCompat.CoroutineDebuggingKt(
                    38 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                    283 - View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                )
            }
            // The method is called statically (null receiver) with the character code and the
            // state passed twice, and its result must be a Long.
            val value = (transform as Method).invoke(null, code.code, state, state) as Long
            values[index] = value xor (DECODE_SEED xor 0x63ac783c8156cb00L)
            // This uses the same lookup pattern as the transform, and the found method is called
            // with the state twice.
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    21 - (ViewConfiguration.getScrollBarSize() shr 8),
                    660 - View.resolveSize(0, 0),
                    (ExpandableListView.getPackedPositionType(0L) + 23601).toChar(),
                    -930504990,
                    false,
                    decodeName(0.toShort(), 0.toByte(), 0.toShort()),
                    arrayOf(Any::class.java, Any::class.java),
                )
            }
            (advance as Method).invoke(null, state, state)
        }
        // A second pass turns each masked value into a char, keeping only its low 16 bits.
        val chars = CharArray(length)
        // The index is reset because the first pass left it at the end of the array.
        state.a = 0
        while (state.a < encoded.size) {
            chars[state.a] = values[state.a].toInt().toChar()
            var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    21 - View.resolveSizeAndState(0, 0, 0),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 659,
                    (23600 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    -930504990,
                    false,
                    decodeName(0.toShort(), 0.toByte(), 0.toShort()),
                    arrayOf(Any::class.java, Any::class.java),
                )
            }
            (advance as Method).invoke(null, state, state)
        }
        return String(chars)
    } catch (e: Throwable) {
        // Reflective calls wrap the callee's exception, so the cause is rethrown to surface the
        // real error. When there is no cause, the original throwable is rethrown.
        throw e.cause ?: e
    }
}

// Rebuilds a method name from the byte table; each byte is read as the low byte of a char.
private fun decodeName(lengthSeed: Short, valueSeed: Byte, offsetSeed: Short): String {
    // The first output byte is always valueSeed * 4 + 100; each later byte subtracts the next
    // table byte from the previous value.
    var value = valueSeed * 4 + 100
    val lengthParam = lengthSeed * 2
    var offset = offsetSeed * 4 + 4
    // Output length is 1 - 2 * lengthSeed: a seed of -1 gives 3 bytes and reads table offsets 4
    // and 5, starting from offsetSeed 0.
    val output = ByteArray(1 - lengthParam)
    val lastIndex = 0 - lengthParam
    var index = 0
    // The value is written before the exit check, so the last byte is stored without reading
    // another table entry.
    while (true) {
        output[index] = value.toByte()
        if (index == lastIndex) {
            break
        }
        index++
        value -= NAME_BYTES[offset]
        offset++
    }
    // Bytes are masked to 0..255 before the char conversion, so negative bytes map to chars 128 to
    // 255 and not to sign-extended values.
    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
}
