/*
 * Resolves divider colors and start insets from theme tokens. dividerColor uses the color family
 * to pick one of two private mappers, and each mapper turns an emphasis level into a border token.
 * insetPadding turns an inset into a Dp from the theme spacing scale. Everything reads
 * GravityTheme, so these functions must run inside composition.
 */
package com.velberen.gravity.compose.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
private fun defaultDividerColor(emphasis: DividerEmphasis): Color {
    // LOW falls through to the else branch and gets the subtle border token.
    return when (emphasis) {
        DividerEmphasis.MEDIUM -> Color(GravityTheme.colors.borderColors.borderDefault)
        DividerEmphasis.HIGH -> Color(GravityTheme.colors.borderColors.borderStrong)
        else -> Color(GravityTheme.colors.borderColors.borderSubtle)
    }
}

@Composable
private fun onImageDividerColor(emphasis: DividerEmphasis): Color {
    return when (emphasis) {
        // On images, MEDIUM and HIGH share the inverse token, and only LOW uses overlay.
        DividerEmphasis.MEDIUM, DividerEmphasis.HIGH -> Color(GravityTheme.colors.borderColors.borderInverse)
        else -> Color(GravityTheme.colors.borderColors.borderOverlay)
    }
}

@Composable
public fun dividerColor(
    color: DividerColor,
    emphasis: DividerEmphasis
): Color {
    return if (color == DividerColor.ON_IMAGE) {
        onImageDividerColor(emphasis)
    } else {
        defaultDividerColor(emphasis)
    }
}

@Composable
public fun insetPadding(inset: DividerInset): Dp {
    return when (inset) {
        DividerInset.NONE -> GravityTheme.spacing.spacingNone.dp
        // BOTH reuses the small start inset, and HorizontalDivider adds the same value at the end.
        DividerInset.LEADING_SMALL, DividerInset.BOTH -> GravityTheme.spacing.spacingMd.dp
        DividerInset.LEADING_MEDIUM -> GravityTheme.spacing.spacingXl.dp
        DividerInset.LEADING_LARGE -> GravityTheme.spacing.spacingXxl.dp
    }
}
