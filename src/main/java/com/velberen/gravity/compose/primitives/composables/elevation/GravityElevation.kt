/*
 * Builds a Compose Modifier that paints a blurred, offset rounded-rectangle shadow behind a
 * component and then fills the component with a rounded background. An ElevationStyle feeds the
 * private offsetX, offsetY and spread lookups. Their theme values become default arguments of
 * elevation, which forwards them through elevationModifier to drawShadow inside drawBehind. Theme
 * values are read during composition, while drawShadow runs later in the draw phase with plain
 * values.
 */
package com.velberen.gravity.compose.primitives.composables.elevation

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme

object GravityElevation {

    /**
     * Each when below is an exhaustive expression over these subclasses, so adding a style means
     * adding a case to all three lookups.
     */
    sealed class ElevationStyle {
        object Dragging: ElevationStyle()
        object FloatingSmall: ElevationStyle()
        object FloatingMedium: ElevationStyle()
        object FloatingLarge: ElevationStyle()
    }

    //grab the elevation X position
    @Composable
    private fun offsetX(style: ElevationStyle): Dp {
        // Every style maps to elevationNone, so the default shadow is never shifted sideways.
        return when(style) {
            is ElevationStyle.Dragging -> GravityTheme.elevation.elevationNone
            is ElevationStyle.FloatingSmall -> GravityTheme.elevation.elevationNone
            is ElevationStyle.FloatingMedium -> GravityTheme.elevation.elevationNone
            is ElevationStyle.FloatingLarge -> GravityTheme.elevation.elevationNone
        }
    }

    //grab the elevation Y position
    @Composable
    private fun offsetY(style: ElevationStyle): Dp {
        // Dragging and FloatingLarge share elevationHigh here and elevationTooltip in spread, so
        // their default shadows are identical.
        return when(style) {
            is ElevationStyle.Dragging -> GravityTheme.elevation.elevationHigh
            is ElevationStyle.FloatingSmall -> GravityTheme.elevation.elevationLow
            is ElevationStyle.FloatingMedium -> GravityTheme.elevation.elevationMedium
            is ElevationStyle.FloatingLarge -> GravityTheme.elevation.elevationHigh
        }
    }

    //grab the elevation spread
    @Composable
    private fun spread(style: ElevationStyle): Float {
        // Returns the raw number of a theme Dp rather than a Dp; drawShadow scales it and turns it
        // back into dp before converting to pixels.
        return when(style) {
            is ElevationStyle.Dragging -> GravityTheme.elevation.elevationTooltip.value
            is ElevationStyle.FloatingSmall -> GravityTheme.elevation.elevationMedium.value
            is ElevationStyle.FloatingMedium -> GravityTheme.elevation.elevationHigh.value
            is ElevationStyle.FloatingLarge -> GravityTheme.elevation.elevationTooltip.value
        }
    }

    /**
     * Defaults are evaluated in order, so the offset and spread lookups see the style already
     * chosen; passing one explicitly skips its lookup.
     */
    @Composable
    fun elevation(modifier: Modifier,
        style: ElevationStyle = ElevationStyle.Dragging,
        shape: Dp = GravityTheme.cornerRadius.cornerRadiusLarge,
        ambientShadowColor: Color = Color(GravityTheme.colors.background.backgroundScrim),
        spotShadowColor: Color = Color(GravityTheme.colors.background.backgroundElevated),
        offsetX: Dp = offsetX(style),
        offsetY: Dp = offsetY(style),
        spread: Float = spread(style)
    ): Modifier {
        return elevationModifier(
            modifier = modifier,
            shape = shape,
            ambientShadowColor = ambientShadowColor,
            spotShadowColor = spotShadowColor,
            offsetX = offsetX,
            offsetY = offsetY,
            spread = spread
        )
    }

    /**
     * drawBehind precedes background in the chain, so the shadow is painted under the filled
     * shape, which uses the spot colour and the shadow's corner radius.
     */
    @Composable
    private fun elevationModifier(
        modifier: Modifier,
        shape: Dp,
        ambientShadowColor: Color,
        spotShadowColor: Color,
        offsetX: Dp,
        offsetY: Dp,
        spread: Float
    ) = modifier
        .drawBehind {
            //grab the direct canvas and save it off
            drawShadow(
                pivotFractionX = 1.0f,
                pivotFractionY = 1.0f,
                transformOrigin = TransformOrigin.Center,
                radius = spread,
                shadowPercentage = 0.8f,
                shapeRadius = shape,
                offsetX = offsetX,
                offsetY = offsetY,
                ambientShadowColor = ambientShadowColor.copy(alpha = ambientShadowColor.alpha),
                spotShadowColor = spotShadowColor.copy( alpha = spotShadowColor.alpha),
                drawScope = this
            )
        }
        .background(
            color = spotShadowColor.copy( alpha = spotShadowColor.alpha),
            shape = RoundedCornerShape(shape)
        )

    private fun drawShadow(
        pivotFractionX: Float,
        pivotFractionY: Float,
        transformOrigin: TransformOrigin,
        radius: Float,
        shadowPercentage: Float,
        shapeRadius: Dp,
        offsetX: Dp,
        offsetY: Dp,
        ambientShadowColor: Color,
        spotShadowColor: Color,
        drawScope: DrawScope
    ): Unit = with(drawScope){
        // With TransformOrigin.Center the fractions are 0.5, so for a 200 by 100 px area the pivot
        // is (100, 50).
        val pivotPx = Offset(
            transformOrigin.pivotFractionX * size.width,
            transformOrigin.pivotFractionY * size.height
        )
        val originalSize = drawContext.size
        val canvas = drawContext.canvas
        // Paired with the restore in finally, so the scale applied next cannot leak into later
        // drawing even if a draw call throws.
        canvas.save()
        try {
            //create the elevation drawing on the canvas
            drawContext.transform.scale(pivotFractionX, pivotFractionY, pivotPx)
            canvas.apply {
                //apply the shadow layer
                //apply the blur mask filter
                drawIntoCanvas { canvas ->
                    val paint = Paint()
                    // radius holds a Dp value as a plain Float; spread 10 gives 8 dp, which at
                    // density 2 is 16 px, used for both the shadow blur and the mask blur.
                    val radiusPx = ((radius * shadowPercentage)).dp.toPx()
                    paint.asFrameworkPaint().apply {
                        // The framework shadow layer draws a copy of the shape blurred by
                        // radiusPx, moved by the offsets in pixels and tinted with the ambient
                        // colour.
                        setShadowLayer(
                            radiusPx,
                            offsetX.toPx(),
                            offsetY.toPx(),
                            ambientShadowColor.toArgb()
                        )
                        // The mask filter also blurs the rectangle itself, softening its edges.
                        setMaskFilter(BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.NORMAL))
                        color = spotShadowColor.toArgb()
                    }
                    // Covers the whole draw area with equal x and y corner radii, so the shadow
                    // follows the background's outline.
                    canvas.drawRoundRect(
                        0f, 0f,
                        size.width, size.height,
                        shapeRadius.toPx(), shapeRadius.toPx(), paint)
                }
            }
        } finally {
            canvas.restore()
            // Resets the size saved before the transform, so later drawing sees the original
            // bounds.
            drawContext.size = originalSize
        }
    }
}
