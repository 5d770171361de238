/*
 * Light-mode miscellaneous colors, where the single default slot resolves to base color 2 of the
 * shared palette.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors

public object GravityAltitudeMiscellaneousLightColors : GravityMiscellaneousColors {
    override val miscellaneousDefault: Long = miscellaneousBaseColors().altitudeBaseColor2
}
