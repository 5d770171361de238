/*
 * Builds each shape role as a RoundedCornerShape from the GravityAltitudeCornerRadius scale,
 * created once when the object initializes. Several roles share a radius: shapeSheet matches
 * shapeExtraLarge, shapeDefault matches shapeMedium, and shapeChip and shapeFull both use
 * fullRadius, while shapeDialog takes radiusNone.
 */
package com.velberen.gravity.compose.primitives.altitude.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

object GravityAltitudeShapes : GravityShapes {
    override val shapeDialog = RoundedCornerShape(GravityAltitudeCornerRadius.radiusNone)
    override val shapeSmall = RoundedCornerShape(GravityAltitudeCornerRadius.radiusSmall)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.radiusSmall)
    }

    /**
     * shapeMedium is built from the medium radius.
     */
    override val shapeMedium = RoundedCornerShape(GravityAltitudeCornerRadius.radiusMedium)
    override val shapeLarge = RoundedCornerShape(GravityAltitudeCornerRadius.radiusLarge)
    override val shapeExtraLarge = RoundedCornerShape(GravityAltitudeCornerRadius.radiusExtraLarge)
    /**
     * The sheet reuses the extra-large radius instead of having its own, so changing
     * radiusExtraLarge reshapes both sheet and extra-large shapes.
     */
    override val shapeSheet = RoundedCornerShape(GravityAltitudeCornerRadius.radiusExtraLarge)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.fullRadius)
    }

    override val shapeChip = RoundedCornerShape(GravityAltitudeCornerRadius.fullRadius)
    /**
     * A separate instance with the same radius as shapeMedium, so either can be retuned here
     * without touching the other.
     */
    override val shapeDefault = RoundedCornerShape(GravityAltitudeCornerRadius.radiusMedium)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.radiusLarge)
    }

    override val shapeFull = RoundedCornerShape(GravityAltitudeCornerRadius.fullRadius)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.fullRadius)
    }
}
