/*
 * Gives light-mode Beacon miscellaneous colors their single interface value. The Compose color
 * beaconColor65 is converted to an ARGB Int and widened to Long, unlike the dark object's direct
 * Long.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.toArgb
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeMiscellaneousLightColors
import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors

object GravityBeaconMiscellaneousLightColors : GravityMiscellaneousColors {

    private val altitudeMiscellaneousLightColors = GravityAltitudeMiscellaneousLightColors
    override val miscellaneousDefault: Long = miscellaneousBaseColors.beaconColor65.toArgb().toLong()
}
