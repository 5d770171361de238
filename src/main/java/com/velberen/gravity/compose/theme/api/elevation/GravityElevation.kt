package com.velberen.gravity.compose.theme.api.elevation

/**
 * Elevations are raw Float values rather than Dp. Nothing here requires the named levels to rise
 * in order.
 */
interface GravityElevation {
        val elevationNone: Float
        val elevationLow: Float
        val elevationMedium: Float
        val elevationHigh: Float
        val elevationOverlay: Float
        val elevationCard: Float
        val elevationSheet: Float
        val elevationDialog: Float
        val elevationDropdown: Float
        val elevationSnackbar: Float
        val elevationFab: Float
        val elevationTooltip: Float
        val elevationModal: Float
        val elevationMenu: Float
}
