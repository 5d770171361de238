/*
 * Holds fixed Dp elevations for each surface role and implements GravityElevation with them. This
 * object is also the default of LocalGravityElevation, so a read made without a provider resolves
 * here.
 */
package com.velberen.gravity.compose.primitives.altitude.elevation

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation

/**
 * Altitude implementation of the Gravity elevations.
 */
object GravityAltitudeElevation : GravityElevation {
    override val elevationLow: Dp = 2.dp
    override val elevationMedium: Dp = 4.dp

    private val millimeter: Dp = 5.dp

    /**
     * Roles share a few levels: overlay, card and sheet sit flat at 0.dp like elevationNone, while
     * dialog, dropdown and snackbar match elevationLow at 2.dp.
     */
    override val elevationNone: Dp = 0.dp
    override val elevationOverlay: Dp = 0.dp
    override val elevationCard: Dp = 0.dp
    override val elevationSheet: Dp = 0.dp
    override val elevationDialog: Dp = 2.dp
    override val elevationDropdown: Dp = 2.dp
    override val elevationSnackbar: Dp = 2.dp
    /**
     * The FAB shares elevationMedium's 4.dp.
     */
    override val elevationFab: Dp = 4.dp
    override val elevationHigh: Dp = 8.dp
    /**
     * Menu and modal match elevationHigh at 8.dp, and tooltip is the only role above that, at
     * 16.dp.
     */
    override val elevationMenu: Dp = 8.dp
    override val elevationModal: Dp = 8.dp
    override val elevationTooltip: Dp = 16.dp
}

internal val LocalGravityElevation = compositionLocalOf<GravityElevation>(
    defaultFactory = { defaultElevation() },
)

private fun defaultElevation(): GravityElevation = GravityAltitudeElevation
