package com.velberen.gravity.compose.theme.api.elevation

import androidx.compose.ui.unit.Dp

/**
 * Elevations are Dp values. Nothing here requires the named levels to rise
 * in order.
 */
interface GravityElevation {
        val elevationNone: Dp
        val elevationLow: Dp
        val elevationMedium: Dp
        val elevationHigh: Dp
        val elevationOverlay: Dp
        val elevationCard: Dp
        val elevationSheet: Dp
        val elevationDialog: Dp
        val elevationDropdown: Dp
        val elevationSnackbar: Dp
        val elevationFab: Dp
        val elevationTooltip: Dp
        val elevationModal: Dp
        val elevationMenu: Dp
}
