/*
 * Provides the ultra-premium theme's GravitySpacing by forwarding every spacing token to
 * GravityAltitudeSpacing, so both themes share one spacing scale. Each property is a custom getter
 * rather than a stored value, so every read goes to the altitude object and nothing is copied when
 * this object initializes.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.spacing

import com.velberen.gravity.compose.primitives.altitude.spacing.GravityAltitudeSpacing
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

object GravityUltraPremiumSpacing : GravitySpacing {
    private val altitudeSpacing = GravityAltitudeSpacing

    override val spacingNone: Float get() = altitudeSpacing.spacingNone
    override val spacingXxs: Float get() = altitudeSpacing.spacingXxs
    override val spacingXs: Float get() = altitudeSpacing.spacingXs
    override val spacingSm: Float get() = altitudeSpacing.spacingSm
    override val spacingMd: Float get() = altitudeSpacing.spacingMd
    override val spacingLg: Float get() = altitudeSpacing.spacingLg
    override val spacingXl: Float get() = altitudeSpacing.spacingXl
    override val spacingXxl: Float get() = altitudeSpacing.spacingXxl
    override val spacingXxxl: Float get() = altitudeSpacing.spacingXxxl

    override val spacingGiant: Float get() = altitudeSpacing.spacingGiant
    override val spacingJumbo: Float get() = altitudeSpacing.spacingJumbo
    override val spacingMega: Float get() = altitudeSpacing.spacingMega
    override val spacingUltra: Float get() = altitudeSpacing.spacingUltra
    override val spacingHuge: Float get() = altitudeSpacing.spacingHuge

    /**
     * The semantic tokens are forwarded the same way as the size scale, so giving one its own
     * value means replacing its getter here.
     */
    override val spacingDefault: Float get() = altitudeSpacing.spacingDefault
    override val spacingInset: Float get() = altitudeSpacing.spacingInset
    override val spacingGutter: Float get() = altitudeSpacing.spacingGutter

}
