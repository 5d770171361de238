/*
 * Supplies the dark-mode background palette, where each GravityBackgroundColors role is a Long
 * read from one numbered entry of backgroundBaseColors. The values are stored when the object is
 * first initialised, since every property has an initializer and no custom getter. Many roles
 * point at the same entry. Editing a base color therefore recolors every role that reads it, while
 * repointing a role here affects only that role.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

public object GravityAltitudeBackgroundDarkMode : GravityBackgroundColors {

    /**
     * Shares baseColor1 with backgroundBrand, so the brand background always equals the default
     * surface.
     */
    override val backgroundDefault: Long =
        backgroundBaseColors.baseColor1

    override val backgroundSubtle: Long =
        backgroundBaseColors.baseColor2

    override val backgroundMuted: Long =
        backgroundBaseColors.baseColor3

    override val backgroundInverse: Long =
        backgroundBaseColors.baseColor4

    /**
     * baseColor5 also backs focus, neutral, outline strong, placeholder, shimmer and chip, seven
     * roles in all; to change just one of them, point it at another entry.
     */
    override val backgroundElevated: Long =
        backgroundBaseColors.baseColor5

    override val backgroundHover: Long =
        backgroundBaseColors.baseColor6

    override val backgroundPressed: Long =
        backgroundBaseColors.baseColor7

    override val backgroundDisabled: Long =
        backgroundBaseColors.baseColor8

    /**
     * Also feeds backgroundDivider and backgroundSnackbar, which read the same baseColor9.
     */
    override val backgroundSelected: Long =
        backgroundBaseColors.baseColor9

    /**
     * Reuses baseColor5 rather than a new entry; backgroundNeutral, 24, 27, 29 and 39 also resolve
     * to baseColor5.
     */
    override val backgroundFocus: Long =
        backgroundBaseColors.baseColor5

    override val backgroundOverlay: Long =
        backgroundBaseColors.baseColor10

    override val backgroundScrim: Long =
        backgroundBaseColors.baseColor11

    override val backgroundBrand: Long =
        backgroundBaseColors.baseColor1

    /**
     * Shares baseColor10 with backgroundOverlay.
     */
    override val backgroundSuccess: Long =
        backgroundBaseColors.baseColor10

    override val backgroundWarning: Long =
        backgroundBaseColors.baseColor12

    /**
     * Shares baseColor11 with backgroundScrim.
     */
    override val backgroundError: Long =
        backgroundBaseColors.baseColor11

    override val backgroundInfo: Long =
        backgroundBaseColors.baseColor13

    override val backgroundNeutral: Long =
        backgroundBaseColors.baseColor5

    override val backgroundAccent: Long =
        backgroundBaseColors.baseColor14

    /**
     * Secondary, tertiary and quaternary take consecutive entries 15 to 17, none of which any
     * other role here reads.
     */
    override val backgroundSecondary: Long =
        backgroundBaseColors.baseColor15

    override val backgroundTertiary: Long =
        backgroundBaseColors.baseColor16

    override val backgroundQuaternary: Long =
        backgroundBaseColors.baseColor17

    override val backgroundOutline: Long =
        backgroundBaseColors.baseColor18

    override val backgroundOutlineStrong: Long =
        backgroundBaseColors.baseColor5

    /**
     * Shares baseColor19 with backgroundTooltip.
     */
    override val backgroundOutlineSubtle: Long =
        backgroundBaseColors.baseColor19

    override val backgroundDivider: Long =
        backgroundBaseColors.baseColor9

    override val backgroundPlaceholder: Long =
        backgroundBaseColors.baseColor5

    override val backgroundPlaceholderStrong: Long =
        backgroundBaseColors.baseColor40

    override val backgroundShimmer: Long =
        backgroundBaseColors.baseColor5

    override val backgroundShimmerStrong: Long =
        backgroundBaseColors.baseColor20

    override val backgroundCard: Long =
        backgroundBaseColors.baseColor21

    /**
     * Shares baseColor14 with backgroundAccent.
     */
    override val backgroundCardHover: Long =
        backgroundBaseColors.baseColor14

    override val backgroundCardPressed: Long =
        backgroundBaseColors.baseColor22

    /**
     * Sheet, sheet hover and dialog use entries 23 to 25, which no other role in this object
     * reads.
     */
    override val backgroundSheet: Long =
        backgroundBaseColors.baseColor23

    override val backgroundSheetHover: Long =
        backgroundBaseColors.baseColor24

    override val backgroundDialog: Long =
        backgroundBaseColors.baseColor25

    override val backgroundTooltip: Long =
        backgroundBaseColors.baseColor19

    override val backgroundSnackbar: Long =
        backgroundBaseColors.baseColor9

    override val backgroundChip: Long =
        backgroundBaseColors.baseColor5

    /**
     * Raised and sunken read baseColor26 and baseColor27, which no other role reads, so they can
     * be tuned without touching other roles.
     */
    override val backgroundRaised: Long =
        backgroundBaseColors.baseColor26

    override val backgroundSunken: Long =
        backgroundBaseColors.baseColor27
}
