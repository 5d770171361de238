package com.velberen.gravity.compose.button.standardbuttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.button.R
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.ButtonVariant
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.button.utils.LoadingButtonContent
import com.velberen.gravity.compose.button.utils.LoadingButtonType
import com.velberen.gravity.compose.button.utils.ripple.standardButtonRippleConfiguration
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * The filled button of [StandardButton] and [LargeStandardButtonContent]: the container takes the
 * [color]'s fill and the content the colour that reads on it. While [loadingType] loads, clicks are
 * ignored and the spinner replaces the content.
 */
@Composable
fun GravityPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition = IconPosition.LEADING,
    contentDescription: String? = null,
    enabled: Boolean = true,
    color: ButtonColor = ButtonColor.DEFAULT,
    loadingType: LoadingButtonType = LoadingButtonType(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    variant: ButtonVariant = ButtonVariant.STANDARD
) {
    // A local copy of the flag lets a click turn loading on at once. It ends only when the
    // caller's isLoading changes: true then false ends a click-started load.
    var loading by remember { mutableStateOf(false) }
    // The effect is keyed on isLoading, so it reruns only when the caller's value changes, never
    // when the local flag changes.
    LaunchedEffect(loadingType.isLoading) {
        loading = loadingType.isLoading
    }
    // This is read here because stringResource is composable and the semantics block is not.
    val loadingDescription = stringResource(R.string.res35)
    val pressed by interactionSource.collectIsPressedAsState()
    // When pressed, backgroundPressed replaces the fill for every colour.
    val containerColor = if (pressed) Color(GravityTheme.colors.background.backgroundPressed) else primaryContainerColor(color)
    val contentColor = primaryContentColor(color)
    val disabledContentColor = Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)

    CompositionLocalProvider(
        LocalRippleConfiguration provides standardButtonRippleConfiguration(color, ButtonType.PRIMARY)
    ) {
        // STANDARD gets the medium shape and height. Any other variant gets the small shape, the
        // large height and the icon size as minimum width.
        Button(
            shape = if (variant == ButtonVariant.STANDARD) GravityTheme.shapes.shapeMedium else GravityTheme.shapes.shapeSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor,
                contentColor,
                Color(GravityTheme.colors.background.backgroundDisabled),
                disabledContentColor,
            ),
            contentPadding = PaddingValues(GravityTheme.spacing.spacingMd.dp, 0.dp),
            modifier = modifier
                .testTag("grv_standard_primary_button")
                .semantics {
                    // While loading, the loading text is read before the label, for example
                    // "<loading text>, Pay". A given contentDescription replaces text in both
                    // cases.
                    this.contentDescription = if (loading) {
                        "$loadingDescription, ${contentDescription ?: text}"
                    } else {
                        contentDescription ?: text
                    }
                    role = Role.Button
                }
                .height(if (variant == ButtonVariant.STANDARD) Constants.mediumHeight else Constants.largeHeight)
                .defaultMinSize(minWidth = if (variant == ButtonVariant.STANDARD) Constants.smallWidth else Constants.iconSize),
            onClick = {
                if (!loading) {
                    // The flag is set before onClick runs, so a quick second tap is already
                    // dropped by the check above.
                    if (loadingType.loadOnClick) {
                        loading = true
                    }
                    onClick.invoke()
                }
            },
            enabled = enabled,
            interactionSource = interactionSource,
        ) {
            // The content gets its colour as an argument, so the enabled state is resolved here
            // rather than through the Button colours.
            LoadingButtonContent(
                if (enabled) contentColor else disabledContentColor,
                color,
                ButtonType.PRIMARY,
                text,
                icon,
                iconPosition,
                loading,
                variant = variant,
            )
        }
    }
}

@Composable
private fun primaryContainerColor(color: ButtonColor): Color = when (color) {
    ButtonColor.DANGER -> Color(GravityTheme.colors.background.backgroundError)
    // NEUTRAL is filled with the default text colour, so its content takes backgroundDefault.
    ButtonColor.NEUTRAL -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    ButtonColor.INVERSE, ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE -> Color(GravityTheme.colors.background.backgroundDefault)
    ButtonColor.TINTED -> Color(GravityTheme.colors.background.backgroundSelected)
    else -> Color(GravityTheme.colors.brand.brandPrimary)
}

@Composable
private fun primaryContentColor(color: ButtonColor): Color = when (color) {
    // This set must match the colours whose fill is a background colour in primaryContainerColor.
    // Otherwise the content would share the fill's colour.
    ButtonColor.INVERSE, ButtonColor.ON_IMAGE, ButtonColor.ON_ANY_IMAGE, ButtonColor.TINTED ->
        Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    else -> Color(GravityTheme.colors.background.backgroundDefault)
}
