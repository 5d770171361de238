/*
 * Implements GravityLineHeight for this theme, overriding no members and keeping only a private
 * reference to GravityAltitudeLineHeight.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight

object GravityBeaconLineHeight: GravityLineHeight {
    private val altitudeLineHeight = GravityAltitudeLineHeight
}
