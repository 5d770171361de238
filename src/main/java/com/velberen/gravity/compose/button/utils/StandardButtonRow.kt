/*
 * Lays out a button's content as one vertically centered row: an optional leading icon, one line
 * of auto-sized text, then an optional trailing icon. The variant sets both the text style and the
 * icon size through the two private helpers. The given color tints the text and each icon. The
 * content description goes on the text only, since both icons pass null.
 */
package com.velberen.gravity.compose.button.utils

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.auto.sized.text.AutoSizedText
import com.velberen.gravity.compose.button.R
import com.velberen.gravity.compose.button.standardbuttons.Constants
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * iconPosition, useDefaultIcon and whether icon is null together decide the icons: with LEADING, a
 * non-null icon and useDefaultIcon all set, the row gets both a leading icon and the default
 * trailing icon.
 */
@Composable
internal fun StandardButtonRow(
    color: Color,
    text: String = "",
    contentDescription: String = "",
    icon: ImageVector? = null,
    iconPosition: IconPosition = IconPosition.LEADING,
    useDefaultIcon: Boolean = false,
    variant: ButtonVariant = ButtonVariant.STANDARD,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // LEADING with a null icon draws nothing here and adds no spacer, so the text starts at
        // the row's edge.
        if (iconPosition == IconPosition.LEADING && icon != null) {
            Icon(
                modifier = Modifier
                    .testTag("grv_standard_button_leading_icon")
                    .size(buttonIconSize(variant)),
                imageVector = icon,
                tint = color,
                contentDescription = null,
            )
            Spacer(Modifier.width(GravityTheme.spacing.spacingXl.dp))
        }

        AutoSizedText(
            modifier = Modifier
                .testTag("grv_standard_button_text")
                .semantics { contentDescription(contentDescription) },
            // Button text is limited to 44 characters
            text = text.take(44),
            minFontSize = GravityTheme.typography.textStyles.labelSmall.fontSize,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = buttonTextStyle(variant, color)
        )

        if (iconPosition == IconPosition.TRAILING || useDefaultIcon) {
            // useDefaultIcon takes priority over icon, so TRAILING with both set shows the
            // resource drawable, not the passed icon.
            val trailingIcon = if (useDefaultIcon) {
                ImageVector.vectorResource(id = R.drawable.res1)
            } else {
                icon
            }

            // The default icon sits directly against the text; only a caller-supplied trailing
            // icon gets the spacingXl gap.
            if (!useDefaultIcon) {
                Spacer(Modifier.width(GravityTheme.spacing.spacingXl.dp))
            }

            if (trailingIcon != null) {
                Icon(
                    modifier = Modifier
                        .size(buttonIconSize(variant))
                        .testTag("grv_standard_button_trailing_icon"),
                    imageVector = trailingIcon,
                    tint = color,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Only a non-empty value is written, so the default empty text leaves the property unset.
 */
private fun SemanticsPropertyReceiver.contentDescription(value: String) {
    if (value.isNotEmpty()) {
        contentDescription = value
    }
}

@Composable
private fun buttonTextStyle(
    variant: ButtonVariant,
    color: Color,
): TextStyle {
    // STANDARD uses labelLarge, and any other variant falls back to labelMedium.
    val baseStyle = if (variant == ButtonVariant.STANDARD) {
        GravityTheme.typography.textStyles.labelLarge
    } else {
        GravityTheme.typography.textStyles.labelMedium
    }

    // Turning off Android font padding and centering the glyphs in an untrimmed line height lets
    // the text line up with the icons in the centered row.
    return baseStyle.copy(
        color = color,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        )
    )
}

/**
 * STANDARD gets Constants.mediumHeight and any other variant gets Constants.largeHeight, for
 * leading and trailing icons alike.
 */
@Composable
private fun buttonIconSize(variant: ButtonVariant): Dp =
    if (variant == ButtonVariant.STANDARD) {
        Constants.mediumHeight
    } else {
        Constants.largeHeight
    }
