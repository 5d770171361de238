/*
 * Holds light-mode Beacon inline alert colors as Long values, read from inlineAlertBaseColors when
 * the object initializes. Every value matches the dark-mode object field for field.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.toArgb
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeInlineAlertColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityInlineAlertColors

object GravityBeaconInlineAlertLightColors : GravityInlineAlertColors {

    private val altitudeInlineAlertColors = GravityAltitudeInlineAlertColorsLightMode
    val info: Long = inlineAlertBaseColors.beaconColor3.toArgb().toLong()
    val infoBorder: Long = inlineAlertBaseColors.beaconColor1.toArgb().toLong()
    /**
     * Fill and border both read warningSemantic, while info reads two different base properties
     * for its fill and its border.
     */
    val warning: Long = inlineAlertBaseColors.warningSemantic
    val warningBorder: Long = inlineAlertBaseColors.warningSemantic
    val error: Long = inlineAlertBaseColors.errorRedSemantic2
}
