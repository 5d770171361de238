/*
 * Builds the colors, text style, icon size and icon padding for a status label in a table row,
 * taking each value from the current GravityTheme. The rank picks between two token sets, and an
 * optional color overrides the theme colors. Every function is composable, so it must be called
 * inside a composition, where GravityTheme's getters can read their providers.
 */
package com.velberen.gravity.compose.tablerow.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R

internal object TableRowStatusLabelScopeDefaults {

    /**
     * A non-null color replaces all five slots, including background and border. Without one, rank
     * affects only contentColor: SECONDARY with a null color gives textAndIconSecondary content
     * but textAndIconDefault text.
     */
    @Composable
    internal fun createColors(rank: StatusLabelRank, color: Color?) = TableRowStatusLabelColors(
        contentColor = when {
            color != null -> color
            rank == StatusLabelRank.PRIMARY -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
            else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        },
        iconColor = when {
            color != null -> color
            else -> GravityTheme.colors.icon.primary
        },
        backgroundColor = when {
            color != null -> color
            else -> Color(GravityTheme.colors.background.backgroundNeutral)
        },
        borderColor = when {
            color != null -> color
            else -> Color(GravityTheme.colors.borderColors.borderDefault)
        },
        textColor = when {
            color != null -> color
            else -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        },
    )

    /**
     * Returns the receiver when it is non-null; otherwise it loads a bundled drawable.
     * ensureIconPainter below falls back to the same resource.
     */
    @Composable
    internal fun Painter?.ensurePainter(): Painter = this ?: painterResource(R.drawable.iconsDrawableResource)

    @Composable
    internal fun Painter?.ensureIconPainter(): Painter = this ?: painterResource(R.drawable.iconsDrawableResource)

    /**
     * copy returns a new style, so the shared theme style keeps its own color while this label's
     * style uses the given color.
     */
    @Composable
    internal fun textStyle(rank: StatusLabelRank, color: Color) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.typography.textStyles.labelMedium
        StatusLabelRank.SECONDARY -> GravityTheme.typography.textStyles.labelSmall
    }.copy(color = color)

    /**
     * Spacing tokens serve as icon sizes here, so changing a spacing token also resizes these
     * icons.
     */
    @Composable
    internal fun iconSize(rank: StatusLabelRank) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.spacing.spacingXl.dp
        StatusLabelRank.SECONDARY -> GravityTheme.spacing.spacingLg.dp
    }

    @Composable
    internal fun iconPadding(rank: StatusLabelRank) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.spacing.spacingDefault.dp
        StatusLabelRank.SECONDARY -> GravityTheme.spacing.spacingXs.dp
    }
}
