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
import com.velberen.gravity.compose.button.utils.ripple.rippleConfiguration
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
    val loading: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Mirrors loadingType.loading into local state, keyed so the effect reruns only when that flag
    // changes; until the first effect runs, loading reads false.
    LaunchedEffect(loadingType.loading) {
        loading.value = loadingType.loading
    }

    val pressed by interactionSource.collectIsPressedAsState()

    val loadingLabel = stringResource(id = R.string.loading)

    // Pressed swaps to the pressed shade; NEUTRAL and ON_IMAGE pass the same colour twice, so
    // pressing leaves their background unchanged.
    val backgroundColor = when (color) {
        ButtonColor.DANGER -> chooseColor(pressed, GravityTheme.colors.tertiary.dangerPressed, GravityTheme.colors.tertiary.danger)
        ButtonColor.NEUTRAL -> chooseColor(pressed, GravityTheme.colors.tertiary.neutral, GravityTheme.colors.tertiary.neutral)
        ButtonColor.ON_ANY_IMAGE -> chooseColor(pressed, GravityTheme.colors.tertiary.onAnyImagePressed, GravityTheme.colors.tertiary.onImage)
        ButtonColor.ON_IMAGE -> chooseColor(pressed, GravityTheme.colors.tertiary.onImage, GravityTheme.colors.tertiary.onImage)
        ButtonColor.INVERSE -> chooseColor(pressed, GravityTheme.colors.tertiary.inversePressed, GravityTheme.colors.tertiary.inverse)
        else -> chooseColor(pressed, GravityTheme.colors.tertiary.defaultPressed, GravityTheme.colors.tertiary.default)
    }

    val normalColor = when (color) {
        ButtonColor.ON_ANY_IMAGE -> GravityTheme.colors.tertiary.imageContainer
        ButtonColor.ON_IMAGE -> GravityTheme.colors.tertiary.imageContainer
        ButtonColor.INVERSE -> GravityTheme.colors.tertiary.inverseContainer
        else -> GravityTheme.colors.tertiary.container
    }

    val textIconColor = when (color) {
        ButtonColor.DANGER -> GravityTheme.colors.tertiaryContent.dangerContent
        ButtonColor.NEUTRAL -> GravityTheme.colors.tertiaryContent.neutralContent
        ButtonColor.ON_ANY_IMAGE -> GravityTheme.colors.tertiaryContent.onAnyImageContent
        ButtonColor.ON_IMAGE -> GravityTheme.colors.tertiaryContent.onImageContent
        ButtonColor.INVERSE -> GravityTheme.colors.tertiaryContent.inverseContent
        else -> GravityTheme.colors.tertiaryContent.content
    }

    // ON_IMAGE and INVERSE have no case here and share the default content colour for the border.
    val borderColor = when (color) {
        ButtonColor.DANGER -> GravityTheme.colors.tertiaryContent.dangerContent
        ButtonColor.NEUTRAL -> GravityTheme.colors.tertiaryContent.neutralBorder
        ButtonColor.ON_ANY_IMAGE -> GravityTheme.colors.tertiaryContent.onAnyImageBorder
        else -> GravityTheme.colors.tertiaryContent.content
    }

    // Applied only when disabled; ON_ANY_IMAGE uses its own alpha, every other colour the default
    // one.
    val color_alpha = when(color){
        ButtonColor.ON_ANY_IMAGE -> GravityTheme.alpha.onImage
        else -> GravityTheme.alpha.default
    }


    // STANDARD and any non-LARGE variant keep these defaults; the minimum width reuses the small
    // height constant.
    var variantHeight = Constants.mediumHeight
    var variantWidth = Constants.smallHeight
    var shapeValue: Shape = GravityTheme.shapes.tertiary

    when (variant) {
        ButtonVariant.LARGE -> {
            variantHeight = Constants.largeHeight
            variantWidth = Constants.largeWidth
            shapeValue = GravityTheme.shapes.large
        }
        else -> {}

    }

    // Supplies a ripple configuration derived from the colour and the tertiary type to the Button
    // below it.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(
        color, ButtonType.TERTIARY)
    ) {
        // defaultMinSize only sets a floor, so a caller's modifier can still make the button
        // larger.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = variantWidth, minHeight = variantHeight)
                .alpha(if (enabled) 1f else color_alpha)
                .semantics {
                    // While loading, the loading label replaces the description; otherwise an
                    // explicit contentDescription wins, falling back to the visible text, which
                    // may be the empty default.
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
            // The first constructor argument is `selected`, which lands in the parameter named
            // `loading`, so the content picks backgroundColor when selected and normalColor
            // otherwise; the actual spinner state travels separately as the `loading`
            // MutableState.
            with(
                GravityTertiaryButtonContent(
                    selected,
                    backgroundColor,
                    normalColor,
                    color,
                    text,
                    icon,
                    iconPosition,
                    enabled,
                    variant,
                    loading
                )
            ) {
                // invoke is an extension on RowScope, so it needs both the content instance from
                // `with` and the Button's row receiver in scope.
                invoke()
            }
        }
    }
}

/**
 * Returns trueColor when condition holds, e.g. pressed = true gives the pressed shade.
 */
private fun chooseColor(condition: Boolean, trueColor: Color, falseColor: Color): Color =
    if (condition) trueColor else falseColor
