/*
 * Elevation tokens that implement GravityElevation by delegating to GravityAltitudeElevation, set
 * the four base levels to 0.dp and give each component level a fixed value; any member not
 * overridden here comes from the delegate.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.primitives.altitude.elevation.GravityAltitudeElevation
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation

public object GravityUltraPremiumElevation : GravityElevation by GravityAltitudeElevation {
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
    override val elevationTooltip: Dp = 48.dp

    /**
     * Backed by a getter rather than a stored copy, so modal and menu return whatever the delegate
     * gives on each read.
     */
    override val elevationModal: Dp
        get() = GravityAltitudeElevation.elevationModal
    override val elevationMenu: Dp
        get() = GravityAltitudeElevation.elevationMenu
}
