/*
 * Supplies the dark-mode background palette for the beacon primitives by mapping each
 * GravityBackgroundColors slot to a packed color Long from GravityBeaconBaseColors. Many slots
 * point at the same base entry, so editing one base value recolors every slot that reads it. One
 * slot is built from a Compose Color converted to ARGB, and the rest copy stored Longs. Nothing
 * here computes or blends colors; each slot is a direct lookup resolved when the object is
 * initialized.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.toArgb
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * As a Kotlin object this is one shared instance, and its vals are assigned once during
 * initialization and never change afterward.
 */
object GravityBeaconBackgroundDarkMode : GravityBackgroundColors {

    private val altitudeColors: GravityAltitudeBackgroundDarkMode = GravityAltitudeBackgroundDarkMode

    override val backgroundDefault: Long = GravityBeaconBaseColors.darkBackgroundDefault
    override val backgroundSubtle: Long = GravityBeaconBaseColors.darkBackgroundColor2
    override val backgroundMuted: Long = GravityBeaconBaseColors.darkBackgroundColor
    override val backgroundInverse: Long = GravityBeaconBaseColors.darkBackgroundColor4
    /**
     * darkBackgroundColor5 backs seven slots here: elevated, focus, neutral, outlineStrong,
     * placeholder, shimmer and chip. To give just one of them a different color, point that slot
     * at another base entry rather than editing darkBackgroundColor5.
     */
    override val backgroundElevated: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundHover: Long = GravityBeaconBaseColors.darkBackgroundColor6
    override val backgroundPressed: Long = GravityBeaconBaseColors.darkBackgroundColor7
    override val backgroundDisabled: Long = GravityBeaconBaseColors.darkBackgroundColor8
    override val backgroundSelected: Long = GravityBeaconBaseColors.darkBackgroundColor9
    /**
     * This slot reads darkBackgroundColor5 rather than a base entry of its own, so it shares that
     * value with backgroundNeutral, 24, 27, 29 and 39; changing darkBackgroundColor5 recolors all
     * of them at once.
     */
    override val backgroundFocus: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundOverlay: Long = GravityBeaconBaseColors.darkBackgroundColor11
    override val backgroundScrim: Long = GravityBeaconBaseColors.darkBackgroundColor12
    override val backgroundBrand: Long = GravityBeaconBaseColors.darkBackgroundColor13
    override val backgroundSuccess: Long = GravityBeaconBaseColors.darkBackgroundColor14
    override val backgroundWarning: Long = GravityBeaconBaseColors.darkBackgroundColor15
    /**
     * This slot reuses darkBackgroundColor12, so it always matches backgroundScrim unless it is
     * given its own base entry.
     */
    override val backgroundError: Long = GravityBeaconBaseColors.darkBackgroundColor12
    override val backgroundInfo: Long = GravityBeaconBaseColors.darkBackgroundColor17
    override val backgroundNeutral: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundAccent: Long = GravityBeaconBaseColors.darkBackgroundColor19
    override val backgroundSecondary: Long = GravityBeaconBaseColors.darkBackgroundColor20
    override val backgroundTertiary: Long = GravityBeaconBaseColors.darkBackgroundColor21
    override val backgroundQuaternary: Long = GravityBeaconBaseColors.darkBackgroundColor22
    override val backgroundOutline: Long = GravityBeaconBaseColors.darkBackgroundColor23
    override val backgroundOutlineStrong: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundOutlineSubtle: Long = GravityBeaconBaseColors.darkBackgroundColor25
    /**
     * This slot reuses darkBackgroundColor21 and tracks backgroundTertiary.
     */
    override val backgroundDivider: Long = GravityBeaconBaseColors.darkBackgroundColor21
    override val backgroundPlaceholder: Long = GravityBeaconBaseColors.darkBackgroundColor5
    /**
     * This is the only slot built from a Compose Color rather than a stored Long. toArgb packs the
     * color into a 32-bit Int, and toLong sign-extends it, so an opaque color such as 0xFF000000
     * becomes -16777216 rather than 4278190080. Any code that compares or masks these Longs will
     * see that sign.
     */
    override val backgroundPlaceholderStrong: Long = GravityBeaconBaseColors.beaconColor65.toArgb().toLong()
    override val backgroundShimmer: Long = GravityBeaconBaseColors.darkBackgroundColor5
    /**
     * The shimmer pair is split: backgroundShimmer follows the shared darkBackgroundColor5, while
     * this stronger variant reads its own entry.
     */
    override val backgroundShimmerStrong: Long = GravityBeaconBaseColors.darkBackgroundColor30
    override val backgroundCard: Long = GravityBeaconBaseColors.darkBackgroundColor31
    override val backgroundCardHover: Long = GravityBeaconBaseColors.darkBackgroundColor32
    override val backgroundCardPressed: Long = GravityBeaconBaseColors.darkBackgroundColor33
    override val backgroundSheet: Long = GravityBeaconBaseColors.darkBackgroundColor34
    override val backgroundSheetHover: Long = GravityBeaconBaseColors.darkBackgroundColor35
    override val backgroundDialog: Long = GravityBeaconBaseColors.darkBackgroundColor36
    /**
     * This slot reuses darkBackgroundColor13 and tracks backgroundBrand.
     */
    override val backgroundTooltip: Long = GravityBeaconBaseColors.darkBackgroundColor13
    /**
     * This slot reuses darkBackgroundColor9 and tracks backgroundSelected.
     */
    override val backgroundSnackbar: Long = GravityBeaconBaseColors.darkBackgroundColor9
    override val backgroundChip: Long = GravityBeaconBaseColors.darkBackgroundColor5
    /**
     * Raised and sunken each read an entry that no other slot here uses, so either can be retuned
     * alone without affecting the rest of the palette.
     */
    override val backgroundRaised: Long = GravityBeaconBaseColors.darkBackgroundColor40
    override val backgroundSunken: Long = GravityBeaconBaseColors.darkBackgroundColor41
}
