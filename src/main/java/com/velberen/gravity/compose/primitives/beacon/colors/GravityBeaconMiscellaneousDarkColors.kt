/*
 * Gives dark-mode Beacon miscellaneous colors their single GravityMiscellaneousColors value. It is
 * read as a Long straight from miscellaneousDarkColor at initialization, with no Color conversion.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeMiscellaneousDarkColors
import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors

object GravityBeaconMiscellaneousDarkColors : GravityMiscellaneousColors {

    private val altitudeMiscellaneousDarkColors = GravityAltitudeMiscellaneousDarkColors
    override val miscellaneousDefault: Long =
        miscellaneousBaseColors.miscellaneousDarkColor
}
