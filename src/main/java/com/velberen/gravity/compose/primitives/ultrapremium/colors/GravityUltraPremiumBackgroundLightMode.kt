/*
 * Supplies the ultra-premium light-mode background palette by forwarding every
 * GravityBackgroundColors property to GravityAltitudeBackgroundLightMode, so the two palettes
 * yield identical ARGB Long values. Each property is a getter with no backing field. A read
 * therefore reaches the altitude object at access time, and this object holds no values of its
 * own. To change a shade for both palettes, edit the altitude object; to make one shade differ,
 * replace its getter here with a literal.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

// Reuses the altitude light-mode background palette for every entry.
object GravityUltraPremiumBackgroundLightMode : GravityBackgroundColors {

    /**
     * A reference to the altitude object, not a copy of its values; every getter below
     * dereferences it on each read.
     */
    private val altitude = GravityAltitudeBackgroundLightMode

    /**
     * Each override reads the same-named altitude property through get(), so pointing one at a
     * different name would compile and silently swap roles; an abstract member added to
     * GravityBackgroundColors needs its own forwarding line here.
     */
    override val backgroundDefault: Long get() = altitude.backgroundDefault

    override val backgroundSubtle: Long get() = altitude.backgroundSubtle

    override val backgroundMuted: Long get() = altitude.backgroundMuted

    override val backgroundInverse: Long get() = altitude.backgroundInverse

    override val backgroundElevated: Long get() = altitude.backgroundElevated

    override val backgroundHover: Long get() = altitude.backgroundHover

    override val backgroundPressed: Long get() = altitude.backgroundPressed

    override val backgroundDisabled: Long get() = altitude.backgroundDisabled

    override val backgroundSelected: Long get() = altitude.backgroundSelected

    override val backgroundFocus: Long get() = altitude.backgroundFocus

    override val backgroundOverlay: Long get() = altitude.backgroundOverlay

    override val backgroundScrim: Long get() = altitude.backgroundScrim

    override val backgroundBrand: Long get() = altitude.backgroundBrand

    override val backgroundSuccess: Long get() = altitude.backgroundSuccess

    override val backgroundWarning: Long get() = altitude.backgroundWarning

    override val backgroundError: Long get() = altitude.backgroundError

    override val backgroundInfo: Long get() = altitude.backgroundInfo

    override val backgroundNeutral: Long get() = altitude.backgroundNeutral

    override val backgroundAccent: Long get() = altitude.backgroundAccent

    override val backgroundSecondary: Long get() = altitude.backgroundSecondary

    override val backgroundTertiary: Long get() = altitude.backgroundTertiary

    override val backgroundQuaternary: Long get() = altitude.backgroundQuaternary

    /**
     * Outline, divider and placeholder slots are forwarded the same way, with no alpha or shade
     * change applied here.
     */
    override val backgroundOutline: Long get() = altitude.backgroundOutline

    override val backgroundOutlineStrong: Long get() = altitude.backgroundOutlineStrong

    override val backgroundOutlineSubtle: Long get() = altitude.backgroundOutlineSubtle

    override val backgroundDivider: Long get() = altitude.backgroundDivider

    override val backgroundPlaceholder: Long get() = altitude.backgroundPlaceholder

    override val backgroundPlaceholderStrong: Long get() = altitude.backgroundPlaceholderStrong

    override val backgroundShimmer: Long get() = altitude.backgroundShimmer

    override val backgroundShimmerStrong: Long get() = altitude.backgroundShimmerStrong

    /**
     * Card, sheet and dialog surfaces also come straight from altitude, so their hover and pressed
     * variants match it exactly.
     */
    override val backgroundCard: Long get() = altitude.backgroundCard

    override val backgroundCardHover: Long get() = altitude.backgroundCardHover

    override val backgroundCardPressed: Long get() = altitude.backgroundCardPressed

    override val backgroundSheet: Long get() = altitude.backgroundSheet

    override val backgroundSheetHover: Long get() = altitude.backgroundSheetHover

    override val backgroundDialog: Long get() = altitude.backgroundDialog

    override val backgroundTooltip: Long get() = altitude.backgroundTooltip

    override val backgroundSnackbar: Long get() = altitude.backgroundSnackbar

    override val backgroundChip: Long get() = altitude.backgroundChip

    override val backgroundRaised: Long get() = altitude.backgroundRaised

    /**
     * Like every entry above, this returns the altitude value unchanged.
     */
    override val backgroundSunken: Long get() = altitude.backgroundSunken
}
