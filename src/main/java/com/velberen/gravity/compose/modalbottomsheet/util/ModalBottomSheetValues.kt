/*
 * Holds the modal bottom sheet's visual constants. Colors, spacing and corner radius come from
 * GravityTheme through composable getters, so they can only be read during composition. Sizes,
 * elevation, transform origin and animation specs are plain values set once on the object.
 */
package com.velberen.gravity.compose.modalbottomsheet.util

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp

import com.velberen.gravity.compose.primitives.composables.elevation.GravityElevation
import com.velberen.gravity.compose.theme.GravityTheme

internal object ModalBottomSheetValues {
    @Composable
    fun getTopPadding() =
        GravityTheme.spacing.spacingXl.dp

    @Composable
    fun getContainerColor() =
        Color(GravityTheme.colors.background.backgroundElevated)

    @Composable
    fun getScrimColor() =
        Color(GravityTheme.colors.background.backgroundScrim)

    @Composable
    fun getHandleColor() =
        Color(GravityTheme.colors.background.backgroundInverse)

    /**
     * Negating the inset spacing gives a negative y offset, which in Compose shifts the target
     * upward by that amount.
     */
    @Composable
    fun getOffsetY() =
        (-GravityTheme.spacing.spacingInset).dp

    @Composable
    fun getShapeRadius() =
        GravityTheme.cornerRadius.cornerRadiusLarge

    /**
     * Only the horizontal sides of the navigation bar insets are kept, so no bottom navigation bar
     * inset is applied.
     */
    @Composable
    fun getSheetInsets() =
        WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)

    val elevationStyle = GravityElevation.ElevationStyle.FloatingLarge
    val minHeight = 72.dp
    val maxWidth = 640.dp
    val headerHeight = 72.dp

    val minTouchTarget = 48.dp
    val cornerPadding = 24.dp

    /**
     * The pivot sits at the horizontal center (0.5) and the top edge (0), so scaling grows from
     * the top middle.
     */
    val transformOrigin = TransformOrigin(0.5f, 0f)
    val enterAnimation = tween<Float>(
        durationMillis = 450,
        easing = CubicBezierEasing(0.17f, 0.17f, 0.2f, 1f)
    )
    /**
     * Exit lasts 333 ms against 450 ms for enter, so closing finishes sooner than opening.
     */
    val exitAnimation = tween<Float>(
        durationMillis = 333,
        easing = CubicBezierEasing(1f, 0.01f, 0.65f, 0.7f)
    )

    val standardEasing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)
}
