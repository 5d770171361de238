/*
 * Maps each background role of the GravityBackgroundColors contract to a Long taken from
 * GravityAltitudeBaseColors, giving the light-mode altitude theme its background palette. The
 * singleton is built once, on first access. Its property initializers and init blocks run strictly
 * top to bottom, and each property then keeps the Long it read. Forty-one roles draw on
 * twenty-five base entries, so several roles share an entry and move together when that entry
 * changes. Every property is a val, so nothing here is reassigned after initialization.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

// Values are read once, in declaration order, from the shared altitude palette.
object GravityAltitudeBackgroundLightMode : GravityBackgroundColors {

    /**
     * Kotlin runs this block before any property declared below it. While it executes, every
     * background property of this object still holds its default 0L.
     */
    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * Stored as a plain Long when the object is initialized, so later reads of backgroundDefault
     * return this stored value rather than reading GravityAltitudeBaseColors again.
     */
    override val backgroundDefault: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    /**
     * Runs after backgroundDefault is assigned and before backgroundSubtle is. At this point
     * backgroundDefault already reads as altitudeBaseColor1, while backgroundSubtle and everything
     * after it still read 0L.
     */
    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundSubtle: Long = GravityAltitudeBaseColors.altitudeBaseColor2

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundRaised: Long = GravityAltitudeBaseColors.altitudeBaseColor3

    init {
        backgroundBaseColors
    }

    override val backgroundOverlay: Long = GravityAltitudeBaseColors.altitudeBaseColor4

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * First of seven roles on altitudeBaseColor5; the full list is at backgroundDisabled.
     */
    override val backgroundSunken: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundInverse: Long = GravityAltitudeBaseColors.altitudeBaseColor6

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundScrim: Long = GravityAltitudeBaseColors.altitudeBaseColor7

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundHover: Long = GravityAltitudeBaseColors.altitudeBaseColor8

    init {
        backgroundBaseColors
    }

    override val backgroundPressed: Long = GravityAltitudeBaseColors.altitudeBaseColor9

    init {
        backgroundBaseColors
    }

    /**
     * Shares altitudeBaseColor5 with backgroundSunken, backgroundSuccess, backgroundQuaternary,
     * backgroundOutlineSubtle, backgroundCard and backgroundSheetHover. Changing that base entry changes all
     * of them at once.
     */
    override val backgroundDisabled: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor10 also backs backgroundBrand, so the selected and brand backgrounds are
     * equal unless one is pointed at another entry.
     */
    override val backgroundSelected: Long = GravityAltitudeBaseColors.altitudeBaseColor10

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundElevated: Long = GravityAltitudeBaseColors.altitudeBaseColor11

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * backgroundDefault, backgroundOutline, backgroundTooltip, backgroundCardPressed and backgroundSheet
     * also use altitudeBaseColor1. Point this property at its own entry if it must differ from
     * them.
     */
    override val backgroundFocus: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundSelected.
     */
    override val backgroundBrand: Long = GravityAltitudeBaseColors.altitudeBaseColor10

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor12 is used by no other role in this object, so changing it affects only the
     * accent background.
     */
    override val backgroundAccent: Long = GravityAltitudeBaseColors.altitudeBaseColor12

    init {
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundElevated.
     */
    override val backgroundWarning: Long = GravityAltitudeBaseColors.altitudeBaseColor11

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor13 belongs to this role alone, unlike backgroundSuccess, which shares
     * altitudeBaseColor5 with six other roles.
     */
    override val backgroundError: Long = GravityAltitudeBaseColors.altitudeBaseColor13

    init {
        backgroundBaseColors
    }

    /**
     * One of the seven roles on altitudeBaseColor5, so it matches backgroundSunken and
     * backgroundCard.
     */
    override val backgroundSuccess: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundInfo: Long = GravityAltitudeBaseColors.altitudeBaseColor14

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor15 is shared with backgroundTertiary below.
     */
    override val backgroundNeutral: Long = GravityAltitudeBaseColors.altitudeBaseColor15

    init {
        backgroundBaseColors
    }

    override val backgroundMuted: Long = GravityAltitudeBaseColors.altitudeBaseColor16

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundSecondary: Long = GravityAltitudeBaseColors.altitudeBaseColor17

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundNeutral.
     */
    override val backgroundTertiary: Long = GravityAltitudeBaseColors.altitudeBaseColor15

    init {
        backgroundBaseColors
    }

    override val backgroundQuaternary: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * One of the six roles on altitudeBaseColor1 listed at backgroundFocus.
     */
    override val backgroundOutline: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor18 also backs backgroundDivider, so the strong outline and the divider
     * change together.
     */
    override val backgroundOutlineStrong: Long = GravityAltitudeBaseColors.altitudeBaseColor18

    init {
        backgroundBaseColors
    }

    override val backgroundOutlineSubtle: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundPlaceholder: Long = GravityAltitudeBaseColors.altitudeBaseColor19

    init {
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundSunken and backgroundDisabled, so a card and a disabled
     * background are equal in this mode.
     */
    override val backgroundCard: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundDialog: Long = GravityAltitudeBaseColors.altitudeBaseColor20

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor21 is shared with backgroundCardHover further down.
     */
    override val backgroundPlaceholderStrong: Long = GravityAltitudeBaseColors.altitudeBaseColor21

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundTooltip: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor22 backs no other role here, and altitudeBaseColor23 likewise backs only
     * backgroundShimmerStrong, so the two shimmer shades can be adjusted independently.
     */
    override val backgroundShimmer: Long = GravityAltitudeBaseColors.altitudeBaseColor22

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundShimmerStrong: Long = GravityAltitudeBaseColors.altitudeBaseColor23

    init {
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundPlaceholderStrong.
     */
    override val backgroundCardHover: Long = GravityAltitudeBaseColors.altitudeBaseColor21

    init {
        backgroundBaseColors
    }

    /**
     * Sixth and last role on altitudeBaseColor1 after backgroundDefault, backgroundFocus,
     * backgroundOutline and backgroundTooltip; backgroundSheet follows with the same entry.
     */
    override val backgroundCardPressed: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        backgroundBaseColors
    }

    override val backgroundSheet: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        backgroundBaseColors
    }

    /**
     * Same base entry as backgroundOutlineStrong.
     */
    override val backgroundDivider: Long = GravityAltitudeBaseColors.altitudeBaseColor18

    init {
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundSheetHover: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        backgroundBaseColors
    }

    /**
     * altitudeBaseColor24 and altitudeBaseColor25 (used by backgroundChip) each back a single
     * role.
     */
    override val backgroundSnackbar: Long = GravityAltitudeBaseColors.altitudeBaseColor24

    init {
        backgroundBaseColors
        backgroundBaseColors
        backgroundBaseColors
    }

    override val backgroundChip: Long = GravityAltitudeBaseColors.altitudeBaseColor25

    /**
     * Final step of initialization. By now every property above is assigned; for example,
     * backgroundChip holds altitudeBaseColor25 and backgroundDefault holds altitudeBaseColor1.
     */
    init {
        backgroundBaseColors
        backgroundBaseColors
    }
}
