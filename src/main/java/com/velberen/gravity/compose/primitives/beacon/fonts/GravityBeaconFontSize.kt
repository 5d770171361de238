/*
 * Implements GravityFontSize by forwarding fontSizeDefault to GravityAltitudeFontSize on every
 * read, storing no value of its own.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeFontSize
import com.velberen.gravity.compose.theme.api.fonts.GravityFontSize

object GravityBeaconFontSize: GravityFontSize {
    private val altitudeFontSize = GravityAltitudeFontSize

    override val fontSizeDefault get() = altitudeFontSize.fontSizeDefault

}
