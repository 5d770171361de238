/*
 * Draws a fully toggleable row made of a checkbox, a spacer, a label column and an optional bottom
 * divider, placed by a ConstraintLayout whose links depend on the chosen CheckboxAlignment. The
 * label reports the bottom of its first text line through its scope. That value is kept in saved
 * state and turned into a top offset, so the checkbox lines up with the first line of text. The
 * divider's layout id is built at runtime by private string helpers that rebuild text from char or
 * byte tables through reflected methods from MethodResolver. The composable and the constraint
 * builder each produce that id separately, so both results must be equal for the divider to be
 * placed.
 */
package com.velberen.gravity.compose.checkbox

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.checkbox.scopes.label.CheckboxPrimaryLabelScope
import com.velberen.gravity.compose.checkbox.scopes.label.CheckboxSecondaryLabelScope
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDivider
import com.velberen.gravity.compose.theme.GravityTheme

import java.lang.reflect.Method

import support.CharCursor
import support.MethodResolver
import support.PairCursor

/**
 * Table that decodeString maps char by char through a reflected one-int method before slicing out
 * its substring; it is nullable and mutable at file level.
 */
private var encodedChars: CharArray? = charArrayOf()
/**
 * Byte deltas walked by methodName, starting at offset index * 3 + 4; each byte is subtracted from
 * the running char value.
 */
private val methodNameBytes = byteArrayOf()
/**
 * Byte deltas walked by blockMethodName, starting at offset 4 - size * 2; each byte is added to
 * the running char value.
 */
private val blockMethodNameBytes = byteArrayOf()

/**
 * Round keys for decodeBlockString: KEY_0 and KEY_2 are XORed with a 64-bit constant and truncated
 * to a char there, while KEY_1 and KEY_3 pass straight into the reflected round method.
 */
private const val KEY_0 = '\u9aa5'
private const val KEY_1 = '\u437e'
private const val KEY_2 = '\u0d59'
private const val KEY_3 = '\u67ac'

/**
 * A checkbox with a label, an optional helper label and an optional divider at the bottom.
 * The whole row is toggleable.
 *
 * @param label the label to display for the checkbox
 * @param isChecked the state of the checkbox
 * @param onCheckedChange the callback that will be invoked when checkbox state change
 * @param modifier the [Modifier] applied to the whole component
 * @param interactionSource [MutableInteractionSource] to observe interactions with this Checkbox
 * @param helperLabel helper text label
 * @param alignment [CheckboxAlignment] specifies where the checkbox is placed relative to the label,
 *                  e.g. [CheckboxAlignment.Leading.Top] or [CheckboxAlignment.Trailing.Middle]
 * @param state the state of the component; [CheckboxState.Inactive] disables toggling
 * @param isMixedState shows checkbox in mixed state, default will be false
 * @param showDivider if true, this component will have a divider at the bottom, default will be false
 */
@Composable
fun LabeledCheckbox(
    label: @Composable CheckboxPrimaryLabelScope.() -> Unit,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    helperLabel: (@Composable CheckboxSecondaryLabelScope.() -> Unit)? = null,
    alignment: CheckboxAlignment = CheckboxAlignment.Leading.Top,
    state: CheckboxState = CheckboxState.Default,
    isMixedState: Boolean = false,
    showDivider: Boolean = false,
) {
    // Only Leading.Top keeps the caller's modifier as given; other alignments stretch to full
    // width so a checkbox linked to parent.end sits at the row's right edge.
    val rowModifier = if (alignment is CheckboxAlignment.Leading.Top) modifier else modifier.fillMaxWidth()
    // Same spacingXl inset that pads the checkbox Box below, so checkboxTopOffset can add it back
    // when centering against the text line.
    val padding = GravityTheme.spacing.spacingXl.dp
    // Serves both as the row's minimum height and, through leadingColumnStart, as the column's
    // start offset in the leading layout.
    val minHeight = 56.dp
    // Size assumed for the checkbox when centering it; it is not applied to the Checkbox itself.
    val checkboxSize = 48.dp

    // Reported by the label through its scope
    var lineHeight by rememberSaveable { mutableFloatStateOf(0f) }

    val constraintSet = labeledCheckboxConstraintSet(
        alignment = alignment,
        minHeight = minHeight,
        checkboxTopOffset = checkboxTopOffset(
            lineHeight = with(LocalDensity.current) { lineHeight.toDp() },
            checkboxSize = checkboxSize,
            padding = padding
        )
    )

    // Toggle handling sits on the whole row, and the inner Checkbox only receives state values, so
    // clicks anywhere flip the value through onCheckedChange. Role.Checkbox gives the row checkbox
    // semantics, and CheckboxState.Inactive turns toggling off.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = rowModifier
            .toggleable(
                value = isChecked,
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = state != CheckboxState.Inactive,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            .defaultMinSize(minHeight = minHeight)
    ) {
        // The divider is only composed when asked for; its constraints are still declared, and a
        // reference with no matching child is not placed.
        if (showDivider) {
            // One-slot array used as an out parameter: decodeBlockString writes the id string into
            // dividerId[0], and intern() below returns the canonical instance of that string.
            val dividerId = arrayOfNulls<Any>(1)
            decodeBlockString(7 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), dividerId)
            HorizontalDivider(
                modifier = Modifier
                    .layoutId((dividerId[0] as String).intern())
                    .testTag("grv_compose_checkbox_divider"),
                inset = DividerInset.LEADING_SMALL
            )
        }
        // Id must match createRefFor("checkbox") in constraintsBuilder; the spacingXl padding here
        // is the padding value folded into checkboxTopOffset.
        Box(modifier = Modifier.layoutId("checkbox").padding(GravityTheme.spacing.spacingXl.dp)) {
            Checkbox(
                modifier = Modifier,
                state = state,
                indeterminate = isMixedState,
                checked = isChecked
            )
        }
        // The spacer fills the row height; in Leading.Top the column is placed from parent start
        // rather than from the spacer, so this width only spaces the text in the trailing layouts.
        Box(modifier = Modifier.layoutId("spacer")) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(
                        if (alignment is CheckboxAlignment.Leading.Top) {
                            GravityTheme.spacing.spacingMd.dp
                        } else {
                            GravityTheme.spacing.spacingXl.dp
                        }
                    )
            )
        }
        // The column's bottom padding pairs with columnTopPadding in the constraints to give the
        // text equal vertical insets.
        Box(modifier = Modifier.layoutId("column")) {
            Column(modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingXl.dp)) {
                label(CheckboxPrimaryLabelScope(state) { lineHeight = it.getLineBottom(0) })
                // With no helper label, the column holds only the primary label, and its bottom
                // padding still applies.
                if (helperLabel != null) {
                    Box(modifier = Modifier.testTag("grv_compose_checkbox_helper_label")) {
                        helperLabel(CheckboxSecondaryLabelScope(state))
                    }
                }
            }
        }
    }
}

@Composable
private fun labeledCheckboxConstraintSet(
    alignment: CheckboxAlignment,
    minHeight: Dp,
    checkboxTopOffset: Dp
): ConstraintSet {
    val leadingInset = GravityTheme.spacing.spacingNone.dp
    val trailingTopInset = GravityTheme.spacing.spacingNone.dp
    val columnTopPadding = GravityTheme.spacing.spacingXl.dp
    val dividerInset = GravityTheme.spacing.spacingNone.dp
    val columnSpacerGap = GravityTheme.spacing.spacingNone.dp
    val leadingColumnStart = GravityTheme.spacing.spacingNone.dp + minHeight
    val columnEndPadding = GravityTheme.spacing.spacingXl.dp
    return ConstraintSet {
        constraintsBuilder(
            dividerInset,
            alignment,
            checkboxTopOffset,
            leadingInset,
            trailingTopInset,
            columnTopPadding,
            leadingColumnStart,
            columnEndPadding,
            columnSpacerGap,
            this
        )
    }
}

/**
 * Handles three cases: Leading.Top, Trailing.Middle, and every other alignment, which is laid out
 * as trailing and top-aligned. All four references are created whether or not the divider is
 * shown.
 */
private fun constraintsBuilder(
    dividerInset: Dp,
    alignment: CheckboxAlignment,
    checkboxTopOffset: Dp,
    leadingInset: Dp,
    trailingTopInset: Dp,
    columnTopPadding: Dp,
    leadingColumnStart: Dp,
    columnEndPadding: Dp,
    columnSpacerGap: Dp,
    scope: ConstraintSetScope
) {
    with(scope) {
        val dividerId = arrayOfNulls<Any>(1)
        // This id must equal the one the composable assigns to the divider, or the divider
        // reference matches no child.
        decodeString(null, true, intArrayOf(), dividerId)
        val divider = createRefFor((dividerId[0] as String).intern())
        val checkbox = createRefFor("checkbox")
        val spacer = createRefFor("spacer")
        val column = createRefFor("column")

        // The divider is pinned to the bottom and starts at the column's start plus dividerInset,
        // so it lines up under the text and runs to the end edge.
        constrain(divider) {
            bottom.linkTo(parent.bottom)
            start.linkTo(column.start, dividerInset)
            end.linkTo(parent.end)
        }
        constrain(checkbox) {
            // Leading.Top drops the checkbox by checkboxTopOffset from the top, at the start edge.
            if (alignment is CheckboxAlignment.Leading.Top) {
                top.linkTo(parent.top, checkboxTopOffset)
                start.linkTo(parent.start, leadingInset)
            } else if (alignment is CheckboxAlignment.Trailing.Middle) {
                top.linkTo(parent.top, trailingTopInset)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            } else {
                top.linkTo(parent.top, checkboxTopOffset)
                end.linkTo(parent.end)
            }
        }
        // The spacer follows the checkbox in the leading layout and precedes it in the trailing
        // ones, giving the column an end anchor there.
        constrain(spacer) {
            if (alignment is CheckboxAlignment.Leading.Top) {
                top.linkTo(parent.top)
                start.linkTo(checkbox.end)
            } else if (alignment is CheckboxAlignment.Trailing.Middle) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(checkbox.start)
            } else {
                top.linkTo(parent.top)
                end.linkTo(checkbox.start)
            }
        }
        // In Leading.Top the column spans from leadingColumnStart to columnEndPadding before the
        // end edge; otherwise it runs from parent start to the spacer.
        constrain(column) {
            if (alignment is CheckboxAlignment.Leading.Top) {
                top.linkTo(parent.top, columnTopPadding)
                start.linkTo(parent.start, leadingColumnStart)
                end.linkTo(parent.end, columnEndPadding)
            } else if (alignment is CheckboxAlignment.Trailing.Middle) {
                top.linkTo(parent.top, columnTopPadding)
                bottom.linkTo(parent.bottom)
                end.linkTo(spacer.start, columnSpacerGap)
                start.linkTo(parent.start, dividerInset)
            } else {
                top.linkTo(parent.top, columnTopPadding)
                end.linkTo(spacer.start, columnSpacerGap)
                start.linkTo(parent.start, dividerInset)
            }
            // With fillToConstraints the width spans exactly between the two anchors, so long
            // labels wrap instead of overlapping the checkbox; a bias of 0 keeps any slack at the
            // end.
            horizontalBias = 0f
            width = Dimension.fillToConstraints
        }
    }
}

/**
 * Top offset that puts the checkbox center at the middle of the line height reported by the label.
 */
private fun checkboxTopOffset(lineHeight: Dp, checkboxSize: Dp, padding: Dp): Dp =
    lineHeight / 2 - checkboxSize / 2 + padding

/**
 * Method.invoke wraps a thrown exception in an InvocationTargetException; this rethrows the
 * underlying cause so callers see the real error, and rethrows the original when there is no
 * cause.
 */
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Returns -1 for NaN as well, because both comparisons are false.
 */
private fun floatSign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/**
 * Same as floatSign for doubles: NaN also yields -1.
 */
private fun doubleSign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Writes the decoded string into out[0]
private fun decodeString(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    val cursor = CharCursor()
    // params must hold at least four entries: offset, length, shift and rotation, in that order.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    // Each table char is passed through a reflected one-int method. The lookup tries
    // MethodResolver.cachedMethod first and falls back to loadMethod.
    val table = encodedChars
    val source: CharArray? = if (table != null) {
        CharArray(table.size) { i ->
            rethrowingCause {
                val method = (MethodResolver.cachedMethod(1596916003) ?: MethodResolver.loadMethod(
                    KeyEvent.getDeadChar(0, 0) + 40,
                    118 - View.getDefaultSize(0, 0),
                    (TextUtils.getOffsetAfter("", 0) + 31112).toChar(),
                    -1142533773,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )) as Method
                method.invoke(null, table[i].code) as Char
            }
        }
    } else {
        table
    }
    // Takes `length` chars starting at `offset`.
    var chars = CharArray(length)
    System.arraycopy(source, offset, chars, 0, length)
    // With a mask, each position picks one of two reflected two-int methods: mask byte 1 selects
    // the first, and any other byte selects the second. Both get the current char and the previous
    // output char, so each output depends on everything before it.
    if (mask != null) {
        val unmasked = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
            val index = cursor.index
            val current = chars[cursor.index]
            if (mask[cursor.index].toInt() == 1) {
                unmasked[index] = rethrowingCause {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val method = (MethodResolver.cachedMethod(-1572799673) ?: MethodResolver.loadMethod(
                        TextUtils.indexOf("", "", 0, 0) + 36,
                        532 - floatSign(complexToFloat),
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        1183427351,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method
                    method.invoke(null, current.code, previous.code) as Char
                }
            } else {
                unmasked[index] = rethrowingCause {
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val method = (MethodResolver.cachedMethod(953205604) ?: MethodResolver.loadMethod(
                        Color.alpha(0) + 24,
                        344 - ExpandableListView.getPackedPositionChild(0L),
                        (doubleSign(quartSec) + 3705).toChar(),
                        -602303692,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method
                    method.invoke(null, current.code, previous.code) as Char
                }
            }
            // Chaining uses the decoded output, not the input char.
            previous = unmasked[cursor.index]
            // The loop has no increment of its own; it only ends if this reflected call advances
            // cursor.index.
            rethrowingCause {
                val method = (MethodResolver.cachedMethod(-898039892) ?: MethodResolver.loadMethod(
                    30 - ExpandableListView.getPackedPositionType(0L),
                    View.MeasureSpec.getMode(0) + 253,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    783396860,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                method.invoke(null, cursor, cursor)
            }
        }
        chars = unmasked
    }
    // Rotates left by `rotation`. Example: length 5, rotation 2, "abcde": copy[0..2] goes to
    // positions 3..4 and copy[2..5] to 0..2, giving "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after the rotation, so the two steps cannot be swapped without changing the
    // result.
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1]
            cursor.index++
        }
        chars = reversed
    }
    // Subtracts the shift from every char code last. Example: 'd' (100) with shift 3 becomes 'a'
    // (97).
    if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
            chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
            cursor.index++
        }
    }
    out[0] = String(chars)
}

/**
 * Builds size * 4 + 1 chars. The first char's code is 106 - start, kept to its low byte; each
 * later char subtracts the next byte of methodNameBytes. With size 0, as in both callers, it
 * returns one char and reads no bytes.
 */
private fun methodName(size: Int, start: Int, index: Int): String {
    val last = size * 4
    var position = index * 3 + 4
    var value = 106 - start
    val bytes = methodNameBytes
    val result = CharArray(last + 1)
    var i = -1
    while (true) {
        i++
        result[i] = (value.toByte().toInt() and 0xFF).toChar()
        if (i == last) {
            return String(result)
        }
        value += -bytes[position]
        position++
    }
}

// Decodes pairs of chars in 16 rounds and writes the first `length` chars into out[0]
private fun decodeBlockString(length: Int, encoded: CharArray, out: Array<Any?>) {
    // PairCursor steps through the input two chars at a time, so an odd-length input fails on the
    // last index + 1 read.
    val cursor = PairCursor()
    val decoded = CharArray(encoded.size)
    cursor.index = 0
    val pair = CharArray(2)
    while (cursor.index < encoded.size) {
        pair[0] = encoded[cursor.index]
        pair[1] = encoded[cursor.index + 1]
        // sum starts each pair at 58224 and drops by 40503 per round in Int arithmetic. The two
        // round lookups share a cache key and method name, so both halves use the same reflected
        // method.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val second = pair[1]
            val first = pair[0]
            // The mix is the first char plus sum, XORed with the char shifted left by 4 plus a key
            // truncated to a char. It is combined with first ushr 5 inside the reflected method to
            // produce the new second char.
            val firstMixed = (first.code + sum) xor
                ((first.code shl 4) + (KEY_0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val firstShifted = first.code ushr 5
            val newSecond = rethrowingCause {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val method = (MethodResolver.cachedMethod(-20413153) ?: MethodResolver.loadMethod(
                    floatSign(complexToFraction) + 35,
                    743 - AndroidCharacter.getMirror('0').code,
                    (Gravity.getAbsoluteGravity(0, 0) + 10528).toChar(),
                    436327759,
                    false,
                    blockMethodName(0, 0, 0),
                    arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )) as Method
                method.invoke(null, second.code, firstMixed, firstShifted, KEY_1.code) as Char
            }
            pair[1] = newSecond
            val current = pair[0]
            // The second half-round repeats this with the freshly updated second char and the
            // other key pair, replacing the first char.
            val secondMixed = (newSecond.code + sum) xor
                ((newSecond.code shl 4) + (KEY_2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val secondShifted = newSecond.code ushr 5
            pair[0] = rethrowingCause {
                val method = (MethodResolver.cachedMethod(-20413153) ?: MethodResolver.loadMethod(
                    35 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    TextUtils.indexOf("", '0') + 696,
                    (Color.red(0) + 10528).toChar(),
                    436327759,
                    false,
                    blockMethodName(0, 0, 0),
                    arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )) as Method
                method.invoke(null, current.code, secondMixed, secondShifted, KEY_3.code) as Char
            }
            sum -= 40503
            round++
        }
        decoded[cursor.index] = pair[0]
        decoded[cursor.index + 1] = pair[1]
        // Advances the cursor to the next pair; without it the outer loop would not progress.
        rethrowingCause {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val method = (MethodResolver.cachedMethod(180711233) ?: MethodResolver.loadMethod(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 25,
                floatSign(scrollFriction) + 1808,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                -301187311,
                false,
                blockMethodName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )) as Method
            method.invoke(null, cursor, cursor)
        }
    }
    // Only the first `length` decoded chars are kept, so `length` must not exceed encoded.size.
    out[0] = String(decoded, 0, length)
}

/**
 * Array size is 1 - index * 2 and the stop index is -index * 2. With index 0, as in every caller,
 * it returns a single char with code start + 98, kept to its low byte, and reads no bytes.
 */
private fun blockMethodName(size: Int, start: Int, index: Int): String {
    val doubled = index * 2
    var position = 4 - size * 2
    var value = start + 98
    val bytes = blockMethodNameBytes
    val result = CharArray(1 - doubled)
    val last = 0 - doubled
    var i = 0
    while (true) {
        result[i] = (value.toByte().toInt() and 0xFF).toChar()
        val next = i + 1
        if (i == last) {
            return String(result)
        }
        val delta = bytes[position]
        position++
        value += delta
        i = next
    }
}
