package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

// Values are read once, in declaration order, from the shared altitude palette.
object GravityAltitudeBackgroundLightMode : GravityBackgroundColors {

    /**
     * Kotlin runs property initializers and init blocks in textual order when the object is first
     * accessed, so each init block runs between the two assignments around it. Reading a property
     * of this object before its initializer has run yields 0L, so moving a block or a property
     * changes which values are already set.
     */
    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    /**
     * Each value is copied once into a backing field at object initialization. Later reads return
     * that stored Long and never re-read GravityAltitudeBaseColors.
     */
    override val backgroundDefault: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundSubtle: Long = GravityAltitudeBaseColors.altitudeBaseColor2

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundRaised: Long = GravityAltitudeBaseColors.altitudeBaseColor3

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundOverlay: Long = GravityAltitudeBaseColors.altitudeBaseColor4

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundSunken: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundInverse: Long = GravityAltitudeBaseColors.altitudeBaseColor6

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundScrim: Long = GravityAltitudeBaseColors.altitudeBaseColor7

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundHover: Long = GravityAltitudeBaseColors.altitudeBaseColor8

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundPressed: Long = GravityAltitudeBaseColors.altitudeBaseColor9

    init {
        initAltitudeBackgroundColors()
    }

    /**
     * Shares altitudeBaseColor5 with backgroundSunken, backgroundSuccess, backgroundContrast,
     * backgroundSideBar, backgroundCard and backgroundShadow. Changing that base entry changes all
     * of them at once.
     */
    override val backgroundDisabled: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundSelected: Long = GravityAltitudeBaseColors.altitudeBaseColor10

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundTint: Long = GravityAltitudeBaseColors.altitudeBaseColor11

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    /**
     * backgroundDefault, backgroundTopBar, backgroundTooltip, backgroundTrack and backgroundThumb
     * also use altitudeBaseColor1. Point this property at its own entry if it must differ from
     * them.
     */
    override val backgroundFocus: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
    }

    /**
     * Same base entry as backgroundSelected.
     */
    override val backgroundBrand: Long = GravityAltitudeBaseColors.altitudeBaseColor10

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundAccent: Long = GravityAltitudeBaseColors.altitudeBaseColor12

    init {
        initAltitudeBackgroundColors()
    }

    /**
     * Same base entry as backgroundTint.
     */
    override val backgroundWarning: Long = GravityAltitudeBaseColors.altitudeBaseColor11

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundError: Long = GravityAltitudeBaseColors.altitudeBaseColor13

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundSuccess: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundInfo: Long = GravityAltitudeBaseColors.altitudeBaseColor14

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundNeutral: Long = GravityAltitudeBaseColors.altitudeBaseColor15

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundMuted: Long = GravityAltitudeBaseColors.altitudeBaseColor16

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundStrong: Long = GravityAltitudeBaseColors.altitudeBaseColor17

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    /**
     * Same base entry as backgroundNeutral.
     */
    override val backgroundWeak: Long = GravityAltitudeBaseColors.altitudeBaseColor15

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundContrast: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundTopBar: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundBottomBar: Long = GravityAltitudeBaseColors.altitudeBaseColor18

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundSideBar: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundPanel: Long = GravityAltitudeBaseColors.altitudeBaseColor19

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundCard: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundDialog: Long = GravityAltitudeBaseColors.altitudeBaseColor20

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundMenu: Long = GravityAltitudeBaseColors.altitudeBaseColor21

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundTooltip: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundToast: Long = GravityAltitudeBaseColors.altitudeBaseColor22

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundBanner: Long = GravityAltitudeBaseColors.altitudeBaseColor23

    init {
        initAltitudeBackgroundColors()
    }

    /**
     * Same base entry as backgroundMenu.
     */
    override val backgroundInput: Long = GravityAltitudeBaseColors.altitudeBaseColor21

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundTrack: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundThumb: Long = GravityAltitudeBaseColors.altitudeBaseColor1

    init {
        initAltitudeBackgroundColors()
    }

    /**
     * Same base entry as backgroundBottomBar.
     */
    override val backgroundDivider: Long = GravityAltitudeBaseColors.altitudeBaseColor18

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundShadow: Long = GravityAltitudeBaseColors.altitudeBaseColor5

    init {
        initAltitudeBackgroundColors()
    }

    override val backgroundGlow: Long = GravityAltitudeBaseColors.altitudeBaseColor24

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }

    override val backgroundFrame: Long = GravityAltitudeBaseColors.altitudeBaseColor25

    init {
        initAltitudeBackgroundColors()
        initAltitudeBackgroundColors()
    }
}
