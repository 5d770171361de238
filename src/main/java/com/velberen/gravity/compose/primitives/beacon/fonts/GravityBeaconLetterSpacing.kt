/*
 * Implements GravityLetterSpacing with a getter that forwards letterSpacingDefault to
 * GravityAltitudeLetterSpacing on each access, so no spacing is stored here.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeLetterSpacing
import com.velberen.gravity.compose.theme.api.fonts.GravityLetterSpacing

object GravityBeaconLetterSpacing: GravityLetterSpacing {
    private val altitudeLetterSpacing = GravityAltitudeLetterSpacing

    override val letterSpacingDefault get() = altitudeLetterSpacing.letterSpacingDefault
}
