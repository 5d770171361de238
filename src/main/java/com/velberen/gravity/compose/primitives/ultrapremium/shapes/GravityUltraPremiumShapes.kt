package com.velberen.gravity.compose.primitives.ultrapremium.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import com.velberen.gravity.compose.primitives.altitude.shapes.GravityAltitudeShapes
import com.velberen.gravity.compose.primitives.ultrapremium.cornerradius.GravityUltraPremiumCornerRadius
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

/**
 * Ultra-premium theme shapes, each built from a GravityUltraPremiumCornerRadius value.
 * altitudeShapes is not read by any shape here.
 */
object GravityUltraPremiumShapes : GravityShapes {
    private val altitudeShapes = GravityAltitudeShapes

    override val shapeExtraSmall: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusExtraSmall())
    override val shapeSmall: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusSmall())
    /**
     * Extra member outside GravityShapes, reachable only through this object's own type.
     */
    val shapeSmallAlt20: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusSmallAlt())
    override val shapeMedium: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusMedium())
    override val shapeTop: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusTop())
    override val shapeExtraLarge: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusExtraLarge())
    override val shapeFull: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusFull())
    /**
     * shapeBottom takes cornerRadiusBottomAlt, while shapeLarge below takes cornerRadiusBottom;
     * the two draw from different radius functions.
     */
    val shapeBottom: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusBottomAlt())
    override val shapeDefault: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusDefault())
    /**
     * shapeLarge maps to cornerRadiusBottom, not a "large" radius; check both usages before
     * renaming either side.
     */
    override val shapeLarge: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusBottom())
    val shapeLargeAlt32: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusTopAlt())
    /**
     * shapeMediumAlt24 maps to cornerRadiusLarge, so the property name and the radius name do not
     * line up.
     */
    override val shapeMediumAlt24: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusLarge())
    val shapeLargeAlt28: RoundedCornerShape = RoundedCornerShape(GravityUltraPremiumCornerRadius.cornerRadiusMediumAlt())
}
