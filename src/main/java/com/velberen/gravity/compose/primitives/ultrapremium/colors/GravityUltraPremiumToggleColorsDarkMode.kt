package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeToggleColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

/**
 * Provides the toggle color definitions for the Ultra Premium theme in dark mode.
 *
 * This object implements the [GravityToggleColors] interface and holds a reference
 * to the [GravityAltitudeToggleColorsDarkMode] definition. It defines no overrides.
 */
public object GravityUltraPremiumToggleColorsDarkMode : GravityToggleColors {
    /**
     * The Altitude reference is private and unused here; any toggle color this object exposes
     * comes only from what GravityToggleColors itself provides.
     */
    private val altitude = GravityAltitudeToggleColorsDarkMode
}
