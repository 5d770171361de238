/*
 * Draws a tertiary-style Material3 Button whose container, content and border colours are picked
 * from GravityTheme according to the ButtonColor, with the press state changing the container
 * colour for some colours. The caller's interactionSource is shared by the press tracker and the
 * Button. A LaunchedEffect copies loadingType.isLoading into a remembered MutableState, which both
 * the accessibility label and GravityTertiaryButtonContent read. Minimum size and shape are
 * enlarged only for ButtonVariant.LARGE, and a ripple configuration is supplied around the Button
 * through a composition local.
 */
package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.button.R
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.button.utils.ripple.standardButtonRippleConfiguration
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
public fun GravityTertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition? = IconPosition.LEADING,
    contentDescription: String? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    color: ButtonColor = ButtonColor.DEFAULT,
    loadingType: LoadingButtonType = LoadingButtonType(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    variant: ButtonVariant = ButtonVariant.STANDARD
) {
    // Remembered across recompositions and starts false; this one flag feeds both the semantics
    // block and the spinner in the content row.
    val loading: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Keyed on isLoading, so the effect restarts only when that value changes; effects run after
    // composition, so a button first composed with isLoading true shows not-loading for one frame
    // before this write recomposes it.
    LaunchedEffect(loadingType.isLoading) {
        loading.value = loadingType.isLoading
    }

    // Reads the same source handed to Button below, so this turns true while the Button is held
    // down.
    val pressed by interactionSource.collectIsPressedAsState()

    val loadingLabel = stringResource(id = R.string.res35)

    // Only DANGER and the else branch react to the press (backgroundPressed when pressed,
    // backgroundSecondary otherwise); the other colours pass the same value twice, so their
    // container never changes on press.
    val backgroundColor = when (color) {
        ButtonColor.DANGER -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundPressed), Color(GravityTheme.colors.background.backgroundSecondary))
        ButtonColor.NEUTRAL -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundNeutral), Color(GravityTheme.colors.background.backgroundNeutral))
        ButtonColor.ON_ANY_IMAGE -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundOverlay), Color(GravityTheme.colors.background.backgroundOverlay))
        ButtonColor.ON_IMAGE -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundOverlay), Color(GravityTheme.colors.background.backgroundOverlay))
        ButtonColor.INVERSE -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundInverse), Color(GravityTheme.colors.background.backgroundInverse))
        else -> chooseColor(pressed, Color(GravityTheme.colors.background.backgroundPressed), Color(GravityTheme.colors.background.backgroundSecondary))
    }

    val textIconColor = when (color) {
        ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
        ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        ButtonColor.ON_IMAGE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        ButtonColor.INVERSE -> Color(GravityTheme.colors.textAndIcon.textAndIconInverse)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    }

    // ON_IMAGE and INVERSE are not listed, so they fall to the else branch and get the
    // textAndIconSecondary border.
    val borderColor = when (color) {
        ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
        ButtonColor.NEUTRAL -> Color(GravityTheme.colors.borderColors.borderStrong)
        ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.borderColors.borderInverse)
        else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    }

    // Whole-button alpha used only when disabled: 0.5 for ON_ANY_IMAGE, 0.38 for every other
    // colour.
    val color_alpha = when(color){
        ButtonColor.ON_ANY_IMAGE -> 0.5f
        else -> 0.38f
    }


    // Defaults kept by every variant except LARGE; variantWidth starts from Constants.smallHeight
    // and serves as the minimum width.
    var variantHeight = Constants.mediumHeight
    var variantWidth = Constants.smallHeight
    var shapeValue: Shape = GravityTheme.shapes.shapeDefault

    when (variant) {
        ButtonVariant.LARGE -> {
            variantHeight = Constants.largeHeight
            variantWidth = Constants.largeWidth
            shapeValue = GravityTheme.shapes.shapeLarge
        }
        else -> {}

    }

    CompositionLocalProvider(LocalRippleConfiguration provides standardButtonRippleConfiguration(
        color, ButtonType.TERTIARY)
    ) {
        // Only container and content colours are set, so a disabled Button takes ButtonDefaults'
        // disabled colours and the alpha above is applied on top.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = variantWidth, minHeight = variantHeight)
                .alpha(if (enabled) 1f else color_alpha)
                .semantics {
                    // While loading, the loading label wins; otherwise the explicit
                    // contentDescription is used, and only a null one falls back to text, e.g. not
                    // loading with text "Save" and no description gives "Save".
                    this.contentDescription = if (loading.value) loadingLabel else contentDescription ?: text
                },
            enabled = enabled,
            shape = shapeValue,
            colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = textIconColor
            ),
            border = BorderStroke(1.dp, borderColor),
            interactionSource = interactionSource
        ) {
            // The row tints its label and icon with the colour given here (over the Button's
            // contentColor), so both slots get textIconColor; the spinner state travels separately
            // as the `loading` MutableState.
            with(
                GravityTertiaryButtonContent(
                    selected,
                    textIconColor,
                    textIconColor,
                    color,
                    text,
                    icon,
                    iconPosition,
                    enabled,
                    variant,
                    loading
                )
            ) {
                // Inside with, invoke resolves to the content object's RowScope extension
                // operator, taking the Button's row as its receiver.
                invoke()
            }
        }
    }
}

private fun chooseColor(condition: Boolean, trueColor: Color, falseColor: Color): Color =
    if (condition) trueColor else falseColor
