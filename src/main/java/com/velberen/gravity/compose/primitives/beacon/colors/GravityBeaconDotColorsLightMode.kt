/*
 * Supplies light-mode Beacon dot colors as Long values, each read from dotBaseColors() once, when
 * the object initializes. Green, red, yellow and text blue are taken as Longs directly, and one
 * yellow value serves both the background and the icon.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.toArgb
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDotColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityDotColors

object GravityBeaconDotColorsLightMode : GravityDotColors {

    private val altitudeDotColors = GravityAltitudeDotColorsLightMode
    /**
     * The blue shades arrive as Compose colors. toArgb gives a signed Int and toLong keeps its
     * sign, so any opaque shade becomes a negative Long.
     */
    val backgroundBlue900: Long = dotBaseColors().beaconColor6.toArgb().toLong()
    val backgroundBlue700: Long = dotBaseColors().beaconColor5.toArgb().toLong()
    val backgroundBlue500: Long = dotBaseColors().beaconColor1.toArgb().toLong()
    val backgroundBlue200: Long = dotBaseColors().beaconColor3.toArgb().toLong()
    val backgroundBlue100: Long = dotBaseColors().beaconColor2.toArgb().toLong()
    val backgroundGreen: Long = dotBaseColors().ActiveGreenSemantic
    val backgroundRed: Long = dotBaseColors().DownRedSemantic
    val backgroundYellow: Long = dotBaseColors().WarningYellowSemantic
    val textBlue500: Long = dotBaseColors().EastBlue
    val iconYellow: Long = dotBaseColors().WarningYellowSemantic
}
