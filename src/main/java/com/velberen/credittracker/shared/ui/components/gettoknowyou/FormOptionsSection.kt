/*
 * Renders a list of selectable form options, each a clickable row whose colours, opacity and image
 * follow the state held in its FormOptionDecorator. A tap sends a ToggleSelection action carrying
 * the option's hyperText up through onAction. The row appears again with new decorator values, and
 * the animated states carry the change across. Accessibility output for each row is replaced by
 * one node with a label, a state description and a test tag; the tag comes from decodeString,
 * which calls helper methods resolved at runtime.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormAction
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Mixed with a second constant inside decodeString to form the XOR mask applied to every decoded
 * value.
 */
private const val STRING_KEY = 6551461713193220135L

/**
 * Source of the per-byte deltas that methodName adds while it builds a name.
 */
private val METHOD_NAME_BYTES = byteArrayOf()

/**
 * Emits one option row per entry from the decorator; a null decorator or null option list renders
 * nothing, and every row shares the same modifier and action callback.
 */
@Composable
internal fun FormOptionsSection(
    modifier: Modifier = Modifier,
    decorator: FormOptionsDecorator?,
    onAction: (GetToKnowYouFormAction) -> Unit
) {
    decorator?.getOptions()?.forEach { formOptionDecorator ->
        FormOptionSection(
            modifier = modifier,
            decorator = formOptionDecorator,
            onAction = onAction
        )
    }
}

/**
 * Draws a single option. It holds no selection state of its own: isSelected, the colours and the
 * opacity all come from the decorator, so a toggle only shows once the caller supplies an updated
 * decorator.
 */
@Composable
private fun FormOptionSection(
    modifier: Modifier = Modifier,
    decorator: FormOptionDecorator,
    onAction: (GetToKnowYouFormAction) -> Unit
) {
    // The animate*AsState calls tween from the previous target to the new one when the decorator
    // value changes between recompositions, instead of jumping.
    val backgroundColor = animateColorAsState(decorator.backgroundColor)
    val borderColor = animateColorAsState(decorator.borderColor)
    val alpha = animateFloatAsState(decorator.optionOpacity)
    // A null hyperText becomes an empty state description here, while toggleSelection still passes
    // the raw, possibly null, value.
    val formOutput = decorator.hyperText ?: ""
    val label = stringResource(decorator.buttonTextResId)

    // clip comes before clickable and background, so the ripple and the fill both stay inside the
    // decorator's shape; the border is then drawn with the same shape on top.
    Row(
        modifier = modifier
            .width(decorator.width)
            .height(decorator.height)
            .clip(decorator.shape)
            .clickable(decorator.isClickable) {
                // isClickable only enables or disables the tap; the action itself is always the
                // same toggle.
                toggleSelection(onAction, decorator)
            }
            .background(backgroundColor.value)
            .border(
                border = BorderStroke(
                    width = decorator.borderWidth,
                    color = borderColor.value,
                ),
                shape = decorator.shape,
            )
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { applySemanticsText(formOutput, label, this) },
        verticalAlignment = decorator.verticalAlignment,
    ) {
        // The spring spec animates the switch between the selected and unselected images each time
        // isSelected flips.
        Crossfade(
            targetState = decorator.isSelected,
            animationSpec = spring(),
        ) { selected ->
            if (selected) {
                RenderComponent(
                    data = ComponentData(
                        component = decorator.optionImage,
                        listener = decorator.listener,
                    )
                )
            } else {
                RenderComponent(
                    data = ComponentData(
                        component = decorator.optionDisabledImage,
                        listener = decorator.listener,
                    )
                )
            }
        }
        // Only the text fades with optionOpacity; the image and the background stay fully opaque.
        RenderComponent(
            modifier = Modifier.alpha(alpha.value),
            data = ComponentData(
                component = decorator.staticText,
                listener = decorator.listener,
            )
        )
    }
    // Placed outside the Row, so the 16dp gap after each option is neither clickable nor part of
    // its semantics.
    Spacer(Modifier.height(16.dp))
}

/**
 * hyperText serves as the option's identifier in the action, so two options with the same
 * hyperText cannot be told apart by the receiver.
 */
private fun toggleSelection(
    onAction: (GetToKnowYouFormAction) -> Unit,
    decorator: FormOptionDecorator
) {
    onAction(GetToKnowYouFormAction.ToggleSelection(decorator.hyperText))
}

/**
 * Called from clearAndSetSemantics, so these three properties replace everything the row's
 * children would otherwise expose.
 */
private fun applySemanticsText(
    formOutput: String,
    label: String,
    receiver: SemanticsPropertyReceiver
) {
    // intern() returns the canonical pooled instance, so repeated recompositions share a single
    // String for the tag.
    receiver.testTag = decodeString(33796 - Process.getGidForName(""), charArrayOf()).intern()
    receiver.stateDescription = formOutput
    receiver.contentDescription = label
}

// Decodes an obfuscated string literal through helper methods resolved at runtime.
private fun decodeString(key: Int, encoded: CharArray): String {
    // The cursor carries the key and the running index a; both helper methods receive it, so its
    // state links the two calls made in each pass.
    val cursor = RemoteActionCompatParcelizer()
    cursor.ArtificialStackFrames = key
    val length = encoded.size
    val mixed = LongArray(length)
    cursor.a = 0
    // cursor.a is never incremented in this loop; it changes only through the helper invoked at
    // the end of each pass.
    while (cursor.a < encoded.size) {
        val index = cursor.a
        val encodedChar = encoded[cursor.a]
        val mixedValue: Long
        try {
            // A lookup by id is tried first; the longer overload, given a full parameter
            // signature, is used only when that lookup returns null.
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                    TextUtils.indexOf("", '0', 0) + 284,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            // A null receiver means the resolved helper is invoked as a static method.
            mixedValue = (method as Method).invoke(null, encodedChar.code, cursor, cursor) as Long
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in its cause, so rethrowing the cause lets the
            // original error surface.
            throw e.cause ?: e
        }
        mixed[index] = mixedValue xor (STRING_KEY xor 0x63ac783c8156cb00L)
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    KeyEvent.keyCodeFromString("") + 21,
                    View.MeasureSpec.getSize(0) + 660,
                    (23601 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    -930504990,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass narrows each Long to Int and then to Char, keeping only its low 16 bits.
    val decoded = CharArray(length)
    cursor.a = 0
    while (cursor.a < encoded.size) {
        decoded[cursor.a] = mixed[cursor.a].toInt().toChar()
        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 21,
                    659 - MotionEvent.axisFromString(""),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 23601).toChar(),
                    -930504990,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(decoded)
}

// Builds the name of a runtime-resolved helper method from seed values.
private fun methodName(lengthSeed: Int, valueSeed: Byte, offsetSeed: Short): String {
    // The length falls as the seed grows: a seed of 0 gives 1, a seed of 1 gives -2.
    val length = 1 - lengthSeed * 3
    var value = valueSeed * 4 + 100
    val source = METHOD_NAME_BYTES
    var offset = offsetSeed * 3 + 4
    val result = ByteArray(length)
    var index = 0
    // Each pass stores the running value, returns once length bytes are written, and otherwise
    // adds the next source byte as a delta. With the seeds (0, 0, 0) used by the callers, it
    // returns after the first byte and never reads the source.
    while (true) {
        val next = index + 1
        result[index] = value.toByte()
        if (next == length) {
            // Masking with 0xff stops negative bytes from sign-extending, so each char falls in
            // 0–255.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        val delta = source[offset]
        offset++
        index = next
        value += delta
    }
}
