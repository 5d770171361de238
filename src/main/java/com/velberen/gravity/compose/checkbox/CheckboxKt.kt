/*
 * Renders a three-state checkbox from a CheckboxState, a checked flag and an indeterminate flag.
 * Checkbox picks its colours from CheckboxDefaults, reads press state from the interaction source,
 * and makes the box toggleable only when a callback is given. It then stacks a Canvas, which calls
 * drawCheckbox for the press highlight, box and indeterminate bar, under an optional tick Icon.
 * The indeterminate mark appears only while checked is also true.
 */
package com.velberen.gravity.compose.checkbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.checkbox.util.Constants
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Draws a checkbox that can be unchecked, checked or indeterminate.
 * The checkbox is only toggleable when [onCheckedChange] is set.
 *
 * @param modifier The [Modifier] used to adjust the checkbox's size and padding.
 * @param state The state of the checkbox.
 * @param checked The current selection state of the checkbox. Indicates whether checkbox is selected or not.
 * @param indeterminate The indeterminate state of the checkbox.
 * @param interactionSource An instance of [MutableInteractionSource] to handle the pointer events,
 * for eg., clicking/hovering.
 * @param onCheckedChange Callback to handle the change in an event for [checked].
 */
@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    state: CheckboxState = CheckboxState.Default,
    checked: Boolean = false,
    indeterminate: Boolean = false,
    interactionSource: MutableInteractionSource = remember {
        // Remembered so press tracking survives recomposition when the caller passes no source of
        // its own.
        MutableInteractionSource()
    },
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Delegated state, so a change in press state recomposes the Canvas. Without a callback this
    // source is never attached to toggleable here, so it stays false unless the caller drives it.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Colours depend only on state and checked, never on indeterminate.
    val borderColor = CheckboxDefaults.checkboxBorderColor(state, checked)
    val fillColor = CheckboxDefaults.checkboxContentColor(state, checked)
    val surfaceColor = CheckboxDefaults.checkboxColor(state, checked)
    // One colour is shared by the tick icon and the indeterminate bar, so both contrast with the
    // filled box the same way.
    val tickColor = Color(GravityTheme.colors.textAndIcon.textAndIconInverse)

    // The vector's intrinsic default size is what centres the tick below.
    val icon = ImageVector.vectorResource(id = R.drawable.res1)

    // Centres the icon horizontally: for example, a 24dp outer size and a 16dp-wide icon give 12 -
    // 8 = 4dp.
    val tickPos = Dp((Constants.outerSize / 2).value - (icon.defaultWidth / 2).value)

    val cornerRadius = GravityTheme.cornerRadius.cornerRadiusSmall

    // Padding and toggling are added together, so a checkbox without a callback also loses the
    // spacingMd padding.
    val modifierPadding = if (onCheckedChange != null) {
        // With indication set to null there is no ripple; the Canvas circle is the only press
        // feedback. Inactive keeps the semantics but disables input.
        modifier
            .padding(GravityTheme.spacing.spacingMd.dp)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = state !is CheckboxState.Inactive,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    } else {
        modifier
    }

    // TopStart alignment makes the icon offsets measure from the box's top-left corner.
    Box(
        modifier = modifierPadding
            .size(
                width = Constants.outerSize,
                height = Constants.outerSize
            ),
        contentAlignment = Alignment.TopStart
    ) {
        /* Draws press highlight, box and indeterminate mark */
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Receives the Canvas DrawScope explicitly, so drawCheckbox converts Dp to pixels with
            // this density.
            drawCheckbox(
                this, cornerRadius, checked, indeterminate,
                surfaceColor, fillColor, borderColor, tickColor, isPressed
            )
        }
        /* Draws tick icon */
        if (checked && !indeterminate) {
            // Its description is null because toggleable with Role.Checkbox already exposes the
            // toggle semantics.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.offset(
                    x = tickPos,
                    y = Dp((Constants.outerSize / 2).value - (icon.defaultHeight / 2).value)
                ),
                tint = tickColor
            )
        }
    }
}

/** Draws a Checkbox **/
private fun drawCheckbox(
    drawScope: DrawScope,
    cornerRadius: Dp,
    checked: Boolean,
    indeterminate: Boolean,
    surfaceColor: Color?,
    fillColor: Color,
    borderColor: Color,
    tickColor: Color,
    isPressed: Boolean
) {
    with(drawScope) {
        // A null surface colour skips the highlight entirely. Otherwise the circle fills the whole
        // box and is drawn at alpha 0 while not pressed.
        surfaceColor?.let {
            drawCircle(
                color = it,
                radius = (Constants.outerSize / 2f).toPx(),
                center = Offset(
                    Dp(Constants.outerSize.value / 2).toPx(),
                    Dp(Constants.outerSize.value / 2).toPx()
                ),
                alpha = (if (isPressed) 0.1f else 0.0f)
            )
        }

        // Only the checked flag chooses between filled and outlined. An unchecked but
        // indeterminate checkbox still draws the empty outline.
        if (checked) {
            // The filled box is inset by tickRight on both axes with innerSize sides, the same
            // frame the unchecked outline uses.
            drawRoundRect(
                color = fillColor,
                topLeft = Offset(Constants.tickRight.toPx(), Constants.tickRight.toPx()),
                size = Size(Constants.innerSize.toPx(), Constants.innerSize.toPx()),
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            )
            if (indeterminate) {
                // The corner radius is half of lineWidth, the bar's height, so its ends are fully
                // round.
                drawRoundRect(
                    color = tickColor,
                    topLeft = Offset(Constants.tickLeft.toPx(), Constants.tickTop.toPx()),
                    size = Size(Constants.tickOffset.toPx(), Constants.lineWidth.toPx()),
                    cornerRadius = CornerRadius(
                        (Constants.lineWidth / 2f).toPx(),
                        (Constants.lineWidth / 2f).toPx()
                    )
                )
            }
        } else {
            // The stroke has borderWidth and the corner radius is reduced by that width. The
            // single-value CornerRadius applies the same radius on both axes.
            drawRoundRect(
                color = borderColor,
                topLeft = Offset(Constants.tickRight.toPx(), Constants.tickRight.toPx()),
                size = Size(Constants.innerSize.toPx(), Constants.innerSize.toPx()),
                cornerRadius = CornerRadius(cornerRadius.toPx() - Constants.borderWidth.toPx()),
                style = Stroke(Constants.borderWidth.toPx())
            )
        }
    }
}
