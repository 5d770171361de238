package com.velberen.gravity.compose.primitives.ultrapremium.spacing

import com.velberen.gravity.compose.primitives.altitude.spacing.GravityAltitudeSpacing
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Spacing for the ultra-premium theme, delegating every value to GravityAltitudeSpacing.
 */
object GravityUltraPremiumSpacing : GravitySpacing {
    private val altitudeSpacing = GravityAltitudeSpacing

    /**
     * Custom getters read altitudeSpacing on each access, so the two themes' spacing can only
     * diverge by overriding a getter here.
     */
    override val spacingXxxs: Float get() = altitudeSpacing.spacingXxxs
    override val spacingXxs: Float get() = altitudeSpacing.spacingXxs
    override val spacingXs: Float get() = altitudeSpacing.spacingXs
    override val spacingSm: Float get() = altitudeSpacing.spacingSm
    override val spacingMd: Float get() = altitudeSpacing.spacingMd
    override val spacingLg: Float get() = altitudeSpacing.spacingLg
    override val spacingXl: Float get() = altitudeSpacing.spacingXl
    override val spacingXxl: Float get() = altitudeSpacing.spacingXxl
    override val spacingXxxl: Float get() = altitudeSpacing.spacingXxxl

    override val spacingHalf: Float get() = altitudeSpacing.spacingHalf
    override val spacingDouble: Float get() = altitudeSpacing.spacingDouble
    override val spacingTriple: Float get() = altitudeSpacing.spacingTriple
    override val spacingQuad: Float get() = altitudeSpacing.spacingQuad
    override val spacingHuge: Float get() = altitudeSpacing.spacingHuge

    /**
     * Default, tight and loose are also taken from altitude, with no ultra-premium adjustment.
     */
    override val spacingDefault: Float get() = altitudeSpacing.spacingDefault
    override val spacingTight: Float get() = altitudeSpacing.spacingTight
    override val spacingLoose: Float get() = altitudeSpacing.spacingLoose

}
