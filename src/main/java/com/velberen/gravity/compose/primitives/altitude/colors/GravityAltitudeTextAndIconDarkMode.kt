/*
 * Maps each dark-mode text and icon slot to one numbered color of the shared Altitude base
 * palette, reading it through textAndIconBaseColors() as the object is initialized. Kotlin runs
 * property initializers and init blocks top to bottom in the order written.
 * textAndIconBaseColors() only returns a stored value, so reordering them changes no slot. Several
 * slots share one base color, so editing that color in the palette moves all of them together.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

public object GravityAltitudeTextAndIconDarkMode : GravityTextAndIconColors {
    /**
     * Base colors 3, 4 and 5 each feed exactly one slot here: subtle, muted and inverse.
     */
    override val textAndIconSubtle: Long = textAndIconBaseColors().altitudeBaseColor3

    // Extra lookups of the shared base palette; their results are not stored.
    init {
        textAndIconBaseColors()
    }

    override val textAndIconMuted: Long = textAndIconBaseColors().altitudeBaseColor4

    override val textAndIconInverse: Long = textAndIconBaseColors().altitudeBaseColor5

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    /**
     * Elevated and overlay both read base color 6, so they always hold the same value.
     */
    override val textAndIconElevated: Long = textAndIconBaseColors().altitudeBaseColor6

    /**
     * Hover and pressed both resolve to base color 7, so the two states share one value.
     */
    override val textAndIconHover: Long = textAndIconBaseColors().altitudeBaseColor7

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val textAndIconPressed: Long = textAndIconBaseColors().altitudeBaseColor7

    init {
        textAndIconBaseColors()
    }

    /**
     * Disabled is the only slot reading base color 8.
     */
    override val textAndIconDisabled: Long = textAndIconBaseColors().altitudeBaseColor8

    init {
        textAndIconBaseColors()
    }

    /**
     * Selected and tertiary both read base color 9 and change together.
     */
    override val textAndIconSelected: Long = textAndIconBaseColors().altitudeBaseColor9

    init {
        textAndIconBaseColors()
    }

    /**
     * textAndIconFocus reads base color 2, the same value the light miscellaneous set uses.
     */
    override val textAndIconFocus: Long = textAndIconBaseColors().altitudeBaseColor2

    override val textAndIconOverlay: Long = textAndIconBaseColors().altitudeBaseColor6

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    /**
     * Brand and accent share base color 10.
     */
    override val textAndIconBrand: Long = textAndIconBaseColors().altitudeBaseColor10

    init {
        textAndIconBaseColors()
    }

    override val textAndIconSuccess: Long = textAndIconBaseColors().altitudeBaseColor11

    /**
     * Warning and strong share base color 12, while success alone reads base color 11.
     */
    override val textAndIconWarning: Long = textAndIconBaseColors().altitudeBaseColor12

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val textAndIconAccent: Long = textAndIconBaseColors().altitudeBaseColor10

    init {
        textAndIconBaseColors()
    }

    /**
     * Secondary, chip and default each read a base color, 13, 14 and 15, that no other slot uses.
     */
    override val textAndIconSecondary: Long = textAndIconBaseColors().altitudeBaseColor13

    override val textAndIconTertiary: Long = textAndIconBaseColors().altitudeBaseColor9

    init {
        textAndIconBaseColors()
    }

    override val textAndIconChip: Long = textAndIconBaseColors().altitudeBaseColor14

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val textAndIconDefault: Long = textAndIconBaseColors().altitudeBaseColor15

    override val textAndIconStrong: Long = textAndIconBaseColors().altitudeBaseColor12

    /**
     * textAndIconLink is the only slot reading base color 16.
     */
    override val textAndIconLink: Long = textAndIconBaseColors().altitudeBaseColor16

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }
}
