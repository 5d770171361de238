/*
 * Draws a radio button on a Canvas. RadioButtonContent reads size, padding, stroke width and
 * colors from RadioButtonDefaults for the given state and selection, optionally makes the canvas
 * selectable, and passes everything to drawRadioButton. The pressed flag comes from the
 * interaction source and only affects a translucent overlay in the draw step. Inactive state turns
 * off click handling and is passed to the color lookup as not enabled.
 */
package com.velberen.gravity.compose.radiobutton

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

@Composable
public fun RadioButtonContent(
    modifier: Modifier = Modifier,
    state: RadioButtonState = RadioButtonState.Default,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
) {
    // Collected as state so a press or release recomposes and redraws the overlay alpha.
    val isPressed by interactionSource.collectIsPressedAsState()
    val size = RadioButtonDefaults.getRadioButtonSize()
    val padding = RadioButtonDefaults.getPadding()
    val strokeWidth = RadioButtonDefaults.getStrokeWidth()
    val contentColor = RadioButtonDefaults.getContentColor(state, selected)
    val borderColor =
        RadioButtonDefaults.getRadioButtonColorValue(
            state = state,
            enabled = state !is RadioButtonState.Inactive,
            selected = selected,
        )
    // With no onClick, neither selectable nor the minimum touch size is applied, so the button
    // only displays. Indication is null, so press feedback comes only from the drawn overlay.
    val clickableModifier = when (onClick) {
        null -> Modifier
        else -> Modifier
            .minimumInteractiveComponentSize()
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = state !is RadioButtonState.Inactive,
                role = Role.RadioButton,
                onClick = onClick,
            )
    }

    Canvas(
        modifier = modifier
            .then(clickableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(padding)
            .size(size),
    ) {
        drawRadioButton(
            stroke = strokeWidth,
            circlesSize = size,
            borderColor = borderColor,
            isSelected = selected,
            contentColor = contentColor,
            isPressed = isPressed,
        )
    }
}

private fun DrawScope.drawRadioButton(
    stroke: Dp,
    circlesSize: Dp,
    borderColor: Color,
    isSelected: Boolean,
    contentColor: Color?,
    isPressed: Boolean,
) {
    val strokePx = stroke.toPx()
    // Half the stroke is subtracted from the outer radius so the ring stays inside the canvas. For
    // size 20dp and stroke 2dp the radius is 10 − 1 = 9dp, and the stroke spans 8 to 10dp.
    val borderRadius = (circlesSize / 2f).toPx()
    drawCircle(
        color = borderColor,
        radius = borderRadius - (stroke / 2f).toPx(),
        style = Stroke(width = strokePx),
    )
    if (isSelected) {
        // The dot radius is size / 3.5 minus half the stroke. For 20dp and 2dp this is about 5.71
        // − 1 = 4.71dp.
        drawCircle(
            color = borderColor,
            radius = (circlesSize / 3.5f).toPx() - (stroke / 2f).toPx(),
            style = Fill,
        )
    }
    // A null contentColor skips the overlay entirely.
    contentColor?.let {
        val alpha = if (isPressed) 0.1f else 0.0f
        // The overlay is larger than the canvas: for a 20dp canvas the radius is about 15.4dp. At
        // alpha 0 when not pressed it is drawn but invisible.
        val circleRadius = size.minDimension / 1.3f
        drawCircle(
            color = contentColor,
            radius = circleRadius,
            alpha = alpha,
        )
    }
}
