/*
 * Supplies this theme's elevation Dp values through the GravityElevation contract: the first four
 * levels are all 0.dp, and modal and menu are read from GravityAltitudeElevation rather than set
 * here.
 */
package com.velberen.gravity.compose.primitives.beacon.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation

object GravityBeaconElevation : GravityElevation {

    private val altitudeElevation = GravityAltitudeElevation


    /**
     * Each of these is stored once when the object is created; equal values, such as card, sheet
     * and dialog at 4.dp, are separate fields, so changing one leaves the others as they are.
     */
    override val elevationNone: Dp = 0.dp

    override val elevationLow: Dp = 0.dp

    override val elevationMedium: Dp = 0.dp

    override val elevationHigh: Dp = 0.dp

    override val elevationOverlay: Dp = 2.dp

    override val elevationCard: Dp = 4.dp

    override val elevationSheet: Dp = 4.dp

    override val elevationDialog: Dp = 4.dp

    override val elevationDropdown: Dp = 12.dp

    override val elevationSnackbar: Dp = 12.dp

    override val elevationFab: Dp = 24.dp

    /**
     * Set apart from elevationSnackbar, which is 12.dp; changing one does not change the other.
     */
    override val elevationTooltip: Dp = 48.dp

    /**
     * Custom getters read the altitude object on every access, so these follow its current values
     * rather than a copy taken at initialisation.
     */
    override val elevationModal: Dp get() = altitudeElevation.elevationModal
    override val elevationMenu: Dp get() = altitudeElevation.elevationMenu
}
