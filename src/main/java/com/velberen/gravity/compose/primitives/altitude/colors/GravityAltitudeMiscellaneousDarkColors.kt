/*
 * Dark-mode miscellaneous colors, where the single default slot resolves to base color 1 of the
 * shared palette.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors

public object GravityAltitudeMiscellaneousDarkColors : GravityMiscellaneousColors {
    override val miscellaneousDefault: Long = miscellaneousBaseColors().altitudeBaseColor1
}
