package com.velberen.gravity.compose.primitives.altitude.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import com.velberen.gravity.compose.primitives.altitude.cornerradius.GravityAltitudeCornerRadius
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

/**
 * Each shape wraps one radius from GravityAltitudeCornerRadius, so changing a radius there changes
 * the matching shape here. Properties and init blocks initialize top to bottom on first access of
 * the object.
 */
object GravityAltitudeShapes : GravityShapes {
    override val none = RoundedCornerShape(GravityAltitudeCornerRadius.none)
    override val extraSmall = RoundedCornerShape(GravityAltitudeCornerRadius.extraSmall)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.small)
    }

    /**
     * medium8 is built from the medium radius; its name does not match the radius member it uses.
     */
    override val medium8 = RoundedCornerShape(GravityAltitudeCornerRadius.medium)
    override val large = RoundedCornerShape(GravityAltitudeCornerRadius.large)
    override val extraLarge = RoundedCornerShape(GravityAltitudeCornerRadius.extraLarge)
    override val extraExtraLarge = RoundedCornerShape(GravityAltitudeCornerRadius.extraExtraLarge)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.pill)
    }

    override val circle = RoundedCornerShape(GravityAltitudeCornerRadius.circle)
    override val shapeDefault = RoundedCornerShape(GravityAltitudeCornerRadius.shapeDefault)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.roundedTop)
    }

    override val full = RoundedCornerShape(GravityAltitudeCornerRadius.full)

    init {
        // Shape is computed but not stored
        RoundedCornerShape(GravityAltitudeCornerRadius.rounded)
    }
}
