/*
 * Supplies the dark-mode border colors for the Ultra Premium theme by copying entries from the
 * shared Ultra Premium base palette, which it reaches through borderBaseColors(). Each role in
 * GravityBorderColors maps to one base entry, and some base entries serve more than one role.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBorderColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

/**
 * Dark mode border color definitions for Ultra Premium theme.
 * 
 * The values are taken from the Ultra Premium base palette.
 */
public object GravityUltraPremiumBorderColorsDarkMode : GravityBorderColors {
    
    // Altitude dark mode border colors; held but not read here
    private val altitudeBorderColors = GravityAltitudeBorderColorsDarkMode
    
    /**
     * Every property is a stored Long read once when the object is first initialized, so later
     * reads never consult the palette again.
     */
    override val borderStrong: Long = borderBaseColors().baseBorderStrong
    override val borderDefault: Long = borderBaseColors().baseBorderDefault
    override val borderSubtle: Long = borderBaseColors().baseBorderSubtle
    override val borderMuted: Long = borderBaseColors().baseBorderMuted
    override val borderFocus: Long = borderBaseColors().baseBorderFocus
    override val borderDisabled: Long = borderBaseColors().baseBorderDisabled
    /**
     * The inverse role takes the base error entry.
     */
    override val borderInverse: Long = borderBaseColors().baseBorderError
    /**
     * The base muted entry backs muted, elevated and brand, so changing it moves all three.
     */
    override val borderElevated: Long = borderBaseColors().baseBorderMuted
    override val borderSuccess: Long = borderBaseColors().baseBorderFocus
    override val borderOverlay: Long = borderBaseColors().baseBorderInfo
    override val borderAccent: Long = borderBaseColors().baseBorderAccent
    override val borderSelected: Long = borderBaseColors().baseBorderSelected
    override val borderHover: Long = borderBaseColors().baseBorderHover
    /**
     * The base accent entry backs both accent and pressed, and the base shadow entry backs both
     * tertiary and chip.
     */
    override val borderPressed: Long = borderBaseColors().baseBorderAccent
    override val borderBrand: Long = borderBaseColors().baseBorderMuted
    override val borderSecondary: Long = borderBaseColors().baseBorderDivider
    override val borderTertiary: Long = borderBaseColors().baseBorderShadow
    override val borderChip: Long = borderBaseColors().baseBorderShadow
    override val borderInteractive: Long = borderBaseColors().baseBorderContrast
}
