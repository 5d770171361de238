/*
 * Builds the ultra-premium theme's GravityShapes by wrapping each GravityUltraPremiumCornerRadius
 * value in a RoundedCornerShape, so one radius applies to all four corners of a shape. Each
 * property is created once, when the object is first accessed, and the same instance is then
 * handed to every caller. Properties without override go beyond the GravityShapes contract and can
 * only be reached through this object's own type, not through a GravityShapes reference.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import com.velberen.gravity.compose.primitives.altitude.shapes.GravityAltitudeShapes
import com.velberen.gravity.compose.primitives.ultrapremium.cornerradius.GravityUltraPremiumCornerRadius
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

object GravityUltraPremiumShapes : GravityShapes {
    private val altitudeShapes = GravityAltitudeShapes

    override val shapeSheet: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.extraSmall)
    override val shapeSmall: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusSmall)
    val shapeSmallAlt20: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.small)
    override val shapeMedium: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusMedium)
    override val shapeDialog: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.wide)
    override val shapeExtraLarge: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.extraLarge)
    override val shapeFull: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusFull)
    /**
     * Built from roundedWide, which is a separate radius from the wide one behind shapeDialog, so
     * the two shapes can differ.
     */
    val shapeBottom: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.roundedWide)
    override val shapeDefault: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.regular)
    override val shapeLarge: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusLarge)
    val shapeLargeAlt32: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.roundedRegular)
    /**
     * Uses the same cornerRadiusLarge radius as shapeLarge, so changing that radius reshapes chips
     * and large surfaces together.
     */
    override val shapeChip: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusLarge)
    val shapeLargeAlt28: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.compactRounded)
}
