/*
 * Two composable overloads that draw a standard-variant button in one of three styles. The first
 * chooses the secondary, tertiary or primary Gravity button from `buttonType` and hands it its own
 * arguments with `ButtonVariant.STANDARD`. The deprecated overload reads the fields of a
 * `ButtonParams` and forwards them, with its own modifier, interaction source, type and click
 * handler, to the first overload.
 */
package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonParams
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType

/**
 * Main entry point. When no `interactionSource` is supplied, a new one is created inside
 * `remember`, so the same instance is kept across recompositions at this call site.
 */
@Composable
fun StandardButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition = IconPosition.LEADING,
    contentDescription: String? = null,
    fullWidth: Boolean = false,
    enabled: Boolean = true,
    buttonColor: ButtonColor = ButtonColor.DEFAULT,
    loadingType: LoadingButtonType = LoadingButtonType(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonType: ButtonType = ButtonType.PRIMARY,
) {
    // Only `buttonType` picks the branch. Each branch passes the same arguments, with
    // `buttonColor` renamed to `color`, so a new parameter has to be added to all three calls.
    when (buttonType) {
        ButtonType.SECONDARY -> {
            // fullWidth is passed to none of the buttons, so setting it has no effect.
            GravitySecondaryButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                icon = icon,
                iconPosition = iconPosition,
                contentDescription = contentDescription,
                enabled = enabled,
                color = buttonColor,
                loadingType = loadingType,
                interactionSource = interactionSource,
                variant = ButtonVariant.STANDARD
            )
        }

        // For example, `buttonType = ButtonType.TERTIARY` with `text = "Save"` draws a tertiary
        // button labelled "Save".
        ButtonType.TERTIARY -> {
            GravityTertiaryButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                icon = icon,
                iconPosition = iconPosition,
                contentDescription = contentDescription,
                enabled = enabled,
                color = buttonColor,
                loadingType = loadingType,
                interactionSource = interactionSource,
                variant = ButtonVariant.STANDARD
            )
        }

        else -> {
            // The `else` branch handles `PRIMARY`, which is also the default, and any other
            // `ButtonType` value, so unmatched types are drawn as primary buttons.
            GravityPrimaryButton(
                onClick = onClick,
                modifier = modifier,
                text = text,
                icon = icon,
                iconPosition = iconPosition,
                contentDescription = contentDescription,
                enabled = enabled,
                color = buttonColor,
                loadingType = loadingType,
                interactionSource = interactionSource,
                variant = ButtonVariant.STANDARD
            )
        }
    }
}


/**
 * Kept for callers that pass a `ButtonParams`; only the click handler is optional here.
 */
@Deprecated("Instead, add each parameter separately")
@Composable
fun StandardButton(
    params: ButtonParams,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    buttonType: ButtonType = ButtonType.PRIMARY,
    onClick: (() -> Unit)? = null
) {
    // `params.label` becomes `text` and `params.color` becomes `buttonColor`. The other fields
    // keep their names.
    StandardButton(
        // Without a click handler the button falls back to a remembered no-op
        onClick = onClick ?: remember { {} },
        modifier = modifier,
        text = params.label,
        icon = params.icon,
        iconPosition = params.iconPosition,
        contentDescription = params.contentDescription,
        enabled = params.enabled,
        buttonColor = params.color,
        loadingType = params.loadingType,
        interactionSource = interactionSource,
        buttonType = buttonType
    )
}
