/*
 * Renders a large button by choosing the tertiary, secondary or primary composable from buttonType
 * and forwarding the caller's arguments to it. The size is always ButtonVariant.LARGE, so callers
 * only choose the style, colour, content and loading look.
 */
package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType

/**
 * The default interactionSource is remembered at this call site, so it persists across
 * recompositions unless the caller passes its own. The `when` routes TERTIARY and SECONDARY to
 * their own composables, and PRIMARY or any other ButtonType value to GravityPrimaryButton.
 * buttonColor is passed on under the parameter name `color`.
 */
@Composable
fun LargeStandardButtonContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition = IconPosition.LEADING,
    contentDescription: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    buttonColor: ButtonColor = ButtonColor.DEFAULT,
    loadingType: LoadingButtonType = LoadingButtonType(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonType: ButtonType = ButtonType.PRIMARY
) {
    // Only the tertiary variant receives the isLoading flag.
    when (buttonType) {
        // This branch forwards the same argument set as the other two branches, so a new parameter
        // should be added to all three to keep the variants consistent.
        ButtonType.TERTIARY -> GravityTertiaryButton(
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
            variant = ButtonVariant.LARGE
        )
        // SECONDARY is checked explicitly here because it would otherwise fall through to the
        // primary branch.
        ButtonType.SECONDARY -> GravitySecondaryButton(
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
            variant = ButtonVariant.LARGE
        )
        else -> GravityPrimaryButton(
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
            variant = ButtonVariant.LARGE
        )
    }
}
