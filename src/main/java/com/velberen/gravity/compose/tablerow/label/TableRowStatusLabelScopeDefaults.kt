package com.velberen.gravity.compose.tablerow.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.icons.R

internal object TableRowStatusLabelScopeDefaults {

    @Composable
    internal fun createColors(rank: StatusLabelRank, color: Color?) = TableRowStatusLabelColors(
        contentColor = when {
            // A non-null color overrides every slot, so content, icon, background, border and text
            // all become that single color.
            color != null -> color
            // Rank decides the content color only when no override is given; the other slots
            // ignore rank.
            rank == StatusLabelRank.PRIMARY -> GravityTheme.colors.label.primaryContentColor()
            else -> GravityTheme.colors.label.secondaryContentColor()
        },
        iconColor = when {
            color != null -> color
            else -> GravityTheme.colors.label.getIconColor()
        },
        backgroundColor = when {
            color != null -> color
            else -> GravityTheme.colors.label.backgroundColor()
        },
        borderColor = when {
            color != null -> color
            else -> GravityTheme.colors.label.borderColor()
        },
        textColor = when {
            color != null -> color
            else -> GravityTheme.colors.label.textColor()
        },
    )

    @Composable
    internal fun Painter?.ensurePainter(): Painter = this ?: painterResource(R.drawable.iconsDrawableResource)

    @Composable
    internal fun Painter?.ensureIconPainter(): Painter = this ?: painterResource(R.drawable.statusLabelIcon)

    @Composable
    internal fun textStyle(rank: StatusLabelRank, color: Color) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.typography.label.primaryTextStyle()
        StatusLabelRank.SECONDARY -> GravityTheme.typography.label.secondaryTextStyle()
    }.copy(color = color)

    @Composable
    internal fun iconSize(rank: StatusLabelRank) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.spacing.iconSizePrimary
        StatusLabelRank.SECONDARY -> GravityTheme.spacing.iconSizeSecondary
    }

    @Composable
    internal fun iconPadding(rank: StatusLabelRank) = when (rank) {
        StatusLabelRank.PRIMARY -> GravityTheme.spacing.iconPaddingPrimary
        StatusLabelRank.SECONDARY -> GravityTheme.spacing.iconPaddingSecondary
    }
}
