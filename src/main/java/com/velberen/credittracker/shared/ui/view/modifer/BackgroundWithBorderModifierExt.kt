/*
 * Draws a background and border on a Compose element whose corners can each have their own radius
 * and whose sides can each have their own width. A uniform border goes to the built-in border
 * modifier. A non-uniform one is painted after the content as up to four filled rounded-rectangle
 * strips, one per side. The shape for both paths comes from
 * BFFComponentManagerImpl.toRoundedCornerShape.
 */
package com.velberen.credittracker.shared.ui.view.modifer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

import com.velberen.credittracker.shared.ui.config.ComponentBorder
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

/**
 * The background is clipped to the same rounded shape the border uses, so the fill's corners match
 * the border's. The border is chained after the background, so it draws on top of it.
 */
fun Modifier.backgroundWithBorder(
    background: Color,
    componentBorder: ComponentBorder,
): Modifier =
    this
        .then(
            Modifier.background(
                background,
                BFFComponentManagerImpl.toRoundedCornerShape(componentBorder.corners)
            ).withBorder(componentBorder)
        )

fun Modifier.withBorder(border: ComponentBorder): Modifier = this.then(
    if (!border.isUniform) {
        Modifier.drawWithContent {
            // Content is drawn first, so the border strips are painted over it.
            drawContent()
            drawBorder(border, this)
        }
    } else {
        // The first entry of radii is used as the stroke width for every side, so radii must not
        // be empty here.
        val borderStroke = BorderStroke(border.radii[0], border.color)
        Modifier.border(borderStroke, BFFComponentManagerImpl.toRoundedCornerShape(border.corners))
    }
)

private fun drawBorder(border: ComponentBorder, scope: ContentDrawScope) {
    // An unspecified color draws nothing, and so does an empty width list.
    if (border.color == Color.Unspecified) return
    if (border.radii.isNotEmpty()) {
        scope.drawBorderSides(
            borderColor = border.color,
            radii = border.radii,
            corners = border.corners
        )
    }
}

// Side widths are ordered top, right, bottom, left; corners are ordered
// top-left, top-right, bottom-right, bottom-left.
private fun ContentDrawScope.drawBorderSides(
    borderColor: Color,
    radii: List<Dp>,
    corners: List<Dp>,
) {
    // Pads the corners to four entries with the default spacing value and drops any beyond four.
    // For example, [8.dp] becomes [8.dp, d, d, d].
    val allCorners =
        (corners + List(4) { Dp(BFFComponentManagerImpl.defaultSpacingValue()) }).take(n = 4)
    val cornerRadii = allCorners.map { cornerRadius -> cornerRadius.toPx() }
    // The widths list must have at least four entries, because indices 0 to 3 are read below.
    val radiiPx = radii.map { border -> border.toPx() }
    // Left side: a strip as wide as the left width and as tall as the element, rounded only at its
    // top-left and bottom-left. A width of zero skips the side.
    if (radiiPx[3] > 0f) {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = radiiPx[3],
                bottom = size.height,
                topLeftCornerRadius = CornerRadius(cornerRadii[0], cornerRadii[0]),
                topRightCornerRadius = CornerRadius.Zero,
                bottomRightCornerRadius = CornerRadius.Zero,
                bottomLeftCornerRadius = CornerRadius(cornerRadii[3], cornerRadii[3]),
            )
        )
        drawPath(path = path, color = borderColor)
    }

    if (radiiPx[0] > 0f) {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = radiiPx[0],
                topLeftCornerRadius = CornerRadius(cornerRadii[0], cornerRadii[0]),
                topRightCornerRadius = CornerRadius(cornerRadii[1], cornerRadii[1]),
                bottomRightCornerRadius = CornerRadius.Zero,
                bottomLeftCornerRadius = CornerRadius.Zero,
            )
        )
        drawPath(path = path, color = borderColor)
    }

    // Right side: the strip's left edge is the element width minus the right width. For example, a
    // 100px-wide element with a 4px right width gets a strip from 96px to 100px.
    if (radiiPx[1] > 0f) {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = size.width - radiiPx[1],
                top = 0f,
                right = size.width,
                bottom = size.height,
                topLeftCornerRadius = CornerRadius.Zero,
                topRightCornerRadius = CornerRadius(cornerRadii[1], cornerRadii[1]),
                bottomRightCornerRadius = CornerRadius(cornerRadii[2], cornerRadii[2]),
                bottomLeftCornerRadius = CornerRadius.Zero,
            )
        )
        drawPath(path = path, color = borderColor)
    }

    // The bottom strip starts at the element height minus the bottom width. Adjacent strips
    // overlap at the corners in the same color.
    if (radiiPx[2] > 0f) {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = size.height - radiiPx[2],
                right = size.width,
                bottom = size.height,
                topLeftCornerRadius = CornerRadius.Zero,
                topRightCornerRadius = CornerRadius.Zero,
                bottomRightCornerRadius = CornerRadius(cornerRadii[2], cornerRadii[2]),
                bottomLeftCornerRadius = CornerRadius(cornerRadii[3], cornerRadii[3]),
            )
        )
        drawPath(path = path, color = borderColor)
    }
}
